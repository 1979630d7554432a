/*
 * Binds the activity_login layout, combining a FrameLayout and a TextView with a nested
 * LayoutLoginAgreementBinding for an included layout. bind finds the include's root by id and
 * hands it to LayoutLoginAgreementBinding.bind. It then looks up container and textView12, and
 * builds the outer binding only after all three steps succeed.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as the nested binding rather than as the include's root view.
   */
  @NonNull
  public final LayoutLoginAgreementBinding agreementGroup;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView textView12;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoginAgreementBinding agreementGroup, @NonNull FrameLayout container,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.agreementGroup = agreementGroup;
    this.container = container;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreementGroup;
      // The include is found as a plain View first, so a missing include reports this id before
      // the nested bind runs.
      View agreementGroup = ViewBindings.findChildViewById(rootView, id);
      if (agreementGroup == null) {
        break missingId;
      }
      // Runs before container and textView12 are looked up, and sits outside any null check. An
      // exception from the nested bind therefore leaves this method without reaching the error
      // path below.
      LayoutLoginAgreementBinding binding_agreementGroup = LayoutLoginAgreementBinding.bind(agreementGroup);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, binding_agreementGroup, container,
          textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
