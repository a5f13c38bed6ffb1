/*
 * Binds the home screen layout, whose root is a RelativeLayout, to typed fields. inflate builds
 * the tree from R.layout.layout_home_screen and hands it to bind, which resolves every child id in
 * field order, then calls the private constructor with all of them. The banner area is not kept as
 * a view: the found banner view is passed to NewBannerLayoutBinding.bind, and that nested binding
 * is what the bannerLayout field holds. An absent id stops bind with a NullPointerException naming
 * it, so a partial binding is never returned.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class LayoutHomeScreenBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot typed as RelativeLayout so callers can use it without
     * a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton acbViewDetails;

  /**
   * Holds a nested binding rather than a view, so the banner's own children are reached through
   * this object instead of through fields of this class.
   */
  @NonNull
  public final NewBannerLayoutBinding bannerLayout;

  @NonNull
  public final AppCompatImageView drawerBtn;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation directly; bind throws
   * ClassCastException if iv_in_app is a different view class.
   */
  @NonNull
  public final LottieAnimationView ivInApp;

  @NonNull
  public final AppCompatImageView ivPictureAdapter;

  /**
   * Typed as the library's CircularImageView; the view carrying iv_profile in the layout must be
   * of that class or a subclass.
   */
  @NonNull
  public final CircularImageView ivProfile;

  @NonNull
  public final LinearLayout llAudios;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llBottomFiles;

  @NonNull
  public final LinearLayout llDocs;

  @NonNull
  public final LinearLayout llFileReceive;

  @NonNull
  public final LinearLayout llFileTransfer;

  @NonNull
  public final LinearLayout llFileTransfer1;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llPhoneClone;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final AppCompatButton phonePhotosBtn;

  /**
   * A ConstraintLayout nested under the RelativeLayout root; its own children are not fields here
   * except those listed separately by id.
   */
  @NonNull
  public final ConstraintLayout toolbarMainScreen;

  @NonNull
  public final TextView totalSpaceTv;

  @NonNull
  public final TextView tvFileNameAdapter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   */
  private LayoutHomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton acbViewDetails, @NonNull NewBannerLayoutBinding bannerLayout,
      @NonNull AppCompatImageView drawerBtn, @NonNull LottieAnimationView ivInApp,
      @NonNull AppCompatImageView ivPictureAdapter, @NonNull CircularImageView ivProfile,
      @NonNull LinearLayout llAudios, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llBottomFiles, @NonNull LinearLayout llDocs,
      @NonNull LinearLayout llFileReceive, @NonNull LinearLayout llFileTransfer,
      @NonNull LinearLayout llFileTransfer1, @NonNull LinearLayout llImages,
      @NonNull LinearLayout llPhoneClone, @NonNull LinearLayout llVideos,
      @NonNull AppCompatButton phonePhotosBtn, @NonNull ConstraintLayout toolbarMainScreen,
      @NonNull TextView totalSpaceTv, @NonNull TextView tvFileNameAdapter, @NonNull TextView tvName,
      @NonNull TextView tvSeeAll, @NonNull View view) {
    this.rootView = rootView;
    this.acbViewDetails = acbViewDetails;
    this.bannerLayout = bannerLayout;
    this.drawerBtn = drawerBtn;
    this.ivInApp = ivInApp;
    this.ivPictureAdapter = ivPictureAdapter;
    this.ivProfile = ivProfile;
    this.llAudios = llAudios;
    this.llBottomBar = llBottomBar;
    this.llBottomFiles = llBottomFiles;
    this.llDocs = llDocs;
    this.llFileReceive = llFileReceive;
    this.llFileTransfer = llFileTransfer;
    this.llFileTransfer1 = llFileTransfer1;
    this.llImages = llImages;
    this.llPhoneClone = llPhoneClone;
    this.llVideos = llVideos;
    this.phonePhotosBtn = phonePhotosBtn;
    this.toolbarMainScreen = toolbarMainScreen;
    this.totalSpaceTv = totalSpaceTv;
    this.tvFileNameAdapter = tvFileNameAdapter;
    this.tvName = tvName;
    this.tvSeeAll = tvSeeAll;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and no attach step; the caller decides where getRoot goes.
   */
  @NonNull
  public static LayoutHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_home_screen, parent, false);
    // attachToParent set to true with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout with all these ids below it; if several are
   * missing, only the first in lookup order is reported.
   */
  @NonNull
  public static LayoutHomeScreenBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.acb_view_details;
      // findChildViewById skips rootView itself and casts what it finds to the declared type, so a
      // wrong view class under an id throws ClassCastException at this assignment.
      AppCompatButton acbViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (acbViewDetails == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      // Found as a plain View, not a typed one, because it is only passed on to
      // NewBannerLayoutBinding.bind below.
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups, so the nested binding is
      // built first; if it fails, the later ids are never checked.
      NewBannerLayoutBinding binding_bannerLayout = NewBannerLayoutBinding.bind(bannerLayout);

      id = R.id.drawerBtn;
      AppCompatImageView drawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawerBtn == null) {
        break missingId;
      }

      id = R.id.iv_in_app;
      LottieAnimationView ivInApp = ViewBindings.findChildViewById(rootView, id);
      if (ivInApp == null) {
        break missingId;
      }

      id = R.id.ivPictureAdapter;
      AppCompatImageView ivPictureAdapter = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureAdapter == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircularImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_audios;
      LinearLayout llAudios = ViewBindings.findChildViewById(rootView, id);
      if (llAudios == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_files;
      LinearLayout llBottomFiles = ViewBindings.findChildViewById(rootView, id);
      if (llBottomFiles == null) {
        break missingId;
      }

      id = R.id.ll_docs;
      LinearLayout llDocs = ViewBindings.findChildViewById(rootView, id);
      if (llDocs == null) {
        break missingId;
      }

      id = R.id.ll_file_receive;
      LinearLayout llFileReceive = ViewBindings.findChildViewById(rootView, id);
      if (llFileReceive == null) {
        break missingId;
      }

      id = R.id.ll_file_transfer;
      LinearLayout llFileTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llFileTransfer == null) {
        break missingId;
      }

      id = R.id.ll_file_transfer1;
      LinearLayout llFileTransfer1 = ViewBindings.findChildViewById(rootView, id);
      if (llFileTransfer1 == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.ll_phone_clone;
      LinearLayout llPhoneClone = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneClone == null) {
        break missingId;
      }

      id = R.id.ll_videos;
      LinearLayout llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }

      id = R.id.phonePhotosBtn;
      AppCompatButton phonePhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (phonePhotosBtn == null) {
        break missingId;
      }

      id = R.id.toolbarMainScreen;
      ConstraintLayout toolbarMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainScreen == null) {
        break missingId;
      }

      id = R.id.total_space_tv;
      TextView totalSpaceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSpaceTv == null) {
        break missingId;
      }

      id = R.id.tvFileNameAdapter;
      TextView tvFileNameAdapter = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameAdapter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.view;
      // The id is named view; like every other one it must be present, or bind stops here.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutHomeScreenBinding((RelativeLayout) rootView, acbViewDetails,
          binding_bannerLayout, drawerBtn, ivInApp, ivPictureAdapter, ivProfile, llAudios,
          llBottomBar, llBottomFiles, llDocs, llFileReceive, llFileTransfer, llFileTransfer1,
          llImages, llPhoneClone, llVideos, phonePhotosBtn, toolbarMainScreen, totalSpaceTv,
          tvFileNameAdapter, tvName, tvSeeAll, view);
    }
    // getResourceName gives the full name, package:id/entry, so a missing tv_see_all is reported
    // with a name ending in id/tv_see_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
