/*
 * Binds item_hospital_label, a layout whose root is itself a TextView. No child lookup happens:
 * bind casts the root and stores it twice, so rootView and labelName refer to the same object.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.client.R;

public final class ItemHospitalLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelName;

  private ItemHospitalLabelBinding(@NonNull TextView rootView, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHospitalLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hospital_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalLabelBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Text set through labelName changes the root view, since both are the same TextView. A root
    // of another type throws ClassCastException here.
    TextView labelName = (TextView) rootView;

    return new ItemHospitalLabelBinding((TextView) rootView, labelName);
  }
}
