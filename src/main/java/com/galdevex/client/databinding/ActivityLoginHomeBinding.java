/*
 * Binds the activity_login_home layout, holding two TextViews and a nested
 * LayoutLoginAgreementBinding built from an included layout. Both inflate overloads end in bind.
 * bind checks the include first, binds it, then checks btnPhoneLogin and btnWXLogin, and
 * constructs the outer binding only when every step has succeeded. A missing id produces a
 * NullPointerException naming it.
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

public final class ActivityLoginHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included layout; the include's root view is not kept in a
   * separate field here.
   */
  @NonNull
  public final LayoutLoginAgreementBinding agreementGroup;

  @NonNull
  public final TextView btnPhoneLogin;

  @NonNull
  public final TextView btnWXLogin;

  private ActivityLoginHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoginAgreementBinding agreementGroup, @NonNull TextView btnPhoneLogin,
      @NonNull TextView btnWXLogin) {
    this.rootView = rootView;
    this.agreementGroup = agreementGroup;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnWXLogin = btnWXLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent. addView below
    // attaches the root only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreementGroup;
      View agreementGroup = ViewBindings.findChildViewById(rootView, id);
      if (agreementGroup == null) {
        break missingId;
      }
      // The nested bind receives the include's root view. If btnPhoneLogin is then missing, this
      // nested binding is discarded and the error names btnPhoneLogin.
      LayoutLoginAgreementBinding binding_agreementGroup = LayoutLoginAgreementBinding.bind(agreementGroup);

      id = R.id.btnPhoneLogin;
      TextView btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btnWXLogin;
      TextView btnWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWXLogin == null) {
        break missingId;
      }

      return new ActivityLoginHomeBinding((LinearLayout) rootView, binding_agreementGroup,
          btnPhoneLogin, btnWXLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
