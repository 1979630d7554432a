/*
 * Binds the view_sign_in_task layout: an ImageView and four TextViews, tvAction, tvName,
 * tvProgress and tvReward. inflate requires a parent, inflates the layout into it, and passes the
 * parent to bind as the root. bind looks up the five ids one after another, writing each id before
 * its lookup. The first null leaves the labelled block, and that id's resource name goes into a
 * NullPointerException. If every lookup succeeds, all views are returned in the holder.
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

public final class ViewSignInTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReward;

  private ViewSignInTaskBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull TextView tvAction, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent", since the parent is both the inflation
    // target and the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sign_in_task, parent);
    // The parent now contains the inflated views, so binding the parent finds them as its
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewSignInTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in constructor-argument order. With iv present but tvName and tvReward missing,
      // the error reports tvName.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ViewSignInTaskBinding(rootView, iv, tvAction, tvName, tvProgress, tvReward);
    }
    // The message is built from the resource name of the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
