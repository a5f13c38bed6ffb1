/*
 * Binds the activity_qrgenerator layout, exposing six required views as final fields, among them a
 * Lottie LottieAnimationView and an ImageView. inflate creates the tree and then calls bind. bind
 * looks up each id beneath the root in a fixed order and stops at the first one it cannot find.
 * When one is missing it throws a NullPointerException naming that id; when all are present it
 * casts the root to LinearLayout and builds the binding.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class ActivityQrgeneratorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView idIVQrcode;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  /**
   * Reached only from bind, after all six lookups have returned a view.
   */
  private ActivityQrgeneratorBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView idIVQrcode,
      @NonNull LinearLayout llItem1, @NonNull TextView tvHeading, @NonNull TextView tvName,
      @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.idIVQrcode = idIVQrcode;
    this.llItem1 = llItem1;
    this.tvHeading = tvHeading;
    this.tvName = tvName;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrgeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrgeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root manually when asked; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_qrgenerator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrgeneratorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that was not found;
    // for example, if only tv_name1 is absent, all five earlier lookups succeed and id is
    // R.id.tv_name1 when the block exits.
    missingId: {
      id = R.id.animation_view;
      // The animation view has the library's own LottieAnimationView type, so the view declared
      // under animation_view in the layout must be that class.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.idIVQrcode;
      ImageView idIVQrcode = ViewBindings.findChildViewById(rootView, id);
      if (idIVQrcode == null) {
        break missingId;
      }

      id = R.id.ll_item_1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityQrgeneratorBinding((LinearLayout) rootView, animationView, idIVQrcode,
          llItem1, tvHeading, tvName, tvName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
