/*
 * Maps the fragment_change_password2 layout, a FrameLayout root, to typed fields: two password
 * inputs, two delete images and a finish control. inflate produces the view tree and passes its
 * root to bind. bind checks the five ids in order, throws naming the first one absent, and
 * otherwise constructs the holder with final references.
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

public final class FragmentChangePassword2Binding implements ViewBinding {
  /**
   * Private; returned as a FrameLayout by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDeleteAgain;

  @NonNull
  public final TextView btnFinished;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtPasswordAgain;

  private FragmentChangePassword2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView btnDeleteAgain, @NonNull TextView btnFinished,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatEditText edtPasswordAgain) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDeleteAgain = btnDeleteAgain;
    this.btnFinished = btnFinished;
    this.edtPassword = edtPassword;
    this.edtPasswordAgain = edtPasswordAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind's FrameLayout cast sees
    // the root rather than parent. parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.fragment_change_password2, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePassword2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // Only descendants of rootView are searched; the root is not.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteAgain;
      ImageView btnDeleteAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAgain == null) {
        break missingId;
      }

      id = R.id.btnFinished;
      TextView btnFinished = ViewBindings.findChildViewById(rootView, id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPasswordAgain;
      // Control reaches the constructor only after this last check passes; every earlier miss has
      // already left the block.
      AppCompatEditText edtPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordAgain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentChangePassword2Binding((FrameLayout) rootView, btnDelete, btnDeleteAgain,
          btnFinished, edtPassword, edtPasswordAgain);
    }
    // getResourceName turns the failed id into a name of the form package:id/edtPassword. If both
    // password inputs were absent, only edtPassword is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
