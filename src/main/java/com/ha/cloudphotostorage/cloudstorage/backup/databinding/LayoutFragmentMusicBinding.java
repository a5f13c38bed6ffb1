/*
 * Holds typed references to the views of the layout_fragment_music layout. The inflate overloads
 * inflate that layout and hand its root to bind, which can also bind a view inflated elsewhere.
 * bind checks eight ids in order under the root and builds the instance only if every one is
 * found, with the root cast to ConstraintLayout. Otherwise it throws a NullPointerException naming
 * the first missing id, so no binding exists with a null field.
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

public final class LayoutFragmentMusicBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkboxLinearLayout;

  @NonNull
  public final CheckBox checkboxTextMusic;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ProgressBar musicProgressLoader;

  @NonNull
  public final RecyclerView musicRecycler;

  @NonNull
  public final LinearLayout noItemAllMusic;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSelectedfileMusic;

  private LayoutFragmentMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkboxLinearLayout, @NonNull CheckBox checkboxTextMusic,
      @NonNull RelativeLayout footer, @NonNull ProgressBar musicProgressLoader,
      @NonNull RecyclerView musicRecycler, @NonNull LinearLayout noItemAllMusic,
      @NonNull TextView tvMsg, @NonNull TextView tvSelectedfileMusic) {
    this.rootView = rootView;
    this.checkboxLinearLayout = checkboxLinearLayout;
    this.checkboxTextMusic = checkboxTextMusic;
    this.footer = footer;
    this.musicProgressLoader = musicProgressLoader;
    this.musicRecycler = musicRecycler;
    this.noItemAllMusic = noItemAllMusic;
    this.tvMsg = tvMsg;
    this.tvSelectedfileMusic = tvSelectedfileMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot to the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: attaching here would make inflate return the parent rather than
    // the layout root that bind needs. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.layout_fragment_music, parent, false);
    // A true attachToParent with a null parent fails here, so callers pair true with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block to the throw, carrying the failing id. For
    // example, if music_recycler is missing, the four lookups before it passed and id equals
    // R.id.music_recycler.
    missingId: {
      id = R.id.checkboxLinearLayout;
      LinearLayout checkboxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkboxTextMusic;
      CheckBox checkboxTextMusic = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTextMusic == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.musicProgressLoader;
      ProgressBar musicProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (musicProgressLoader == null) {
        break missingId;
      }

      id = R.id.music_recycler;
      RecyclerView musicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (musicRecycler == null) {
        break missingId;
      }

      id = R.id.no_item_all_music;
      LinearLayout noItemAllMusic = ViewBindings.findChildViewById(rootView, id);
      if (noItemAllMusic == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_selectedfileMusic;
      TextView tvSelectedfileMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedfileMusic == null) {
        break missingId;
      }

      // Only runs once all eight views were found. The cast to ConstraintLayout throws
      // ClassCastException if the root has another type.
      return new LayoutFragmentMusicBinding((ConstraintLayout) rootView, checkboxLinearLayout,
          checkboxTextMusic, footer, musicProgressLoader, musicRecycler, noItemAllMusic, tvMsg,
          tvSelectedfileMusic);
    }
    // Converts the id to its package:type/entry name so the message reads, for example, as ending
    // in id/no_item_all_music.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
