/*
 * Binds the share dialog layout, exposing its root and five AppCompatTextView children: cancel,
 * moments, qZone, qq and wechat. Each inflate path delegates to bind, which finds the children by
 * id in that fixed order and builds an instance only when all five exist; otherwise it throws,
 * naming the first absent id.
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

import com.galdevex.client.R;

public final class DialogShareKePuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView moments;

  @NonNull
  public final AppCompatTextView qZone;

  @NonNull
  public final AppCompatTextView qq;

  @NonNull
  public final AppCompatTextView wechat;

  private DialogShareKePuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView moments,
      @NonNull AppCompatTextView qZone, @NonNull AppCompatTextView qq,
      @NonNull AppCompatTextView wechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.moments = moments;
    this.qZone = qZone;
    this.qq = qq;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no layout parameters from a
   * container and is never attached.
   */
  @NonNull
  public static DialogShareKePuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareKePuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the flag, so attaching happens only through
    // the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_share_ke_pu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareKePuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups stop at the first null; e.g. if moments is absent, qZone, qq and wechat are never
      // searched and id keeps R.id.moments.
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.moments;
      AppCompatTextView moments = ViewBindings.findChildViewById(rootView, id);
      if (moments == null) {
        break missingId;
      }

      id = R.id.qZone;
      AppCompatTextView qZone = ViewBindings.findChildViewById(rootView, id);
      if (qZone == null) {
        break missingId;
      }

      id = R.id.qq;
      AppCompatTextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.wechat;
      AppCompatTextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      return new DialogShareKePuBinding((LinearLayoutCompat) rootView, cancel, moments, qZone, qq,
          wechat);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
