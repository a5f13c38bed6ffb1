/*
 * Holds typed references to the views of the layout_fragment_onboard_second layout, whose root is
 * a LinearLayout, including a nested binding for one included view. The inflate overloads inflate
 * that layout and hand its root to bind. bind finds seven views in order and wraps one of them in
 * a NativeLayoutBinding before building the instance. The first missing id stops the work with a
 * NullPointerException that names it.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class LayoutFragmentOnboardSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final FrameLayout nativeMedium1;

  /**
   * A whole nested binding rather than a view, so the included layout's children are reached
   * through this field's own members.
   */
  @NonNull
  public final NativeLayoutBinding nativeMediumAdViewContent1;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvLoading;

  private LayoutFragmentOnboardSecondBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout llIcons,
      @NonNull FrameLayout nativeMedium1,
      @NonNull NativeLayoutBinding nativeMediumAdViewContent1,
      @NonNull RelativeLayout textLayout, @NonNull TextView tvHeading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llIcons = llIcons;
    this.nativeMedium1 = nativeMedium1;
    this.nativeMediumAdViewContent1 = nativeMediumAdViewContent1;
    this.textLayout = textLayout;
    this.tvHeading = tvHeading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentOnboardSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentOnboardSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout root rather than the parent. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_fragment_onboard_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentOnboardSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw with id set to the failing id. For
    // example, a missing tv_loading leaves id equal to R.id.tv_loading.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.nativeMedium1;
      FrameLayout nativeMedium1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedium1 == null) {
        break missingId;
      }

      id = R.id.nativeMediumAdViewContent1;
      // Found as a plain View because only NativeLayoutBinding.bind below needs its concrete
      // structure.
      View nativeMediumAdViewContent1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeMediumAdViewContent1 == null) {
        break missingId;
      }
      // Runs only after the included view has been found, and before the remaining lookups.
      // Whatever that bind does with a malformed view happens before textLayout is checked.
      NativeLayoutBinding binding_nativeMediumAdViewContent1 = NativeLayoutBinding.bind(nativeMediumAdViewContent1);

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

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new LayoutFragmentOnboardSecondBinding((LinearLayout) rootView, imageView, llIcons,
          nativeMedium1, binding_nativeMediumAdViewContent1, textLayout, tvHeading, tvLoading);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
