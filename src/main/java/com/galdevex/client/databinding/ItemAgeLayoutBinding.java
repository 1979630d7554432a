/*
 * Gives typed access to a LinearLayoutCompat-rooted view tree with a required AppCompatImageView
 * and AppCompatTextView. Both inflate overloads delegate to bind, which resolves the two children
 * by id and fails with a NullPointerException naming the first one it cannot find. Once
 * constructed, the root and both children are held in final fields.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ItemAgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView radioImg;

  @NonNull
  public final AppCompatTextView radioName;

  private ItemAgeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView radioImg, @NonNull AppCompatTextView radioName) {
    this.rootView = rootView;
    this.radioImg = radioImg;
    this.radioName = radioName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below is the only place the tree is attached, and it
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_age_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgeLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // radio_img is checked before radio_name. For example, a root missing both reports radio_img.
    missingId: {
      id = R.id.radio_img;
      AppCompatImageView radioImg = ViewBindings.findChildViewById(rootView, id);
      if (radioImg == null) {
        break missingId;
      }

      id = R.id.radio_name;
      AppCompatTextView radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemAgeLayoutBinding((LinearLayoutCompat) rootView, radioImg, radioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
