/*
 * Wraps the dialog_like_layout tree in a holder that exposes its root and one confirm TextView.
 * Either inflate overload ends in bind, which is the only place the single required child is
 * checked.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.dialog_like_layout with a LinearLayoutCompat root;
 * every child view is required.
 */
public final class DialogLikeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView confirm;

  private DialogLikeLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root with its concrete LinearLayoutCompat type, narrowing ViewBinding's View
    // return type.
    return rootView;
  }

  @NonNull
  public static DialogLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_like_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labeled block exits either by returning the holder or by
    // breaking with id equal to R.id.confirm.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Unlike the other dialog bindings here, this one casts the root to LinearLayoutCompat, so a
      // plain LinearLayout root would fail this cast.
      return new DialogLikeLayoutBinding((LinearLayoutCompat) rootView, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
