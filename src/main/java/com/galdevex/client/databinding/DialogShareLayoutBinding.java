/*
 * Binds the share dialog variant that adds circle and cut entries, exposing the root and six
 * AppCompatTextView children. Inflation delegates to bind, which resolves cancel, circle, cut,
 * qZone, qq and wechat in that order. The instance is built only if all six are found, so its
 * public fields are never null.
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

public final class DialogShareLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot and typed to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView circle;

  @NonNull
  public final AppCompatTextView cut;

  @NonNull
  public final AppCompatTextView qZone;

  @NonNull
  public final AppCompatTextView qq;

  @NonNull
  public final AppCompatTextView wechat;

  private DialogShareLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView circle,
      @NonNull AppCompatTextView cut, @NonNull AppCompatTextView qZone,
      @NonNull AppCompatTextView qq, @NonNull AppCompatTextView wechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.circle = circle;
    this.cut = cut;
    this.qZone = qZone;
    this.qq = qq;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only provides layout parameters; when
   * attachToParent is true, a non-null parent is required for the addView call.
   */
  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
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

      // Example: a layout that has cancel and circle but no cut leaves id at R.id.cut, and the
      // thrown message carries that name.
      id = R.id.cut;
      AppCompatTextView cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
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

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException even when
      // all six children were found.
      return new DialogShareLayoutBinding((LinearLayoutCompat) rootView, cancel, circle, cut, qZone,
          qq, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
