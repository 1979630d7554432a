/*
 * Gives typed access to the item_notice_line layout, whose root is kept as a plain View because no
 * child views are exposed. Inflating delegates to bind, and bind does nothing but reject a null
 * root and wrap it.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.client.R;

public final class ItemNoticeLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemNoticeLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeLineBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException carrying the parameter
    // name, since the NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoticeLineBinding(rootView);
  }
}
