/*
 * Binds the activity_server_files layout: a RelativeLayout root with a toolbar, back and in-app
 * image views, a RecyclerView, a no-data image and message text, the banner include, and two
 * LinearLayout entries bound from ivDelete and ivRestore inside a cardViewButtonsLayout container.
 * inflate builds the tree and hands its root to bind. bind checks each ID in field order and
 * constructs the binding only when all of them are present; otherwise it throws, naming the first
 * ID not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityServerFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aciInApp;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final NewBannerLayoutBinding bannerLayout;

  @NonNull
  public final LinearLayout cardViewButtonsLayout;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Declared as LinearLayout despite the iv prefix, so code using it gets a container, not an
   * ImageView; the same holds for ivRestore.
   */
  @NonNull
  public final LinearLayout ivDelete;

  /**
   * ivNoData and tvMsg are bound like every other view and always exist here; any showing or
   * hiding of them against the list is left to the caller.
   */
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout ivRestore;

  /**
   * This class sets no adapter on the RecyclerView, so nothing is listed until a caller provides
   * one.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleTextFiletype;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private; bind is the only path in, and it passes references already checked for null.
   */
  private ActivityServerFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aciInApp, @NonNull AppCompatImageView backBtn,
      @NonNull NewBannerLayoutBinding bannerLayout, @NonNull LinearLayout cardViewButtonsLayout,
      @NonNull ConstraintLayout clToolbar, @NonNull LinearLayout ivDelete,
      @NonNull ImageView ivNoData, @NonNull LinearLayout ivRestore, @NonNull RecyclerView recycler,
      @NonNull TextView titleTextFiletype, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.aciInApp = aciInApp;
    this.backBtn = backBtn;
    this.bannerLayout = bannerLayout;
    this.cardViewButtonsLayout = cardViewButtonsLayout;
    this.clToolbar = clToolbar;
    this.ivDelete = ivDelete;
    this.ivNoData = ivNoData;
    this.ivRestore = ivRestore;
    this.recycler = recycler;
    this.titleTextFiletype = titleTextFiletype;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, leaving the root detached for the caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root rather than parent, which is
    // what bind expects. An attachToParent of true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_server_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerFilesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept in id for the error message.
    int id;
    // The first ID not found ends the block with id still set to it. If recycler were absent, for
    // example, id would hold R.id.recycler, and title_text_filetype and tv_msg would never be
    // looked up.
    missingId: {
      id = R.id.aci_in_app;
      AppCompatImageView aciInApp = ViewBindings.findChildViewById(rootView, id);
      if (aciInApp == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      View banner_layout = ViewBindings.findChildViewById(rootView, id);
      if (banner_layout == null) {
        break missingId;
      }
      // The include's root is bound by NewBannerLayoutBinding, so its inner views are resolved
      // under that view, not under rootView.
      NewBannerLayoutBinding bannerLayout = NewBannerLayoutBinding.bind(banner_layout);

      id = R.id.cardViewButtonsLayout;
      LinearLayout cardViewButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButtonsLayout == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      LinearLayout ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivRestore;
      LinearLayout ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_text_filetype;
      TextView titleTextFiletype = ViewBindings.findChildViewById(rootView, id);
      if (titleTextFiletype == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ActivityServerFilesBinding((RelativeLayout) rootView, aciInApp, backBtn,
          bannerLayout, cardViewButtonsLayout, clToolbar, ivDelete, ivNoData, ivRestore, recycler,
          titleTextFiletype, tvMsg);
    }
    // Only the failure path reaches here; the ID is turned into its full resource name so the
    // exception says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
