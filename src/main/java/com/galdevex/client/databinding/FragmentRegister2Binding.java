/*
 * Inflates or binds R.layout.fragment_register2 and keeps final references to its two password
 * inputs, their delete icons and the register button. Both inflate overloads funnel into bind,
 * which looks up each required child in order and calls the private constructor only once all are
 * found. bind can also be used alone on a view tree that was inflated elsewhere.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class FragmentRegister2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDeleteAgain;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtPasswordAgain;

  private FragmentRegister2Binding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnDeleteAgain, @NonNull TextView btnRegister,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatEditText edtPasswordAgain) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDeleteAgain = btnDeleteAgain;
    this.btnRegister = btnRegister;
    this.edtPassword = edtPassword;
    this.edtPasswordAgain = edtPasswordAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is always false. Attaching
    // is done by addView below, and attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break out of this block leaves the id of the
    // first missing child, in the order below, for the error message.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteAgain;
      ImageView btnDeleteAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAgain == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPasswordAgain;
      AppCompatEditText edtPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordAgain == null) {
        break missingId;
      }

      return new FragmentRegister2Binding((FrameLayout) rootView, btnDelete, btnDeleteAgain,
          btnRegister, edtPassword, edtPasswordAgain);
    }
    // getResourceName turns the int into a package:type/entry name such as
    // com.galdevex.client:id/btnDelete for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
