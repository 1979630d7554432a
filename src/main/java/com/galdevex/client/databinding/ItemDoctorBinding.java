/*
 * Binds the item_doctor layout: a LinearLayoutCompat root holding a detail text view, a
 * ShapeableImageView and a name text view. Both inflate overloads end in bind, which finds the
 * three children by ID in turn and builds the binding only if all exist; otherwise it throws
 * naming the missing ID.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView docDetail;

  @NonNull
  public final ShapeableImageView docImage;

  @NonNull
  public final AppCompatTextView docName;

  private ItemDoctorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView docDetail, @NonNull ShapeableImageView docImage,
      @NonNull AppCompatTextView docName) {
    this.rootView = rootView;
    this.docDetail = docDetail;
    this.docImage = docImage;
    this.docName = docName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returned with the narrower LinearLayoutCompat type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but the root is attached only through
    // addView below, which requires parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.doc_detail;
      AppCompatTextView docDetail = ViewBindings.findChildViewById(rootView, id);
      if (docDetail == null) {
        break missingId;
      }

      id = R.id.doc_image;
      // If doc_image is absent, id is left as R.id.doc_image and doc_name is never looked up.
      ShapeableImageView docImage = ViewBindings.findChildViewById(rootView, id);
      if (docImage == null) {
        break missingId;
      }

      id = R.id.doc_name;
      AppCompatTextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new ItemDoctorBinding((LinearLayoutCompat) rootView, docDetail, docImage, docName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
