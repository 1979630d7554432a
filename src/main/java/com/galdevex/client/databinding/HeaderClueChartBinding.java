/*
 * Binds header_clue_chart, whose LinearLayout root must contain a ChartView and a view with id
 * viewSpace. inflate produces the layout and defers to bind. bind finds both children by id and
 * returns the binding, or throws naming the first id it could not find.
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
import com.galdevex.client.widget.ChartView;

/**
 * Binding for R.layout.header_clue_chart with a LinearLayout root;
 * every child view is required.
 */
public final class HeaderClueChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChartView chartView;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private HeaderClueChartBinding(@NonNull LinearLayout rootView, @NonNull ChartView chartView,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderClueChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderClueChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_clue_chart, parent, false);
    // parent must be non-null here, since a null parent is allowed only with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderClueChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chartView;
      // A view with this id that is not a ChartView makes this assignment throw ClassCastException
      // rather than the missing-view exception.
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Unlike the fragment bindings, this root must be a LinearLayout for the cast to succeed.
      return new HeaderClueChartBinding((LinearLayout) rootView, chartView, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
