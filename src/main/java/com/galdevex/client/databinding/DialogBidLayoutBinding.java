/*
 * Binds dialog_bid_layout, a ConstraintLayout root with an amount input, two TextViews named as
 * buttons, a top-up AppCompatButton, a price text, three more texts and a plain View line. inflate
 * builds the tree and passes it to bind. bind finds the nine children by id in field order and
 * calls the private constructor only when none is missing. On the first missing id it throws a
 * NullPointerException whose message carries that id's resource name.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialogBidLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn1 and btn2 are declared as plain TextViews, so the views at those ids only need to be
   * TextView instances.
   */
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final AppCompatButton btnTopUp;

  @NonNull
  public final AppCompatEditText edtMoney;

  @NonNull
  public final AppCompatTextView offerPrice;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Declared as View, so a view of any class at view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after all nine lookups returned non-null views.
   */
  private DialogBidLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull AppCompatButton btnTopUp,
      @NonNull AppCompatEditText edtMoney, @NonNull AppCompatTextView offerPrice,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView tvHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnTopUp = btnTopUp;
    this.edtMoney = edtMoney;
    this.offerPrice = offerPrice;
    this.text = text;
    this.text1 = text1;
    this.tvHint = tvHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, typed as such for callers.
    return rootView;
  }

  @NonNull
  public static DialogBidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBidLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break out of this block skips the return and reaches the throw, with id holding the id
    // that was not found.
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

      id = R.id.btn_top_up;
      AppCompatButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.edtMoney;
      AppCompatEditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.offer_price;
      AppCompatTextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      // findChildViewById searches only below rootView, so the root itself never matches
      // view_line.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogBidLayoutBinding((ConstraintLayout) rootView, btn1, btn2, btnTopUp, edtMoney,
          offerPrice, text, text1, tvHint, viewLine);
    }
    // getResourceName turns the id into "package:type/entry", so a missing input is reported as
    // com.galdevex.client:id/edtMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
