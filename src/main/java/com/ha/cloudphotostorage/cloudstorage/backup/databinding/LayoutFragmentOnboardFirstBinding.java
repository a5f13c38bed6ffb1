/*
 * Holds typed references to the three views of the layout_fragment_onboard_first layout, whose
 * root is a LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each view in order and either builds the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class LayoutFragmentOnboardFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView tvHeading;

  private LayoutFragmentOnboardFirstBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RelativeLayout textLayout,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textLayout = textLayout;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentOnboardFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentOnboardFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root instead of the parent. Attaching is done below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_onboard_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentOnboardFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw. For example, if tv_heading is missing,
    // id equals R.id.tv_heading when the throw is reached.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutFragmentOnboardFirstBinding((LinearLayout) rootView, imageView, textLayout,
          tvHeading);
    }
    // The resource name in package:type/entry form makes the failing view identifiable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
