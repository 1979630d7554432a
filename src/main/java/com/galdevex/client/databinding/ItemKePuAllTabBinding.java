/*
 * Binds the item_ke_pu_all_tab layout, whose root is a lone TextView. bind performs no id lookup:
 * it rejects a null root, casts it, and stores it as both rootView and tv. Both inflate overloads
 * inflate the resource and return through bind.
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

public final class ItemKePuAllTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemKePuAllTabBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKePuAllTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the TextView comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKePuAllTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached whatever attachToParent says; addView below attaches it, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ke_pu_all_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKePuAllTabBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView when no view is given.
    Objects.requireNonNull(rootView, "rootView");

    // tv and getRoot() refer to one object; a root that is not a TextView throws a
    // ClassCastException here.
    TextView tv = (TextView) rootView;

    return new ItemKePuAllTabBinding((TextView) rootView, tv);
  }
}
