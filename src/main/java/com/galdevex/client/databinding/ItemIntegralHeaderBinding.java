/*
 * Binds the item_integral_header layout, whose root is itself a single TextView. No child lookup
 * is done: bind checks the root for null, casts it, and stores the same object as both rootView
 * and tvName. Both inflate overloads build the view from the resource and end in bind.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.client.R;

import java.util.Objects;

public final class ItemIntegralHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemIntegralHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent only when asked. parent must be non-null in
    // that case, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_integral_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralHeaderBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // tvName is the root itself, so getRoot() and tvName return the same TextView; a non-TextView
    // root throws a ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new ItemIntegralHeaderBinding((TextView) rootView, tvName);
  }
}
