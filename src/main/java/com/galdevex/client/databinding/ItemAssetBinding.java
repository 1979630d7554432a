/*
 * Gives typed access to a ConstraintLayout-rooted view tree with four required children: three
 * AppCompatTextViews and a ShapeableImageView. Both inflate overloads end in bind, which resolves
 * the children by id in a fixed order and constructs the object only when all four exist. A
 * missing child stops bind at the first gap and raises a NullPointerException carrying that
 * child's resource name, so a constructed instance never holds a null field.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final AppCompatTextView userName;

  private ItemAssetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView money,
      @NonNull AppCompatTextView time, @NonNull ShapeableImageView userHead,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.money = money;
    this.time = time;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree stays detached and gets no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so a parent only supplies layout params here; attaching happens in the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order money, time, user_head, user_name. For example, with user_head and
    // user_name both missing, the block exits at user_head and only that id is reported.
    missingId: {
      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_head;
      // A view with the user_head id that is not a ShapeableImageView throws ClassCastException at
      // this assignment, not at the missing-view path.
      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAssetBinding((ConstraintLayout) rootView, money, time, userHead, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
