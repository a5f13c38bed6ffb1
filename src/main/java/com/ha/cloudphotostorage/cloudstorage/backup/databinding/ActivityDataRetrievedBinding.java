/*
 * Turns the activity_data_retrieved layout into a set of typed references: twelve child views, one
 * of them held as a nested banner binding, plus a RelativeLayout root. The static inflate
 * overloads build the tree and delegate to bind. bind checks the children one at a time in a fixed
 * order and either returns a full binding or throws. Because bind is the only entry point and
 * every lookup result is null-checked, a returned binding never holds a null field. Code that uses
 * this class can therefore read any field directly. Adding a view to the layout means adding a
 * field, a constructor parameter and a lookup step here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityDataRetrievedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Holds the result of NewBannerLayoutBinding.bind applied to the banner_layout view, not the
   * view itself.
   */
  @NonNull
  public final NewBannerLayoutBinding bannerLayout;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatImageView ivBackCloud;

  @NonNull
  public final AppCompatImageView ivPictureAdapter;

  /**
   * The declared type is LinearLayout, so the view with this ID in the layout must be a
   * LinearLayout, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeading1;

  @NonNull
  public final TextView tvTotalFiles;

  @NonNull
  public final TextView tvUploadedFiles;

  /**
   * Takes twelve children plus the root, in the same order bind finds them.
   */
  private ActivityDataRetrievedBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull NewBannerLayoutBinding bannerLayout,
      @NonNull ConstraintLayout clToolbar, @NonNull AppCompatImageView ivBackCloud,
      @NonNull AppCompatImageView ivPictureAdapter, @NonNull LinearLayout parentRelativeLayout,
      @NonNull TextView tvFileName, @NonNull TextView tvFileType, @NonNull TextView tvHeading,
      @NonNull TextView tvHeading1, @NonNull TextView tvTotalFiles,
      @NonNull TextView tvUploadedFiles) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bannerLayout = bannerLayout;
    this.clToolbar = clToolbar;
    this.ivBackCloud = ivBackCloud;
    this.ivPictureAdapter = ivPictureAdapter;
    this.parentRelativeLayout = parentRelativeLayout;
    this.tvFileName = tvFileName;
    this.tvFileType = tvFileType;
    this.tvHeading = tvHeading;
    this.tvHeading1 = tvHeading1;
    this.tvTotalFiles = tvTotalFiles;
    this.tvUploadedFiles = tvUploadedFiles;
  }

  /**
   * Returns the RelativeLayout that bind received. This is the object to pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataRetrievedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataRetrievedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root, which is what bind needs.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_data_retrieved, parent, false);
    // When attachToParent is true, a non-null parent is required, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataRetrievedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the listed order, and that order decides which ID is reported when several
      // are missing.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      // The banner is first found as a plain View. It is wrapped only after the null check, so
      // NewBannerLayoutBinding.bind never receives null.
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The nested binding is built here, between lookups. It is created before the later views
      // are checked.
      NewBannerLayoutBinding binding_bannerLayout = NewBannerLayoutBinding.bind(bannerLayout);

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
      // This lookup assigns to a LinearLayout variable, which enforces the view type described for
      // the field.
      LinearLayout parentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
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

      // rootView is cast to RelativeLayout. A root of another type throws ClassCastException
      // instead of producing a binding.
      return new ActivityDataRetrievedBinding((RelativeLayout) rootView, animationView,
          binding_bannerLayout, clToolbar, ivBackCloud, ivPictureAdapter, parentRelativeLayout,
          tvFileName, tvFileType, tvHeading, tvHeading1, tvTotalFiles, tvUploadedFiles);
    }
    // id still holds the failed lookup's ID. For example, if only tv_total_files is missing, the
    // message names package:id/tv_total_files.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
