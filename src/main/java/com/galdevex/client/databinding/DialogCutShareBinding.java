/*
 * Gives typed access to the views of the dialog_cut_share layout: a LinearLayoutCompat root, five
 * AppCompatTextView children and one AdjustImageView. Both inflate overloads inflate that layout
 * and pass the tree to bind. bind looks up each child under the root and builds the binding only
 * when all six are present; otherwise it throws, so no partial binding is ever returned. All view
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same views for its lifetime.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.AdjustImageView;
import com.galdevex.client.R;

@SuppressWarnings("unused")
public final class DialogCutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView circle;

  @NonNull
  public final AdjustImageView ivContent;

  @NonNull
  public final AppCompatTextView qq;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView wechat;

  private DialogCutShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView circle,
      @NonNull AdjustImageView ivContent, @NonNull AppCompatTextView qq,
      @NonNull AppCompatTextView save, @NonNull AppCompatTextView wechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.circle = circle;
    this.ivContent = ivContent;
    this.qq = qq;
    this.save = save;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCutShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cut_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCutShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed;
      // moving a lookup ahead of its assignment would report the wrong view.
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.circle;
      AppCompatTextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AdjustImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.qq;
      AppCompatTextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.wechat;
      AppCompatTextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; a tree whose root is another
      // type throws ClassCastException here, after all lookups have succeeded.
      return new DialogCutShareBinding((LinearLayoutCompat) rootView, cancel, circle, ivContent, qq,
          save, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
