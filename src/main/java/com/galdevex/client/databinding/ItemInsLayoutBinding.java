/*
 * Binds the item_ins_layout layout, whose LinearLayout root must hold seven views: four
 * AppCompatTextViews, a ShapeableImageView, a LabelsGroupView and a plain View. Both inflate
 * overloads build the tree from the resource and defer to bind. bind searches each id in a fixed
 * order and builds the binding only when all seven are found. Holders then read the public final
 * fields directly; nothing is reassigned after construction.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.widget.LabelsGroupView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemInsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ShapeableImageView insLogo;

  @NonNull
  public final AppCompatTextView insName;

  @NonNull
  public final AppCompatTextView insPrice;

  @NonNull
  public final LabelsGroupView label;

  /**
   * Typed as a plain View, so any view class carrying the line id is accepted.
   */
  @NonNull
  public final View line;

  private ItemInsLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView call,
      @NonNull AppCompatTextView hintText, @NonNull ShapeableImageView insLogo,
      @NonNull AppCompatTextView insName, @NonNull AppCompatTextView insPrice,
      @NonNull LabelsGroupView label, @NonNull View line) {
    this.rootView = rootView;
    this.call = call;
    this.hintText = hintText;
    this.insLogo = insLogo;
    this.insName = insName;
    this.insPrice = insPrice;
    this.label = label;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attach, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added to parent by hand afterwards. Because of
    // that, a null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_ins_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap. If call and hint_text are found but
      // ins_logo is not, id still holds R.id.ins_logo when the block is left, and the remaining
      // four ids are never searched.
      id = R.id.call;
      AppCompatTextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.ins_logo;
      // The lookup casts on assignment, so a view with id ins_logo that is not a
      // ShapeableImageView throws a ClassCastException instead of being reported as missing.
      ShapeableImageView insLogo = ViewBindings.findChildViewById(rootView, id);
      if (insLogo == null) {
        break missingId;
      }

      id = R.id.ins_name;
      AppCompatTextView insName = ViewBindings.findChildViewById(rootView, id);
      if (insName == null) {
        break missingId;
      }

      id = R.id.ins_price;
      AppCompatTextView insPrice = ViewBindings.findChildViewById(rootView, id);
      if (insPrice == null) {
        break missingId;
      }

      id = R.id.label;
      LabelsGroupView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast throws a ClassCastException for any other root
      // class.
      return new ItemInsLayoutBinding((LinearLayout) rootView, call, hintText, insLogo, insName,
          insPrice, label, line);
    }
    // Reached only through a break, so id is always the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
