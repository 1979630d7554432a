/*
 * Binds the view tree from R.layout.fragment_account_login, which has a FrameLayout root, to typed
 * references for its eight children: two image views, three text views, two AppCompatEditText
 * fields and one plain View. inflate creates the tree and hands its root to bind. bind looks the
 * ids up in a fixed order and either constructs the binding or throws, naming the first id it
 * cannot find.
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

public final class FragmentAccountLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDeletePassword;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView btnGoPhoneLogin;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtPhone;

  /**
   * Typed as a plain View, so any view class with this id is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View view2;

  /**
   * Private; instances are built only by bind, once every argument has been found.
   */
  private FragmentAccountLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnDeletePassword, @NonNull TextView btnForgotPassword,
      @NonNull TextView btnGoPhoneLogin, @NonNull TextView btnLogin,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatEditText edtPhone,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDeletePassword = btnDeletePassword;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGoPhoneLogin = btnGoPhoneLogin;
    this.btnLogin = btnLogin;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's root; a non-null
    // parent only supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in constructor order, from btnDelete to view2. id is set before each search, so
    // a break leaves it at the id that failed; with edtPassword present and edtPhone absent, id is
    // R.id.edtPhone when the break happens.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeletePassword;
      ImageView btnDeletePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePassword == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnGoPhoneLogin;
      TextView btnGoPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All eight views were found; the root must be a FrameLayout or the cast throws a
      // ClassCastException.
      return new FragmentAccountLoginBinding((FrameLayout) rootView, btnDelete, btnDeletePassword,
          btnForgotPassword, btnGoPhoneLogin, btnLogin, edtPassword, edtPhone, view2);
    }
    // getResourceName yields the full resource name for the id, and the message then carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
