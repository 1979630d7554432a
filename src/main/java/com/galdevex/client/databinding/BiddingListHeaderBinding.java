/*
 * Holds typed references to the two text views of the bidding_list_header layout, so callers reach
 * them as fields instead of repeated id lookups. Both inflate forms build the view tree and hand
 * its root to bind. bind fills the fields and returns a binding, or throws NullPointerException
 * when a required child is absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class BiddingListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerNumber;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * Private, so instances only come from bind, which guarantees every field is non-null.
   */
  private BiddingListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerNumber, @NonNull AppCompatTextView headerTitle) {
    this.rootView = rootView;
    this.headerNumber = headerNumber;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiddingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached tree whose root layout parameters are not
    // generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiddingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and attaching is done by
    // hand below; passing attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.bidding_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiddingListHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header_number;
      AppCompatTextView headerNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerNumber == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the root cast requires the layout's top element
      // to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new BiddingListHeaderBinding((ConstraintLayout) rootView, headerNumber, headerTitle);
    }
    // id still holds the last id tried, so if header_number is found but header_title is not, the
    // message carries header_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
