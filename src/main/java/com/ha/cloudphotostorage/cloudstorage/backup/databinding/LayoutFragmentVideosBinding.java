/*
 * Gives typed access to the views of the videos fragment layout. inflate builds the tree from
 * R.layout.layout_fragment_videos and passes it to bind, which looks up each child by id and hands
 * them, with the root, to the private constructor. bind can also be called on its own for a tree
 * inflated elsewhere. The root must be a ConstraintLayout and every looked-up child must exist, or
 * bind throws before any binding object is made.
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

public final class LayoutFragmentVideosBinding implements ViewBinding {
    /**
     * The inflated root, kept private and returned by getRoot already typed as ConstraintLayout,
     * so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkboxLinearLayoutVideos;

  @NonNull
  public final CheckBox checkboxTextVideos;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView galleryGridView;

  @NonNull
  public final LinearLayout noItem;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSelectedfileVideos;

  @NonNull
  public final ProgressBar videosProgressLoader;

  private LayoutFragmentVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkboxLinearLayoutVideos, @NonNull CheckBox checkboxTextVideos,
      @NonNull RelativeLayout footer, @NonNull RecyclerView galleryGridView,
      @NonNull LinearLayout noItem, @NonNull TextView tvMsg, @NonNull TextView tvSelectedfileVideos,
      @NonNull ProgressBar videosProgressLoader) {
    this.rootView = rootView;
    this.checkboxLinearLayoutVideos = checkboxLinearLayoutVideos;
    this.checkboxTextVideos = checkboxTextVideos;
    this.footer = footer;
    this.galleryGridView = galleryGridView;
    this.noItem = noItem;
    this.tvMsg = tvMsg;
    this.tvSelectedfileVideos = tvSelectedfileVideos;
    this.videosProgressLoader = videosProgressLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and does not attach it, so the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static LayoutFragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while the attach
    // flag is forced to false and attaching is done by the step below instead.
    View root = inflater.inflate(R.layout.layout_fragment_videos, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in field order, so when several are absent, the first one listed is the
   * one reported.
   */
  @NonNull
  public static LayoutFragmentVideosBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.checkboxLinearLayoutVideos;
      // findChildViewById searches below rootView and never matches rootView itself; its result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException here.
      LinearLayout checkboxLinearLayoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinearLayoutVideos == null) {
        break missingId;
      }

      id = R.id.checkboxTextVideos;
      CheckBox checkboxTextVideos = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTextVideos == null) {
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

      id = R.id.tv_selectedfileVideos;
      TextView tvSelectedfileVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedfileVideos == null) {
        break missingId;
      }

      id = R.id.videosProgressLoader;
      ProgressBar videosProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (videosProgressLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutFragmentVideosBinding((ConstraintLayout) rootView,
          checkboxLinearLayoutVideos, checkboxTextVideos, footer, galleryGridView, noItem, tvMsg,
          tvSelectedfileVideos, videosProgressLoader);
    }
    // getResourceName turns the int id back into its full name of the form package:id/entry, so a
    // missing footer is reported with a name ending in id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
