/*
 * Binds the fragment_verifiy layout: a FrameLayout root holding TextViews btnGet, btnNext and
 * tvTime, plus two AppCompatEditText fields, edtCode and edtPhone. inflate creates the tree and
 * passes it to bind, which finds all five children by id. bind builds the binding only when each
 * one is present.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * All six references are final and non-null once constructed, so callers can use them without null
 * checks.
 */
public final class FragmentVerifiyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatEditText edtCode;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final TextView tvTime;

  private FragmentVerifiyBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGet,
      @NonNull TextView btnNext, @NonNull AppCompatEditText edtCode,
      @NonNull AppCompatEditText edtPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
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
  public static FragmentVerifiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from it, while attachment stays under
    // attachToParent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_verifiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifiyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnGet, btnNext, edtCode, edtPhone, tvTime and stop at the first miss. If edtCode
    // and tvTime were both absent, only edtCode would be named, and tvTime would surface only
    // after edtCode is restored.
    missingId: {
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
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast needs a FrameLayout root.
      return new FragmentVerifiyBinding((FrameLayout) rootView, btnGet, btnNext, edtCode, edtPhone,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
