/*
 * Binds the images item layout, rooted at a CardView, to typed fields. inflate builds the tree
 * from R.layout.layout_item_images and passes it to bind, which finds each child by id and then
 * calls the private constructor. Any absent id stops bind with a NullPointerException naming the
 * first one missing.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class LayoutItemImagesBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

  @NonNull
  public final ImageView bucketImage;

  @NonNull
  public final CheckBox imagecheckbox;

  /**
   * A CardView found by id below the root, so it is a separate view from the root CardView
   * returned by getRoot.
   */
  @NonNull
  public final CardView parentRelativeLayout;

  private LayoutItemImagesBinding(@NonNull CardView rootView, @NonNull ImageView bucketImage,
      @NonNull CheckBox imagecheckbox, @NonNull CardView parentRelativeLayout) {
    this.rootView = rootView;
    this.bucketImage = bucketImage;
    this.imagecheckbox = imagecheckbox;
    this.parentRelativeLayout = parentRelativeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it; attaching happens only
    // in the step below.
    View root = inflater.inflate(R.layout.layout_item_images, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemImagesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.bucket_image;
      ImageView bucketImage = ViewBindings.findChildViewById(rootView, id);
      if (bucketImage == null) {
        break missingId;
      }

      id = R.id.imagecheckbox;
      CheckBox imagecheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imagecheckbox == null) {
        break missingId;
      }

      id = R.id.parentRelativeLayout;
      // findChildViewById skips the root itself, so this id must sit on a descendant, and that
      // view must be a CardView or the cast throws.
      CardView parentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRelativeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new LayoutItemImagesBinding((CardView) rootView, bucketImage, imagecheckbox,
          parentRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
