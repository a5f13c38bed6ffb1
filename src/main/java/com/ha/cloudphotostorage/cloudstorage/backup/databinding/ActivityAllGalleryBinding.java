/*
 * Gives typed access to the views of the activity_all_gallery layout, so callers never call
 * findViewById themselves. Control runs from inflate to bind to the private constructor: inflate
 * builds the view tree, bind looks up each required child by ID in a fixed order, and the
 * constructor stores what bind found. Each public field is final and is set only after bind has
 * found its view, so a finished binding never holds a null view. If a view is missing, bind throws
 * before any object is built.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityAllGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the banner_layout view, not the raw view. Callers reach
   * the banner's children through this object.
   */
  @NonNull
  public final NewBannerLayoutBinding bannerLayout;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatImageView buyPremiumPhoneStorage;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabCategoryPhone;

  @NonNull
  public final TextView titleTextAppname;

  @NonNull
  public final ConstraintLayout toolbarGalleryPicker;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityAllGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewBannerLayoutBinding bannerLayout, @NonNull AppCompatButton btnSend,
      @NonNull AppCompatImageView buyPremiumPhoneStorage, @NonNull ViewPager pager,
      @NonNull TabLayout tabCategoryPhone, @NonNull TextView titleTextAppname,
      @NonNull ConstraintLayout toolbarGalleryPicker) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnSend = btnSend;
    this.buyPremiumPhoneStorage = buyPremiumPhoneStorage;
    this.pager = pager;
    this.tabCategoryPhone = tabCategoryPhone;
    this.titleTextAppname = titleTextAppname;
    this.toolbarGalleryPicker = toolbarGalleryPicker;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout. Hand this view to
   * setContentView or to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and its
   * layout_* attributes are dropped. This suits setContentView.
   */
  @NonNull
  public static ActivityAllGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that match it. Attaching is
    // left to the next step, so bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_all_gallery, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.banner_layout;
      // findChildViewById searches the tree below rootView, so a view with this ID is found at any
      // depth under the root.
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      NewBannerLayoutBinding binding_bannerLayout = NewBannerLayoutBinding.bind(bannerLayout);

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.buyPremium_phoneStorage;
      AppCompatImageView buyPremiumPhoneStorage = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumPhoneStorage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabCategoryPhone;
      TabLayout tabCategoryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tabCategoryPhone == null) {
        break missingId;
      }

      id = R.id.title_text_appname;
      TextView titleTextAppname = ViewBindings.findChildViewById(rootView, id);
      if (titleTextAppname == null) {
        break missingId;
      }

      id = R.id.toolbarGalleryPicker;
      ConstraintLayout toolbarGalleryPicker = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGalleryPicker == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A View from some other layout
      // throws ClassCastException here.
      return new ActivityAllGalleryBinding((ConstraintLayout) rootView, binding_bannerLayout,
          btnSend, buyPremiumPhoneStorage, pager, tabCategoryPhone, titleTextAppname,
          toolbarGalleryPicker);
    }
    // id still holds the ID whose lookup failed, and only the first missing view in lookup order
    // is named. For example, a missing pager gives a name of the form package:id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
