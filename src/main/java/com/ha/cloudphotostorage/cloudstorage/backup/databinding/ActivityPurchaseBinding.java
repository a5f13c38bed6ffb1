/*
 * Wraps the activity_purchase layout and exposes its thirteen required child views as typed,
 * final, non-null fields. inflate creates the tree from R.layout.activity_purchase and calls bind,
 * which finds each view by id, beneath the given root. The lookups run in alphabetical order of
 * the id names, from classic_btn to viewPagerImageSlider, and the first one that returns null
 * stops the search and raises an exception naming that id. The root view must be a LinearLayout,
 * and getRoot returns it with that type.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout classicBtn;

  @NonNull
  public final AppCompatImageView ivChoosePlan;

  @NonNull
  public final AppCompatImageView ivTopbar;

  @NonNull
  public final TextView planDescriptionClassic;

  @NonNull
  public final TextView planDescriptionPremium;

  @NonNull
  public final TextView planPriceClassic;

  @NonNull
  public final TextView planPricePremium;

  @NonNull
  public final ConstraintLayout premiumBtn;

  @NonNull
  public final AppCompatButton selectSubscription;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView txtPlanClassic;

  @NonNull
  public final TextView txtPlanPremium;

  @NonNull
  public final ViewPager2 viewPagerImageSlider;

  /**
   * Only bind calls this constructor, and only after all thirteen lookups have returned a view, so
   * no field can hold null.
   */
  private ActivityPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout classicBtn, @NonNull AppCompatImageView ivChoosePlan,
      @NonNull AppCompatImageView ivTopbar, @NonNull TextView planDescriptionClassic,
      @NonNull TextView planDescriptionPremium, @NonNull TextView planPriceClassic,
      @NonNull TextView planPricePremium, @NonNull ConstraintLayout premiumBtn,
      @NonNull AppCompatButton selectSubscription, @NonNull TextView tvBottom,
      @NonNull TextView txtPlanClassic, @NonNull TextView txtPlanPremium,
      @NonNull ViewPager2 viewPagerImageSlider) {
    this.rootView = rootView;
    this.classicBtn = classicBtn;
    this.ivChoosePlan = ivChoosePlan;
    this.ivTopbar = ivTopbar;
    this.planDescriptionClassic = planDescriptionClassic;
    this.planDescriptionPremium = planDescriptionPremium;
    this.planPriceClassic = planPriceClassic;
    this.planPricePremium = planPricePremium;
    this.premiumBtn = premiumBtn;
    this.selectSubscription = selectSubscription;
    this.tvBottom = tvBottom;
    this.txtPlanClassic = txtPlanClassic;
    this.txtPlanPremium = txtPlanPremium;
    this.viewPagerImageSlider = viewPagerImageSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind received, so callers can pass it to
    // setContentView or add it to another container.
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false; the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; if attachToParent is true the root is added afterwards
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its search, so a break leaves id naming the view that was not
    // found. Because the search stops at the first miss, only one id is ever reported: if
    // premium_btn and tv_bottom are both absent, premium_btn is reported, since it is checked
    // first and the break skips every later lookup.
    missingId: {
      id = R.id.classic_btn;
      ConstraintLayout classicBtn = ViewBindings.findChildViewById(rootView, id);
      if (classicBtn == null) {
        break missingId;
      }

      id = R.id.iv_choose_plan;
      AppCompatImageView ivChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePlan == null) {
        break missingId;
      }

      id = R.id.iv_topbar;
      AppCompatImageView ivTopbar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbar == null) {
        break missingId;
      }

      id = R.id.plan_description_classic;
      TextView planDescriptionClassic = ViewBindings.findChildViewById(rootView, id);
      if (planDescriptionClassic == null) {
        break missingId;
      }

      id = R.id.plan_description_premium;
      TextView planDescriptionPremium = ViewBindings.findChildViewById(rootView, id);
      if (planDescriptionPremium == null) {
        break missingId;
      }

      id = R.id.plan_price_classic;
      TextView planPriceClassic = ViewBindings.findChildViewById(rootView, id);
      if (planPriceClassic == null) {
        break missingId;
      }

      id = R.id.plan_price_premium;
      TextView planPricePremium = ViewBindings.findChildViewById(rootView, id);
      if (planPricePremium == null) {
        break missingId;
      }

      id = R.id.premium_btn;
      // The two ConstraintLayout fields, classicBtn and premiumBtn, are found the same way as the
      // text views; the field types only have to match what the layout declares under each id.
      ConstraintLayout premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = R.id.select_subscription;
      AppCompatButton selectSubscription = ViewBindings.findChildViewById(rootView, id);
      if (selectSubscription == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.txt_plan_classic;
      TextView txtPlanClassic = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanClassic == null) {
        break missingId;
      }

      id = R.id.txt_plan_premium;
      TextView txtPlanPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanPremium == null) {
        break missingId;
      }

      id = R.id.viewPagerImageSlider;
      // This is the last lookup, so reaching the constructor means every earlier id resolved under
      // rootView.
      ViewPager2 viewPagerImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImageSlider == null) {
        break missingId;
      }

      // The cast assumes the root of activity_purchase is a LinearLayout; if it is some other
      // type, this line throws a ClassCastException.
      return new ActivityPurchaseBinding((LinearLayout) rootView, classicBtn, ivChoosePlan,
          ivTopbar, planDescriptionClassic, planDescriptionPremium, planPriceClassic,
          planPricePremium, premiumBtn, selectSubscription, tvBottom, txtPlanClassic,
          txtPlanPremium, viewPagerImageSlider);
    }
    // getResourceName converts the stored integer id into its resource name, and that name is
    // appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
