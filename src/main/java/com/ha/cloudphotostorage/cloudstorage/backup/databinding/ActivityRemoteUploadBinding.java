/*
 * Wraps the activity_remote_upload layout in typed, non-null references to its views, so callers
 * skip repeated findViewById lookups and casts. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by ID and calls the
 * private constructor only after every one is found; the banner include is wrapped in its own
 * NewBannerLayoutBinding. If a layout edit drops or renames one of these IDs, the failure comes at
 * bind time as a NullPointerException naming that ID, not later when the view is first used.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityRemoteUploadBinding implements ViewBinding {
  /**
   * The layout's outermost view, typed as RelativeLayout because bind casts the view it is given
   * to that class; getRoot hands it out so a caller can install it, for example with
   * setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton acbGenerateQr;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Nested binding for the included banner layout; its inner views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final NewBannerLayoutBinding bannerLayout;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatImageView ivBackCloud;

  @NonNull
  public final AppCompatImageView ivPictureAdapter;

  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeading1;

  @NonNull
  public final TextView tvHeading2;

  @NonNull
  public final TextView tvHeading3;

  @NonNull
  public final TextView tvTotalFiles;

  @NonNull
  public final TextView tvUploadedFiles;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references.
   */
  private ActivityRemoteUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton acbGenerateQr, @NonNull LottieAnimationView animationView,
      @NonNull NewBannerLayoutBinding bannerLayout, @NonNull ConstraintLayout clToolbar,
      @NonNull AppCompatImageView ivBackCloud, @NonNull AppCompatImageView ivPictureAdapter,
      @NonNull LinearLayout parentRelativeLayout, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileType, @NonNull TextView tvHeading,
      @NonNull TextView tvHeading1, @NonNull TextView tvHeading2, @NonNull TextView tvHeading3,
      @NonNull TextView tvTotalFiles, @NonNull TextView tvUploadedFiles) {
    this.rootView = rootView;
    this.acbGenerateQr = acbGenerateQr;
    this.animationView = animationView;
    this.bannerLayout = bannerLayout;
    this.clToolbar = clToolbar;
    this.ivBackCloud = ivBackCloud;
    this.ivPictureAdapter = ivPictureAdapter;
    this.parentRelativeLayout = parentRelativeLayout;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
    this.tvHeading = tvHeading;
    this.tvHeading1 = tvHeading1;
    this.tvHeading2 = tvHeading2;
    this.tvHeading3 = tvHeading3;
    this.tvTotalFiles = tvTotalFiles;
    this.tvUploadedFiles = tvUploadedFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to resolve against.
   */
  @NonNull
  public static ActivityRemoteUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityRemoteUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is the view bind must receive. Passing parent still lets the inflater build
    // the root's layout params for that parent type.
    View root = inflater.inflate(R.layout.activity_remote_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the new view is left attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree contains all these IDs. The
   * RelativeLayout cast happens only after every lookup succeeds, so a root of the wrong type with
   * all children present fails with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public static ActivityRemoteUploadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept in id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if only tv_heading_2
      // were absent, the check for that ID breaks out with id holding R.id.tv_heading_2, and the
      // IDs after it are never searched.
      id = R.id.acb_generate_qr;
      AppCompatButton acbGenerateQr = ViewBindings.findChildViewById(rootView, id);
      if (acbGenerateQr == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      View banner_layout = ViewBindings.findChildViewById(rootView, id);
      if (banner_layout == null) {
        break missingId;
      }
      // The include is first found as a plain View and then handed to NewBannerLayoutBinding.bind,
      // so its inner views are resolved under the include's root, not under rootView.
      NewBannerLayoutBinding bannerLayout = NewBannerLayoutBinding.bind(banner_layout);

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

      id = R.id.ivPictureAdapter;
      AppCompatImageView ivPictureAdapter = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureAdapter == null) {
        break missingId;
      }

      id = R.id.parentRelativeLayout;
      LinearLayout parentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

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

      id = R.id.tv_heading_3;
      TextView tvHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading3 == null) {
        break missingId;
      }

      id = R.id.tv_total_files;
      TextView tvTotalFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFiles == null) {
        break missingId;
      }

      id = R.id.tv_uploaded_files;
      TextView tvUploadedFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadedFiles == null) {
        break missingId;
      }

      return new ActivityRemoteUploadBinding((RelativeLayout) rootView, acbGenerateQr,
          animationView, bannerLayout, clToolbar, ivBackCloud, ivPictureAdapter,
          parentRelativeLayout, tvFileName, tvFileSize, tvFileType, tvHeading, tvHeading1,
          tvHeading2, tvHeading3, tvTotalFiles, tvUploadedFiles);
    }
    // getResourceName turns the int ID into its full "package:type/name" form for the message;
    // this line runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
