/*
 * Binds the activity_health_cycle layout, pairing a LinearLayout root with a DatePickerView and a
 * MonthPickerView found beneath it. Both inflate overloads finish in bind, which finds each picker
 * by id. If one is not found, bind throws a NullPointerException naming the first missing id, so a
 * returned binding always holds both pickers.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.ui.health.widget.DatePickerView;
import com.galdevex.client.ui.health.widget.MonthPickerView;

/**
 * A private root plus two public final picker fields, all assigned once by the private
 * constructor.
 */
public final class ActivityHealthCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final MonthPickerView monthPickerView;

  private ActivityHealthCycleBinding(@NonNull LinearLayout rootView,
      @NonNull DatePickerView datePickerView, @NonNull MonthPickerView monthPickerView) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
    this.monthPickerView = monthPickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached. Attaching, when
    // requested, goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.datePickerView;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.monthPickerView;
      MonthPickerView monthPickerView = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the tree's root is of any other
      // type.
      return new ActivityHealthCycleBinding((LinearLayout) rootView, datePickerView,
          monthPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
