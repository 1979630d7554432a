/*
 * Binds header_clue_today: a LinearLayout root with a TextView tvNum and a plain View viewSpace,
 * both required. inflate inflates and defers to bind. bind looks the two up by id, returning the
 * binding or throwing a NullPointerException named after the missing id.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.header_clue_today with a LinearLayout root;
 * every child view is required.
 */
public final class HeaderClueTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  /**
   * Declared as View, so the lookup accepts any view type at this id.
   */
  @NonNull
  public final View viewSpace;

  private HeaderClueTodayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderClueTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderClueTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_clue_today, parent, false);
    // Calling addView by hand keeps the returned root as the layout's own root; a null parent with
    // attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderClueTodayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvNum is checked first, so if both views are absent the failure names tvNum.
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Needs a LinearLayout root.
      return new HeaderClueTodayBinding((LinearLayout) rootView, tvNum, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
