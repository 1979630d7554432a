/*
 * Builds a typed holder for the dialog_integral_filter view tree, which holds six TextViews and
 * two RecyclerViews. Inflation and binding are split, so a caller can either create the tree here
 * or bind one created elsewhere. On both paths bind does every lookup, and a constructed holder
 * means all eight children were found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.dialog_integral_filter with a LinearLayout root;
 * every child view is required.
 */
public final class DialogIntegralFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnYearAdd;

  @NonNull
  public final TextView btnYearReduce;

  @NonNull
  public final RecyclerView recyclerMonth;

  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final TextView tvYear;

  private DialogIntegralFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull TextView btnReset, @NonNull TextView btnYearAdd,
      @NonNull TextView btnYearReduce, @NonNull RecyclerView recyclerMonth,
      @NonNull RecyclerView recyclerOption, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.btnYearAdd = btnYearAdd;
    this.btnYearReduce = btnYearReduce;
    this.recyclerMonth = recyclerMonth;
    this.recyclerOption = recyclerOption;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntegralFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntegralFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout parameters are generated for that container.
    // The attach argument is false so that adding the view stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_integral_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntegralFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, then breaks out on null; this ordering lets the
    // code after the block name the exact view that was absent. For example, a layout lacking
    // btnYearAdd fails on the fourth lookup and never checks btnYearReduce, the RecyclerViews or
    // tvYear.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnYearAdd;
      TextView btnYearAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnYearAdd == null) {
        break missingId;
      }

      id = R.id.btnYearReduce;
      TextView btnYearReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnYearReduce == null) {
        break missingId;
      }

      id = R.id.recyclerMonth;
      RecyclerView recyclerMonth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMonth == null) {
        break missingId;
      }

      id = R.id.recyclerOption;
      RecyclerView recyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new DialogIntegralFilterBinding((LinearLayout) rootView, btnCancel, btnOk, btnReset,
          btnYearAdd, btnYearReduce, recyclerMonth, recyclerOption, tvYear);
    }
    // getResourceName yields the full package:type/entry name, so a missing tvYear produces a
    // message ending in :id/tvYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
