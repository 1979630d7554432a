/*
 * Binds the activity_talent_stats layout: a chart, a list, a refresh wrapper, a tab strip and
 * three text views under a LinearLayout root. The inflate overloads inflate detached, attach only
 * on request, and always finish in bind. bind checks the seven ids in a fixed order and builds the
 * binding only if each is found. Otherwise it throws a NullPointerException naming the first id
 * that is absent.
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

import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;
import com.galdevex.client.widget.TalentChartView;
import com.galdevex.client.widget.TalentTabLayout;

public final class ActivityTalentStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TalentChartView chartView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TalentTabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvRule;

  /**
   * textView, tvIntegral and tvRule share a type, so their order here must match the call in bind;
   * a swap would compile and mix up the fields.
   */
  private ActivityTalentStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TalentChartView chartView, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TalentTabLayout tabLayout,
      @NonNull TextView textView, @NonNull TextView tvIntegral, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.tvIntegral = tvIntegral;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the new root, which bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_talent_stats, parent, false);
    // When this is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentStatsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chartView;
      TalentChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The same R.id.recycler name also appears in other layouts; the lookup is limited to this
      // root's tree, so those do not interfere.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup is cast to the local's declared type. A view with this id but of
      // another class fails with a ClassCastException here.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TalentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null views, so every public field is
      // non-null.
      return new ActivityTalentStatsBinding((LinearLayout) rootView, chartView, recycler,
          refreshLayout, tabLayout, textView, tvIntegral, tvRule);
    }
    // If chartView through textView are found but tvIntegral is not, id is R.id.tvIntegral and
    // only that name is reported, even when tvRule is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
