/*
 * Wraps the item_sign_in_goods layout, whose ConstraintLayout root is the only view it exposes.
 * The inflate overloads inflate the layout without attaching it, add the root to the parent when
 * asked, and pass it to bind, which checks for null and casts.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galdevex.client.R;

public final class ItemSignInGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSignInGoodsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_in_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInGoodsBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only checks are this null test and the cast, which
    // throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSignInGoodsBinding((ConstraintLayout) rootView);
  }
}
