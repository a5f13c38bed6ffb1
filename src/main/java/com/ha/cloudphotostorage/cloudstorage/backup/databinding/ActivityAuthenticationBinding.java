/*
 * Maps the activity_authentication layout onto eight typed view fields plus a LinearLayout root. A
 * LayoutInflater call creates the views, bind finds each one by its R.id in turn, and the private
 * constructor records them. The binding holds no other state and offers no behaviour beyond
 * getRoot, so callers read the fields directly after inflate or bind returns.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the name of its ID, R.id.imageView, and its declared type is
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView ivGoogleLogin;

  @NonNull
  public final ImageView ivGuestLogin;

  @NonNull
  public final TextView tvHeading1;

  @NonNull
  public final TextView tvHeading2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Private, because bind is the only place that knows all eight views exist.
   */
  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ImageView ivGoogleLogin,
      @NonNull ImageView ivGuestLogin, @NonNull TextView tvHeading1, @NonNull TextView tvHeading2,
      @NonNull TextView tvName, @NonNull TextView tvName1, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivGuestLogin = ivGuestLogin;
    this.tvHeading1 = tvHeading1;
    this.tvHeading2 = tvHeading2;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout's root LayoutParams are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams. Adding the view to it happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    // When attachToParent is true with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.imageView;
      // Each lookup's result is assigned to its declared type. If a view with this ID is not an
      // AppCompatImageView, a ClassCastException is thrown instead of a null result.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      ImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_guest_login;
      ImageView ivGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestLogin == null) {
        break missingId;
      }

      // Underscored IDs map to camel-case fields: tv_heading_1 becomes tvHeading1.
      id = R.id.tv_heading_1;
      TextView tvHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading1 == null) {
        break missingId;
      }

      id = R.id.tv_heading_2;
      TextView tvHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.welcomeTv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Casting assumes rootView is the root of activity_authentication, which is a LinearLayout.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, imageView, ivGoogleLogin,
          ivGuestLogin, tvHeading1, tvHeading2, tvName, tvName1, welcomeTv);
    }
    // getResourceName turns the failed id back into its full name, for example
    // package:id/welcomeTv when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
