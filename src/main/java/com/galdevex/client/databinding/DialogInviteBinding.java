/*
 * Holds typed references to the dialog_invite layout's root and its five TextViews. The inflate
 * overloads create the tree and defer to bind, so lookup and validation live in one place, and a
 * holder exists only when all five views were found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.dialog_invite with a LinearLayout root;
 * every child view is required.
 */
public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five child fields are final and set once in the private constructor, so a holder's
   * references cannot be swapped after bind returns.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView circle;

  @NonNull
  public final TextView qZone;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView wechat;

  private DialogInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView circle, @NonNull TextView qZone, @NonNull TextView qq,
      @NonNull TextView wechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.circle = circle;
    this.qZone = qZone;
    this.qq = qq;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the caller an unattached root; the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    int id;
    // If the root has none of the five IDs, the first lookup already fails and the exception
    // reports the name of R.id.cancel, because id is updated just before each search.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.circle;
      TextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.qZone;
      TextView qZone = ViewBindings.findChildViewById(rootView, id);
      if (qZone == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the LinearLayout cast throws if the
      // inflated root is of another type.
      return new DialogInviteBinding((LinearLayout) rootView, cancel, circle, qZone, qq, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
