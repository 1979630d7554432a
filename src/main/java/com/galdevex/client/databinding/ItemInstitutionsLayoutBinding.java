/*
 * Binds the item_institutions_layout layout: a ConstraintLayout root holding a Button and two
 * TextViews. inflate builds the view tree from the resource and always passes its root to bind.
 * bind finds each child by id in turn and builds the binding only when all three exist. It throws
 * instead of returning a partial binding.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ItemInstitutionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button insAsk;

  @NonNull
  public final TextView insName;

  @NonNull
  public final TextView insPrice;

  private ItemInstitutionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button insAsk, @NonNull TextView insName, @NonNull TextView insPrice) {
    this.rootView = rootView;
    this.insAsk = insAsk;
    this.insName = insName;
    this.insPrice = insPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstitutionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstitutionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching; attaching happens only in the addView
    // call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_institutions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstitutionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a row missing both ins_ask and ins_name reports only ins_ask.
      id = R.id.ins_ask;
      // A view with this id that is not a Button throws a ClassCastException from the assignment
      // cast, not the missing-view exception.
      Button insAsk = ViewBindings.findChildViewById(rootView, id);
      if (insAsk == null) {
        break missingId;
      }

      id = R.id.ins_name;
      TextView insName = ViewBindings.findChildViewById(rootView, id);
      if (insName == null) {
        break missingId;
      }

      id = R.id.ins_price;
      TextView insPrice = ViewBindings.findChildViewById(rootView, id);
      if (insPrice == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; otherwise the cast throws a ClassCastException.
      return new ItemInstitutionsLayoutBinding((ConstraintLayout) rootView, insAsk, insName,
          insPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
