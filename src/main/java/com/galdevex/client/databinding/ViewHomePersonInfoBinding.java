/*
 * Binds the LinearLayout root of view_home_person_info and its two TextViews, tvLabel and tvValue.
 * inflate builds the layout as a separate tree, optionally adds it to a parent, then binds the new
 * root. bind casts that root to LinearLayout, so it needs the layout's top view, not an arbitrary
 * container.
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

public final class ViewHomePersonInfoBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private ViewHomePersonInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller must add getRoot to a hierarchy to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view yet.
    View root = inflater.inflate(R.layout.view_home_person_info, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // tvLabel is checked before tvValue, so if both are absent only tvLabel is named.
    missingId: {
      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
      if (tvLabel == null) {
        id = R.id.tvLabel;
        break missingId;
      }

      TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tvValue);
      if (tvValue == null) {
        id = R.id.tvValue;
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here after both lookups
      // succeed.
      return new ViewHomePersonInfoBinding((LinearLayout) rootView, tvLabel, tvValue);
    }
    // Resolves the missing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
