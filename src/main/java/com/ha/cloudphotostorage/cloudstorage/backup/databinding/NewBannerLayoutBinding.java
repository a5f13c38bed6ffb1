package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

/**
 * Holds the views of new_banner_layout: the root, which an include renames, and the banner_ad frame
 * that the banner is added to.
 */
public final class NewBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerAd;

  private NewBannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if asked, happens below.
    View root = inflater.inflate(R.layout.new_banner_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if binding throws, the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static NewBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps to the report below. The only other way out is the return.
    missingId: {
      id = R.id.banner_ad;
      // Searched below the root only, so banner_ad has to be a child frame, not the root itself.
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a FrameLayout.
      return new NewBannerLayoutBinding((FrameLayout) rootView, bannerAd);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
