/*
 * Wraps the activity_permission layout so callers reach its nine required child views through
 * typed final fields instead of repeated findViewById calls. Either inflate overload builds the
 * view tree and passes it to bind, or bind can be called directly on a tree that already exists.
 * bind searches for every id in a fixed order and constructs the object only when all nine are
 * present; otherwise it throws. The nativeMediumAdViewContent view is exposed as a
 * NativeLayoutBinding rather than a raw view, and the layout's root must be a RelativeLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatButton ivPermsBtn;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final FrameLayout nativeMedium;

  @NonNull
  public final NativeLayoutBinding nativeMediumAdViewContent;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * after construction the fields never change.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatButton ivPermsBtn, @NonNull LinearLayout linear,
      @NonNull FrameLayout nativeMedium, @NonNull NativeLayoutBinding nativeMediumAdViewContent,
      @NonNull TextView text, @NonNull TextView tvHeading, @NonNull View view) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.imageView = imageView;
    this.ivPermsBtn = ivPermsBtn;
    this.linear = linear;
    this.nativeMedium = nativeMedium;
    this.nativeMediumAdViewContent = nativeMediumAdViewContent;
    this.text = text;
    this.tvHeading = tvHeading;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive the root's layout params,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand below; passing parent
    // still lets the inflater build layout params from it. attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call. id is set
    // before each search, so after a break it holds the id of the missing view. For example, if
    // cl_toolbar and imageView are found but iv_perms_btn is not, id still equals
    // R.id.iv_perms_btn when control reaches the error path.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_perms_btn;
      AppCompatButton ivPermsBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPermsBtn == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nativeMedium;
      FrameLayout nativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedium == null) {
        break missingId;
      }

      id = R.id.nativeMediumAdViewContent;
      View nativeMediumAdViewContent = ViewBindings.findChildViewById(rootView, id);
      if (nativeMediumAdViewContent == null) {
        break missingId;
      }
      // The raw view is handed to NativeLayoutBinding.bind so the field exposes that nested
      // layout's binding; this happens before the text lookup, so text is not searched for until
      // the nested bind returns.
      NativeLayoutBinding binding_nativeMediumAdViewContent = NativeLayoutBinding.bind(nativeMediumAdViewContent);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException, after every lookup has already succeeded.
      return new ActivityPermissionBinding((RelativeLayout) rootView, clToolbar, imageView,
          ivPermsBtn, linear, nativeMedium, binding_nativeMediumAdViewContent, text, tvHeading,
          view);
    }
    // The numeric id is turned into its resource name, so the exception message names the missing
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
