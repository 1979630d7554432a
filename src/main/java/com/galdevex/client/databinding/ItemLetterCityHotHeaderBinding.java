/*
 * Binds the item_letter_city_hot_header layout, whose LinearLayout root has no child fields to
 * resolve. bind only checks the root for null and casts it, so getRoot is the binding's only
 * accessor. Both inflate overloads inflate the resource and pass the result to bind.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.client.R;

import java.util.Objects;

public final class ItemLetterCityHotHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLetterCityHotHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterCityHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterCityHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_letter_city_hot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterCityHotHeaderBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // No ids are checked, but the root must still be a LinearLayout or this cast throws a
    // ClassCastException.
    return new ItemLetterCityHotHeaderBinding((LinearLayout) rootView);
  }
}
