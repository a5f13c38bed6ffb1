/*
 * Provides typed access to the activity_onboard layout: a Lottie animation, a bottom bar, a next
 * button, a ViewPager2 and a WormDotsIndicator under a ConstraintLayout root. Callers use inflate,
 * which builds the tree, or bind, which wraps a tree that already exists. bind looks up the five
 * children in order and hands them to a private constructor. The first one it cannot find ends the
 * call with an exception that names it. No other state is kept.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.ha.cloudphotostorage.cloudstorage.backup.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivityOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * This is a ViewPager2, not the older ViewPager. The view with this ID must be of that class, or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The WormDotsIndicator comes from a third-party dots-indicator library. It is stored like any
   * other view, with no link to the pager set up here.
   */
  @NonNull
  public final WormDotsIndicator wormDot;

  /**
   * Private. Every argument has already passed bind's null checks.
   */
  private ActivityOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout clBottomBar,
      @NonNull AppCompatImageView ivNext, @NonNull ViewPager2 viewpager,
      @NonNull WormDotsIndicator wormDot) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clBottomBar = clBottomBar;
    this.ivNext = ivNext;
    this.viewpager = viewpager;
    this.wormDot = wormDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are dropped. This is fine for
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the ConstraintLayout root. Attaching to the parent,
    // if asked for, happens just after.
    View root = inflater.inflate(R.layout.activity_onboard, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.worm_dot;
      WormDotsIndicator wormDot = ViewBindings.findChildViewById(rootView, id);
      if (wormDot == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root throws
      // ClassCastException.
      return new ActivityOnboardBinding((ConstraintLayout) rootView, animationView, clBottomBar,
          ivNext, viewpager, wormDot);
    }
    // Only the first missing view in lookup order is named. For example, if both iv_next and
    // worm_dot are absent, the message names iv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
