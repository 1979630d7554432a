/*
 * Binds the dialog_clue_filter layout, rooted at a NestedScrollView, to six child fields: two
 * TextView fields, two AppCompatEditText fields, a RecyclerView and an AppCompatTextView. inflate
 * creates the view tree and always finishes by calling bind, which can also bind a root inflated
 * elsewhere. bind resolves ids in declaration order, and only a complete set produces an instance.
 * The first missing view raises a NullPointerException carrying its resource name.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialogClueFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView reset;

  /**
   * Private, so all six views are guaranteed to have been null-checked by bind.
   */
  private DialogClueFilterBinding(@NonNull NestedScrollView rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull AppCompatEditText etNickname,
      @NonNull AppCompatEditText etPhone, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView reset) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.recycler = recycler;
    this.reset = reset;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClueFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root therefore has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is fixed at false; attachToParent is applied by the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.dialog_clue_filter, parent, false);
    // A true flag with a null parent fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClueFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking from this block skips the constructor and reaches the exception code.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // The et_nickname resource id maps to the etNickname field.
      id = R.id.et_nickname;
      AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // If rootView is not a NestedScrollView, this cast throws ClassCastException instead of the
      // NullPointerException below.
      return new DialogClueFilterBinding((NestedScrollView) rootView, btn1, btn2, etNickname,
          etPhone, recycler, reset);
    }
    // id holds the failed lookup: with btn1, btn2 and et_nickname found but et_phone absent, the
    // message names et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
