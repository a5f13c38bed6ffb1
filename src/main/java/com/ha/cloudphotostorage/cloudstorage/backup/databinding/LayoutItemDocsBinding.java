/*
 * Binds the documents item layout, rooted at a LinearLayout, to typed fields. inflate builds the
 * tree from R.layout.layout_item_docs and hands it to bind, which looks up each child id in order
 * and then calls the private constructor. main is the root itself, not a looked-up child, so main
 * and getRoot are the same object. The first absent id stops bind with a NullPointerException
 * naming it.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ha.cloudphotostorage.cloudstorage.backup.R;

public final class LayoutItemDocsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView docSize;

  @NonNull
  public final CheckBox fileCheck;

  @NonNull
  public final AppCompatImageView imageView11;

  /**
   * Same object as the root, set from the cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout main;

  private LayoutItemDocsBinding(@NonNull LinearLayout rootView, @NonNull TextView docName,
      @NonNull TextView docSize, @NonNull CheckBox fileCheck,
      @NonNull AppCompatImageView imageView11, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.docName = docName;
    this.docSize = docSize;
    this.fileCheck = fileCheck;
    this.imageView11 = imageView11;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.layout_item_docs, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDocsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.doc_size;
      TextView docSize = ViewBindings.findChildViewById(rootView, id);
      if (docSize == null) {
        break missingId;
      }

      id = R.id.file_check;
      // The lookup casts its result to CheckBox, so another view class under file_check throws
      // ClassCastException here.
      CheckBox fileCheck = ViewBindings.findChildViewById(rootView, id);
      if (fileCheck == null) {
        break missingId;
      }

      id = R.id.imageView11;
      AppCompatImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so main must come from the root directly; the
      // cast throws if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new LayoutItemDocsBinding((LinearLayout) rootView, docName, docSize, fileCheck,
          imageView11, main);
    }
    // getResourceName gives package:id/entry, e.g. a name ending in id/doc_size when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
