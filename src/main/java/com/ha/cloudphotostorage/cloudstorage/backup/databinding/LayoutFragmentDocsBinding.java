/*
 * Holds typed references to the views of the layout_fragment_docs layout so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also be called on a
 * view that is already inflated. bind looks up eight views in a fixed order under the root, casts
 * the root to ConstraintLayout and passes everything to the private constructor. The first missing
 * id stops the lookups and raises a NullPointerException that names that id.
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

public final class LayoutFragmentDocsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the return type from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkboxLinearLayoutFiles;

  @NonNull
  public final CheckBox checkboxTextFiles;

  @NonNull
  public final ProgressBar filesProgressLoader;

  @NonNull
  public final RecyclerView filesRecycler;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSelectedfileFiles;

  private LayoutFragmentDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkboxLinearLayoutFiles, @NonNull CheckBox checkboxTextFiles,
      @NonNull ProgressBar filesProgressLoader, @NonNull RecyclerView filesRecycler,
      @NonNull RelativeLayout footer, @NonNull LinearLayout notFound, @NonNull TextView tvMsg,
      @NonNull TextView tvSelectedfileFiles) {
    this.rootView = rootView;
    this.checkboxLinearLayoutFiles = checkboxLinearLayoutFiles;
    this.checkboxTextFiles = checkboxTextFiles;
    this.filesProgressLoader = filesProgressLoader;
    this.filesRecycler = filesRecycler;
    this.footer = footer;
    this.notFound = notFound;
    this.tvMsg = tvMsg;
    this.tvSelectedfileFiles = tvSelectedfileFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the caller must
    // place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, because attaching here would return the parent
    // instead of the layout's root. The parent still supplies the layout params, and the attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_fragment_docs, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDocsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skips the return and reaches the throw with id
    // still set to the failing id. For example, if footer is absent, four lookups have passed and
    // id equals R.id.footer.
    missingId: {
      id = R.id.checkboxLinearLayoutFiles;
      LinearLayout checkboxLinearLayoutFiles = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinearLayoutFiles == null) {
        break missingId;
      }

      id = R.id.checkboxTextFiles;
      CheckBox checkboxTextFiles = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTextFiles == null) {
        break missingId;
      }

      id = R.id.filesProgressLoader;
      ProgressBar filesProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (filesProgressLoader == null) {
        break missingId;
      }

      id = R.id.files_recycler;
      RecyclerView filesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filesRecycler == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.not_found;
      LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_selectedfileFiles;
      TextView tvSelectedfileFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedfileFiles == null) {
        break missingId;
      }

      // This is reached only when all eight lookups are non-null. The cast throws
      // ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutFragmentDocsBinding((ConstraintLayout) rootView, checkboxLinearLayoutFiles,
          checkboxTextFiles, filesProgressLoader, filesRecycler, footer, notFound, tvMsg,
          tvSelectedfileFiles);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/files_recycler, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
