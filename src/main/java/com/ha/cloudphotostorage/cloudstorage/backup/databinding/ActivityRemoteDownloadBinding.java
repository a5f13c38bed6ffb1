/*
 * Binds the activity_remote_download layout and exposes its ten required child views as final
 * fields: two buttons, an EditText, a CardView, an image, a LinearLayout and four text views.
 * inflate creates the view tree and then calls bind. bind looks up each id beneath the root in
 * alphabetical order, from acb_download to tv_name1. The first missing id ends the search with a
 * NullPointerException naming it; when all ten are found, the root is cast to LinearLayout and
 * wrapped in a new binding.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityRemoteDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbDownload;

  @NonNull
  public final AppCompatButton acbScanQr;

  @NonNull
  public final EditText etFileCode;

  @NonNull
  public final CardView etPathLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvHeading1;

  @NonNull
  public final TextView tvHeading2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  /**
   * Private, so every instance comes through bind, after each of the ten views has been found.
   */
  private ActivityRemoteDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbDownload, @NonNull AppCompatButton acbScanQr,
      @NonNull EditText etFileCode, @NonNull CardView etPathLayout,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout llItem1,
      @NonNull TextView tvHeading1, @NonNull TextView tvHeading2, @NonNull TextView tvName,
      @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.acbDownload = acbDownload;
    this.acbScanQr = acbScanQr;
    this.etFileCode = etFileCode;
    this.etPathLayout = etPathLayout;
    this.imageView = imageView;
    this.llItem1 = llItem1;
    this.tvHeading1 = tvHeading1;
    this.tvHeading2 = tvHeading2;
    this.tvName = tvName;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching; the root is added to parent afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_remote_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each search, so a break leaves it naming the view that was missing.
    // For example, if et_file_code is absent, the two button lookups have already succeeded and id
    // is R.id.et_file_code when the block is left. No later view is looked up after a miss.
    missingId: {
      id = R.id.acb_download;
      AppCompatButton acbDownload = ViewBindings.findChildViewById(rootView, id);
      if (acbDownload == null) {
        break missingId;
      }

      id = R.id.acb_scan_qr;
      AppCompatButton acbScanQr = ViewBindings.findChildViewById(rootView, id);
      if (acbScanQr == null) {
        break missingId;
      }

      id = R.id.et_file_code;
      // The field is typed EditText, so whatever the layout declares under et_file_code must be an
      // EditText or a subclass of it.
      EditText etFileCode = ViewBindings.findChildViewById(rootView, id);
      if (etFileCode == null) {
        break missingId;
      }

      id = R.id.et_path_layout;
      // Despite its name, this field is a CardView; the lookup only needs the layout's view under
      // et_path_layout to be that type.
      CardView etPathLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPathLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_item_1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.tv_heading_1;
      TextView tvHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading1 == null) {
        break missingId;
      }

      id = R.id.tv_heading_2;
      TextView tvHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityRemoteDownloadBinding((LinearLayout) rootView, acbDownload, acbScanQr,
          etFileCode, etPathLayout, imageView, llItem1, tvHeading1, tvHeading2, tvName, tvName1);
    }
    // The stored id is turned into its resource name, so the exception names the missing view
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
