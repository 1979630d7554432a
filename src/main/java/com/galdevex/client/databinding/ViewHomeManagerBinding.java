/*
 * Binds the ConstraintLayout root of view_home_manager and its four children: two ImageViews and
 * two TextViews. inflate creates the layout as its own view tree, detached by default, adds it to
 * a parent only on request, then hands the new root to bind. bind looks up each child id and casts
 * the root to ConstraintLayout, so the layout's top view must be of that type.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ViewHomeManagerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ViewHomeManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivArrow, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent, when given, to build layout params from
    // the root's attributes; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_home_manager, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks to the throw; the order is iv, ivArrow, tvDesc,
    // tvName, so only the first absent one is reported.
    missingId: {
      ImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }

      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
        id = R.id.ivArrow;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        id = R.id.tvDesc;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a view that is not a
      // ConstraintLayout, even when all four children were found.
      return new ViewHomeManagerBinding((ConstraintLayout) rootView, iv, ivArrow, tvDesc, tvName);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
