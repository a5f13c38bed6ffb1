/*
 * Binds the activity_server_data layout to typed, non-null fields: a RelativeLayout root, text
 * views for storage figures and per-category counts and sizes, four LinearLayout category entries,
 * image views, a CircularProgressBar and the banner include. inflate creates the tree and hands
 * its root to bind. bind resolves every ID in the same order as the fields and builds the object
 * only when all of them exist. The binding only holds references; text, progress values and click
 * handling are all set by the code that uses it.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityServerDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the supplied view to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableStorage;

  /**
   * Wraps the included banner layout in its own binding, so its children are reached as
   * bannerLayout's fields.
   */
  @NonNull
  public final NewBannerLayoutBinding bannerLayout;

  /**
   * Declared as AppCompatImageView, not a button class, so any click behaviour has to be attached
   * to the image view itself.
   */
  @NonNull
  public final AppCompatImageView buyPremiumPhoneStorage;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * The four category entries are LinearLayout containers; a click listener has to go on the
   * container, since no inner views of these entries are bound here.
   */
  @NonNull
  public final LinearLayout cloudDocsBtn;

  @NonNull
  public final LinearLayout cloudMusicBtn;

  @NonNull
  public final LinearLayout cloudPhotosBtn;

  @NonNull
  public final LinearLayout cloudVideosBtn;

  @NonNull
  public final TextView headerCloudLimit;

  @NonNull
  public final AppCompatImageView ivBackCloud;

  @NonNull
  public final ImageView ivCloudUpload;

  /**
   * Nothing here sets its progress, so it shows whatever the layout XML specifies until a caller
   * updates it.
   */
  @NonNull
  public final CircularProgressBar progressBarCloudStorage;

  /**
   * Each category has a pair of TextViews, one without and one with a Size suffix; neither gets
   * text from this class, so both keep their layout defaults until filled in.
   */
  @NonNull
  public final TextView totalFilesCloud;

  @NonNull
  public final TextView totalFilesCloudSize;

  @NonNull
  public final TextView totalImagesCloud;

  @NonNull
  public final TextView totalImagesCloudSize;

  @NonNull
  public final TextView totalMusicCloud;

  @NonNull
  public final TextView totalMusicCloudSize;

  @NonNull
  public final TextView totalVideosCloud;

  @NonNull
  public final TextView totalVideosCloudSize;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView usedStorage;

  @NonNull
  public final TextView usedStoragePercentage;

  /**
   * Private and reached only through bind; it stores each reference without checking, because bind
   * has already rejected any null lookup.
   */
  private ActivityServerDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableStorage, @NonNull NewBannerLayoutBinding bannerLayout,
      @NonNull AppCompatImageView buyPremiumPhoneStorage, @NonNull ConstraintLayout clToolbar,
      @NonNull LinearLayout cloudDocsBtn, @NonNull LinearLayout cloudMusicBtn,
      @NonNull LinearLayout cloudPhotosBtn, @NonNull LinearLayout cloudVideosBtn,
      @NonNull TextView headerCloudLimit, @NonNull AppCompatImageView ivBackCloud,
      @NonNull ImageView ivCloudUpload, @NonNull CircularProgressBar progressBarCloudStorage,
      @NonNull TextView totalFilesCloud, @NonNull TextView totalFilesCloudSize,
      @NonNull TextView totalImagesCloud, @NonNull TextView totalImagesCloudSize,
      @NonNull TextView totalMusicCloud, @NonNull TextView totalMusicCloudSize,
      @NonNull TextView totalVideosCloud, @NonNull TextView totalVideosCloudSize,
      @NonNull TextView tvHeading, @NonNull TextView usedStorage,
      @NonNull TextView usedStoragePercentage) {
    this.rootView = rootView;
    this.availableStorage = availableStorage;
    this.bannerLayout = bannerLayout;
    this.buyPremiumPhoneStorage = buyPremiumPhoneStorage;
    this.clToolbar = clToolbar;
    this.cloudDocsBtn = cloudDocsBtn;
    this.cloudMusicBtn = cloudMusicBtn;
    this.cloudPhotosBtn = cloudPhotosBtn;
    this.cloudVideosBtn = cloudVideosBtn;
    this.headerCloudLimit = headerCloudLimit;
    this.ivBackCloud = ivBackCloud;
    this.ivCloudUpload = ivCloudUpload;
    this.progressBarCloudStorage = progressBarCloudStorage;
    this.totalFilesCloud = totalFilesCloud;
    this.totalFilesCloudSize = totalFilesCloudSize;
    this.totalImagesCloud = totalImagesCloud;
    this.totalImagesCloudSize = totalImagesCloudSize;
    this.totalMusicCloud = totalMusicCloud;
    this.totalMusicCloudSize = totalMusicCloudSize;
    this.totalVideosCloud = totalVideosCloud;
    this.totalVideosCloudSize = totalVideosCloudSize;
    this.tvHeading = tvHeading;
    this.usedStorage = usedStorage;
    this.usedStoragePercentage = usedStoragePercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind
    // needs; with true it would return parent instead. Passing parent still lets the root's layout
    // params match the parent's type.
    View root = inflater.inflate(R.layout.activity_server_data, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed bind still leaves the new root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityServerDataBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept in id for the error message.
    int id;
    // Each lookup overwrites id before searching, so on a miss id always names the view that
    // failed. If availableStorage exists but banner_layout does not, for example, id is
    // R.id.banner_layout when the block is left, and buyPremium_phoneStorage and later IDs are
    // never checked.
    missingId: {
      id = R.id.availableStorage;
      TextView availableStorage = ViewBindings.findChildViewById(rootView, id);
      if (availableStorage == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      View banner_layout = ViewBindings.findChildViewById(rootView, id);
      if (banner_layout == null) {
        break missingId;
      }
      // The include's root is passed to NewBannerLayoutBinding.bind, so the banner's inner IDs are
      // searched under that view only.
      NewBannerLayoutBinding bannerLayout = NewBannerLayoutBinding.bind(banner_layout);

      id = R.id.buyPremium_phoneStorage;
      AppCompatImageView buyPremiumPhoneStorage = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumPhoneStorage == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cloudDocsBtn;
      LinearLayout cloudDocsBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudDocsBtn == null) {
        break missingId;
      }

      id = R.id.cloudMusicBtn;
      LinearLayout cloudMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudMusicBtn == null) {
        break missingId;
      }

      id = R.id.cloudPhotosBtn;
      LinearLayout cloudPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhotosBtn == null) {
        break missingId;
      }

      id = R.id.cloudVideosBtn;
      LinearLayout cloudVideosBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideosBtn == null) {
        break missingId;
      }

      id = R.id.headerCloudLimit;
      TextView headerCloudLimit = ViewBindings.findChildViewById(rootView, id);
      if (headerCloudLimit == null) {
        break missingId;
      }

      id = R.id.iv_back_cloud;
      AppCompatImageView ivBackCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCloud == null) {
        break missingId;
      }

      id = R.id.iv_cloud_upload;
      ImageView ivCloudUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudUpload == null) {
        break missingId;
      }

      id = R.id.progressBarCloudStorage;
      // Bound through the same generic lookup as the framework views; the declared type must match
      // the view class in the layout, or the assignment fails with ClassCastException.
      CircularProgressBar progressBarCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCloudStorage == null) {
        break missingId;
      }

      id = R.id.totalFilesCloud;
      TextView totalFilesCloud = ViewBindings.findChildViewById(rootView, id);
      if (totalFilesCloud == null) {
        break missingId;
      }

      id = R.id.totalFilesCloudSize;
      TextView totalFilesCloudSize = ViewBindings.findChildViewById(rootView, id);
      if (totalFilesCloudSize == null) {
        break missingId;
      }

      id = R.id.totalImagesCloud;
      TextView totalImagesCloud = ViewBindings.findChildViewById(rootView, id);
      if (totalImagesCloud == null) {
        break missingId;
      }

      id = R.id.totalImagesCloudSize;
      TextView totalImagesCloudSize = ViewBindings.findChildViewById(rootView, id);
      if (totalImagesCloudSize == null) {
        break missingId;
      }

      id = R.id.totalMusicCloud;
      TextView totalMusicCloud = ViewBindings.findChildViewById(rootView, id);
      if (totalMusicCloud == null) {
        break missingId;
      }

      id = R.id.totalMusicCloudSize;
      TextView totalMusicCloudSize = ViewBindings.findChildViewById(rootView, id);
      if (totalMusicCloudSize == null) {
        break missingId;
      }

      id = R.id.totalVideosCloud;
      TextView totalVideosCloud = ViewBindings.findChildViewById(rootView, id);
      if (totalVideosCloud == null) {
        break missingId;
      }

      id = R.id.totalVideosCloudSize;
      TextView totalVideosCloudSize = ViewBindings.findChildViewById(rootView, id);
      if (totalVideosCloudSize == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.usedStorage;
      TextView usedStorage = ViewBindings.findChildViewById(rootView, id);
      if (usedStorage == null) {
        break missingId;
      }

      id = R.id.usedStoragePercentage;
      TextView usedStoragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (usedStoragePercentage == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after every child lookup succeeds; a root of
      // another type fails here with ClassCastException, not with the missing-view error.
      return new ActivityServerDataBinding((RelativeLayout) rootView, availableStorage,
          bannerLayout, buyPremiumPhoneStorage, clToolbar, cloudDocsBtn, cloudMusicBtn,
          cloudPhotosBtn, cloudVideosBtn, headerCloudLimit, ivBackCloud, ivCloudUpload,
          progressBarCloudStorage, totalFilesCloud, totalFilesCloudSize, totalImagesCloud,
          totalImagesCloudSize, totalMusicCloud, totalMusicCloudSize, totalVideosCloud,
          totalVideosCloudSize, tvHeading, usedStorage, usedStoragePercentage);
    }
    // Reached only by breaking out of the block; getResourceName gives the full
    // "package:type/name" form of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind and both inflate overloads keep their @NonNull
    // return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
