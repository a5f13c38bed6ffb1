/*
 * Binds the activity_home_menu layout, whose root is a DrawerLayout, to typed fields for the
 * drawer, its content area, a holder and a NavigationView. Three children are looked up by ID. The
 * drawer itself is the root and is not looked up. The usual inflate overloads build the tree and
 * call bind, which either returns the binding or throws naming the missing ID.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityHomeMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * This is the same object as rootView. It is exposed under its own name, typed as DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final NavigationView navigationView;

  private ActivityHomeMenuBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout holder,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.holder = holder;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the DrawerLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The app's own content id (not android.R.id.content), on the LinearLayout the drawer scales.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is taken by a cast and not by a lookup, so it needs no null check. The only way
      // this step can fail is a ClassCastException when the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.holder;
      RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as drawerLayout, so both fields refer
      // to the same drawer.
      return new ActivityHomeMenuBinding((DrawerLayout) rootView, content, drawerLayout, holder,
          navigationView);
    }
    // Only the content, holder and navigation_view lookups can get here. The drawer step never
    // assigns id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
