/*
 * Binds the layout of one backed-up data item, rooted at a RelativeLayout, to typed fields.
 * inflate builds it from R.layout.layout_item_backedup_data and passes it to bind, which looks up
 * each child by id before calling the private constructor. The main field is not looked up but is
 * the root itself, so main and getRoot return the same object. A missing id ends bind with a
 * NullPointerException naming the first one absent in lookup order.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class LayoutItemBackedupDataBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; the same object is also stored in main.
     */
    @NonNull
    private final RelativeLayout rootView;

  /**
   * Typed and looked up as a LinearLayout; it is a child found by id below the root, so it is a
   * separate view from main.
   */
  @NonNull
  public final LinearLayout RelativeLayoutMain;

  @NonNull
  public final CheckBox checkboxItem;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatImageView ivThumbaa;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSize;

  private LayoutItemBackedupDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RelativeLayoutMain, @NonNull CheckBox checkboxItem,
      @NonNull AppCompatImageView ivThumb, @NonNull AppCompatImageView ivThumbaa,
      @NonNull RelativeLayout main, @NonNull TextView title, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.RelativeLayoutMain = RelativeLayoutMain;
    this.checkboxItem = checkboxItem;
    this.ivThumb = ivThumb;
    this.ivThumbaa = ivThumbaa;
    this.main = main;
    this.title = title;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of getRoot to the caller.
   */
  @NonNull
  public static LayoutItemBackedupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBackedupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it; attaching is done by
    // the step below.
    View root = inflater.inflate(R.layout.layout_item_backedup_data, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBackedupDataBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.RelativeLayoutMain;
      // findChildViewById skips the root and casts its result to the declared type, so a view of
      // another class under this id throws ClassCastException.
      LinearLayout RelativeLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutMain == null) {
        break missingId;
      }

      id = R.id.checkboxItem;
      CheckBox checkboxItem = ViewBindings.findChildViewById(rootView, id);
      if (checkboxItem == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivThumbaa;
      AppCompatImageView ivThumbaa = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbaa == null) {
        break missingId;
      }

      // Taken from the root instead of by id because findChildViewById never matches the root
      // itself; the cast throws if the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      // The app's own title id, which DataServerAdapter looks up as well.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new LayoutItemBackedupDataBinding((RelativeLayout) rootView, RelativeLayoutMain,
          checkboxItem, ivThumb, ivThumbaa, main, title, tvSize);
    }
    // getResourceName yields the full name, package:id/entry, e.g. one ending in id/tv_size when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
