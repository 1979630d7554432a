/*
 * Binds the recharge layout, which has a LinearLayout root, to nine required children: an amount
 * EditText, a RadioGroup with two RadioButtons, a confirm view and several TextViews. Both inflate
 * overloads delegate to bind. bind looks up each ID in field order, stops at the first one that is
 * missing and throws with its resource name; it builds the holder only when all nine exist. The
 * holder only stores references and sets no listeners, text or checked state.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.activity_recharge with a LinearLayout root;
 * every child view is required.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so callers get only the TextView API for the confirm control.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtMoney;

  /**
   * radioAliPay, radioGroup and radioWXPay are each found under the root by their own ID. bind
   * does not check that the two buttons sit inside radioGroup.
   */
  @NonNull
  public final RadioButton radioAliPay;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWXPay;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRecord;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText edtMoney, @NonNull RadioButton radioAliPay, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioWXPay, @NonNull TextView tvHint, @NonNull TextView tvMoney,
      @NonNull TextView tvPayType, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtMoney = edtMoney;
    this.radioAliPay = radioAliPay;
    this.radioGroup = radioGroup;
    this.radioWXPay = radioWXPay;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvPayType = tvPayType;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to inflate, so bind always gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // A true flag needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it equal to the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtMoney;
      EditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.radioAliPay;
      RadioButton radioAliPay = ViewBindings.findChildViewById(rootView, id);
      if (radioAliPay == null) {
        break missingId;
      }

      // Example: btnConfirm, edtMoney and radioAliPay are found but radioGroup is null. The block
      // exits with id equal to R.id.radioGroup, and radioWXPay through tvRecord are never
      // searched.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioWXPay;
      RadioButton radioWXPay = ViewBindings.findChildViewById(rootView, id);
      if (radioWXPay == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast requires a LinearLayout
      // root.
      return new ActivityRechargeBinding((LinearLayout) rootView, btnConfirm, edtMoney, radioAliPay,
          radioGroup, radioWXPay, tvHint, tvMoney, tvPayType, tvRecord);
    }
    // getResourceName gives the failing ID's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
