/*
 * Binds the view_sign_in_item layout: a plain View named group, an ImageView and two TextViews.
 * inflate requires a parent, inflates the layout into it and binds the parent itself. The parent
 * therefore becomes getRoot, and the looked-up views sit below it. bind resolves group, iv, tv1
 * and tv2 in that order, returning them in a holder or throwing on the first one missing.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class ViewSignInItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View group;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ViewSignInItemBinding(@NonNull View rootView, @NonNull View group, @NonNull ImageView iv,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.group = group;
    this.iv = iv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With no parent this throws NullPointerException with the message "parent". There is no
    // parentless overload for this layout.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sign_in_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignInItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group;
      // group is checked first, so if group and any later view are both missing, the error names
      // group.
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv;
      // If the view under this id is not an ImageView, the generic assignment throws
      // ClassCastException rather than the missing-view error.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new ViewSignInItemBinding(rootView, group, iv, tv1, tv2);
    }
    // The resource name of the id left by the failed step goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
