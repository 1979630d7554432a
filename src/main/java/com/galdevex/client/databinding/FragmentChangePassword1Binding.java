/*
 * Maps the fragment_change_password1 layout, a FrameLayout root, onto six typed fields: a delete
 * image, get and next controls, a code input, a phone text view and a time text. Both inflate
 * overloads defer to bind. bind fetches each child by id in field order and builds the holder only
 * when all six are present. It reports the first absent id through a NullPointerException.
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

public final class FragmentChangePassword1Binding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatEditText edtCode;

  @NonNull
  public final TextView edtPhone;

  @NonNull
  public final TextView tvTime;

  private FragmentChangePassword1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnDelete, @NonNull TextView btnGet, @NonNull TextView btnNext,
      @NonNull AppCompatEditText edtCode, @NonNull TextView edtPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnGet = btnGet;
    this.btnNext = btnNext;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePassword1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only. false makes the call return the layout
    // root, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_change_password1, parent, false);
    if (attachToParent) {
      // Attachment is explicit, so a true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePassword1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // The found view is assigned to ImageView, so the element with this id must be an ImageView
      // or subclass, or a ClassCastException occurs.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGet;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtCode;
      AppCompatEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      TextView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException for
      // a non-FrameLayout root.
      return new FragmentChangePassword1Binding((FrameLayout) rootView, btnDelete, btnGet, btnNext,
          edtCode, edtPhone, tvTime);
    }
    // Example: with both btnNext and tvTime missing, id still holds btnNext's id when the block is
    // left, so the message names btnNext only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
