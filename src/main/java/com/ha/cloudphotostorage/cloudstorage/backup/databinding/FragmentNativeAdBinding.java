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
 * Holds the views of fragment_native_ad: a FrameLayout root with native_ad included as innerLayout.
 */
public final class FragmentNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdBinding innerLayout;

  private FragmentNativeAdBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdBinding innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if asked, happens below.
    View root = inflater.inflate(R.layout.fragment_native_ad, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if binding throws, the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNativeAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps to the report below. The only other way out is the return.
    missingId: {
      id = R.id.innerLayout;
      // Looked up as a plain View because it is an included layout, then wrapped by
      // NativeAdBinding, whose own bind can throw for views missing inside it.
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      NativeAdBinding binding_innerLayout = NativeAdBinding.bind(innerLayout);

      // The cast fails with ClassCastException if the root passed in is not a FrameLayout.
      return new FragmentNativeAdBinding((FrameLayout) rootView, binding_innerLayout);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than returning null. getResourceName itself throws if the id
    // has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
