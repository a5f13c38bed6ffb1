/*
 * Wraps the activity_allow layout in a binding whose fields are checked once, so the rest of the
 * code can use them without null checks. A LayoutInflater call produces the view tree, and bind
 * walks it to find seven required children, one of which it wraps in a nested NativeLayoutBinding.
 * Then bind passes them all to a private constructor together with the LinearLayout root. The
 * first child bind cannot find stops the lookups and ends the call with an exception that names
 * its resource.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityAllowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatImageView ivBackCloud;

  /**
   * This is the FrameLayout found under the nativeMedium ID. It is separate from
   * nativeMediumAdViewContent below, which has its own ID.
   */
  @NonNull
  public final FrameLayout nativeMedium;

  /**
   * This is a binding object, not a View. It is built by handing the view found under
   * nativeMediumAdViewContent to NativeLayoutBinding.bind.
   */
  @NonNull
  public final NativeLayoutBinding nativeMediumAdViewContent;

  @NonNull
  public final RecyclerView rvSelectedFiles;

  @NonNull
  public final TextView tvHeading;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded.
   */
  private ActivityAllowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSend,
      @NonNull ConstraintLayout clToolbar, @NonNull AppCompatImageView ivBackCloud,
      @NonNull FrameLayout nativeMedium, @NonNull NativeLayoutBinding nativeMediumAdViewContent,
      @NonNull RecyclerView rvSelectedFiles, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.clToolbar = clToolbar;
    this.ivBackCloud = ivBackCloud;
    this.nativeMedium = nativeMedium;
    this.nativeMediumAdViewContent = nativeMediumAdViewContent;
    this.rvSelectedFiles = rvSelectedFiles;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, ready for
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the inflater returns the layout root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_allow, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back_cloud;
      AppCompatImageView ivBackCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCloud == null) {
        break missingId;
      }

      id = R.id.nativeMedium;
      FrameLayout nativeMedium = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedium == null) {
        break missingId;
      }

      id = R.id.nativeMediumAdViewContent;
      // This view is looked up as a plain View because only NativeLayoutBinding.bind needs its
      // concrete type.
      View nativeMediumAdViewContent = ViewBindings.findChildViewById(rootView, id);
      if (nativeMediumAdViewContent == null) {
        break missingId;
      }
      NativeLayoutBinding binding_nativeMediumAdViewContent = NativeLayoutBinding.bind(nativeMediumAdViewContent);

      id = R.id.rvSelectedFiles;
      RecyclerView rvSelectedFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFiles == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of activity_allow. Any other root type fails this
      // cast.
      return new ActivityAllowBinding((LinearLayout) rootView, btnSend, clToolbar, ivBackCloud,
          nativeMedium, binding_nativeMediumAdViewContent, rvSelectedFiles, tvHeading);
    }
    // Lookups stop at the first failure. If both btn_send and tv_heading were absent, only
    // btn_send would be named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
