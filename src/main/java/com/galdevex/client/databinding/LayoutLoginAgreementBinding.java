/*
 * Binds the login agreement layout, a LinearLayout root holding two TextViews and a CheckBox, to
 * public final fields. inflate builds the view tree unattached and adds it to the parent on
 * request. It then calls bind, which resolves the three ids in a fixed order. bind either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class LayoutLoginAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final CheckBox checkAgreement;

  private LayoutLoginAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPrivacy,
      @NonNull TextView btnUserAgreement, @NonNull CheckBox checkAgreement) {
    this.rootView = rootView;
    this.btnPrivacy = btnPrivacy;
    this.btnUserAgreement = btnUserAgreement;
    this.checkAgreement = checkAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs, instead of
    // the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_login_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the earliest is named.
      // If btnPrivacy and checkAgreement are both missing, the message names btnPrivacy.
      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.checkAgreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type, and only after
      // every child lookup has succeeded.
      return new LayoutLoginAgreementBinding((LinearLayout) rootView, btnPrivacy, btnUserAgreement,
          checkAgreement);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing checkbox
    // yields a message ending in id/checkAgreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
