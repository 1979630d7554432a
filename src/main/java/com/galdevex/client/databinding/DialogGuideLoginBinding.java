/*
 * Provides typed handles to the dialog_guide_login layout: an ImageView btnClose, a TextView
 * btnLogin and a TextView tv1 under a LinearLayoutCompat root. Callers go through inflate, which
 * inflates the layout and passes the root to bind, or call bind directly on a tree inflated
 * elsewhere. bind checks the three children in that order and throws on the first absent one.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

@SuppressWarnings("unused")
public final class DialogGuideLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView tv1;

  private DialogGuideLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnLogin, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the root themselves; it is the same as passing a null
    // parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById is generic, so its result is cast to ImageView unchecked. A view of
      // another class carrying this id would fail with ClassCastException at this assignment.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new DialogGuideLoginBinding((LinearLayoutCompat) rootView, btnClose, btnLogin, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
