/*
 * Holds typed references to the views of the layout_fragment_images layout. Both inflate methods
 * inflate that layout and pass its root to bind, which callers may also use on an existing view.
 * bind resolves eight views in a fixed order and casts the root to ConstraintLayout. If any view
 * is absent, it throws a NullPointerException naming the first id it could not find, and no
 * binding is made.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class LayoutFragmentImagesBinding implements ViewBinding {
  /**
   * Private so that callers reach it only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkboxLinearLayoutImages;

  @NonNull
  public final CheckBox checkboxText;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView galleryGridView;

  @NonNull
  public final ProgressBar imagesProgressLoader;

  @NonNull
  public final LinearLayout noItem;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSelectedfileImages;

  private LayoutFragmentImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkboxLinearLayoutImages, @NonNull CheckBox checkboxText,
      @NonNull RelativeLayout footer, @NonNull RecyclerView galleryGridView,
      @NonNull ProgressBar imagesProgressLoader, @NonNull LinearLayout noItem,
      @NonNull TextView tvMsg, @NonNull TextView tvSelectedfileImages) {
    this.rootView = rootView;
    this.checkboxLinearLayoutImages = checkboxLinearLayoutImages;
    this.checkboxText = checkboxText;
    this.footer = footer;
    this.galleryGridView = galleryGridView;
    this.imagesProgressLoader = imagesProgressLoader;
    this.noItem = noItem;
    this.tvMsg = tvMsg;
    this.tvSelectedfileImages = tvSelectedfileImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor gives a parent, so the root's own layout attributes get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root and not the parent. The
    // parent, if any, is used only to build layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.layout_fragment_images, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labelled block, skipping the return. For
    // example, a missing no_item view leaves id equal to R.id.no_item, and the throw below reports
    // that name.
    missingId: {
      id = R.id.checkboxLinearLayoutImages;
      LinearLayout checkboxLinearLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinearLayoutImages == null) {
        break missingId;
      }

      id = R.id.checkboxText;
      CheckBox checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.galleryGridView;
      RecyclerView galleryGridView = ViewBindings.findChildViewById(rootView, id);
      if (galleryGridView == null) {
        break missingId;
      }

      id = R.id.imagesProgressLoader;
      ProgressBar imagesProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (imagesProgressLoader == null) {
        break missingId;
      }

      id = R.id.no_item;
      LinearLayout noItem = ViewBindings.findChildViewById(rootView, id);
      if (noItem == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_selectedfileImages;
      TextView tvSelectedfileImages = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedfileImages == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutFragmentImagesBinding((ConstraintLayout) rootView,
          checkboxLinearLayoutImages, checkboxText, footer, galleryGridView, imagesProgressLoader,
          noItem, tvMsg, tvSelectedfileImages);
    }
    // The numeric id becomes its package:type/entry resource name, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
