/*
 * Binds include_home_app_bar, a LinearLayout root with ten required children, among them a Banner
 * with a CircleIndicator, a RecyclerView, two TextViews and five custom home views. inflate builds
 * the tree and calls bind, which resolves every child by id and constructs the binding only if all
 * ten are present. The result is read through its public fields and getRoot.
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
import com.galdevex.client.ui.main.home.view.HomeInsActView;
import com.galdevex.client.ui.main.home.view.HomeKePuView;
import com.galdevex.client.ui.main.home.view.HomeNearHospitalView;
import com.galdevex.client.ui.main.home.view.HomeToolsView;
import com.galdevex.client.ui.main.home.view.HomeTopicView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Each of the ten child fields is final and non-null, since construction happens only in bind
 * after every lookup succeeds.
 */
public final class IncludeHomeAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnKePuStage;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final TextView tvKePuStage;

  @NonNull
  public final HomeInsActView viewInsAct;

  @NonNull
  public final HomeKePuView viewKePu;

  @NonNull
  public final HomeNearHospitalView viewNear;

  @NonNull
  public final HomeToolsView viewTools;

  @NonNull
  public final HomeTopicView viewTopic;

  /**
   * Private so that bind is the only way to build an instance; argument order matches the lookup
   * order in bind.
   */
  private IncludeHomeAppBarBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnKePuStage, @NonNull CircleIndicator indicator,
      @NonNull RecyclerView recyclerMenu, @NonNull TextView tvKePuStage,
      @NonNull HomeInsActView viewInsAct, @NonNull HomeKePuView viewKePu,
      @NonNull HomeNearHospitalView viewNear, @NonNull HomeToolsView viewTools,
      @NonNull HomeTopicView viewTopic) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnKePuStage = btnKePuStage;
    this.indicator = indicator;
    this.recyclerMenu = recyclerMenu;
    this.tvKePuStage = tvKePuStage;
    this.viewInsAct = viewInsAct;
    this.viewKePu = viewKePu;
    this.viewNear = viewNear;
    this.viewTools = viewTools;
    this.viewTopic = viewTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the layout root that bind casts.
    // addView below then attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_home_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeAppBarBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in a fixed order, banner first and viewTopic last, and stop at the first
    // miss. For example, if banner, btnKePuStage and indicator are found but recyclerMenu is not,
    // id is left as R.id.recyclerMenu and the remaining six lookups never run. Only recyclerMenu
    // is named, even if other views are also absent.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnKePuStage;
      TextView btnKePuStage = ViewBindings.findChildViewById(rootView, id);
      if (btnKePuStage == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerMenu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.tvKePuStage;
      TextView tvKePuStage = ViewBindings.findChildViewById(rootView, id);
      if (tvKePuStage == null) {
        break missingId;
      }

      id = R.id.viewInsAct;
      // Each custom view type is checked at assignment, so a different view class at this id
      // throws ClassCastException instead of the missing-view exception.
      HomeInsActView viewInsAct = ViewBindings.findChildViewById(rootView, id);
      if (viewInsAct == null) {
        break missingId;
      }

      id = R.id.viewKePu;
      HomeKePuView viewKePu = ViewBindings.findChildViewById(rootView, id);
      if (viewKePu == null) {
        break missingId;
      }

      id = R.id.viewNear;
      HomeNearHospitalView viewNear = ViewBindings.findChildViewById(rootView, id);
      if (viewNear == null) {
        break missingId;
      }

      id = R.id.viewTools;
      HomeToolsView viewTools = ViewBindings.findChildViewById(rootView, id);
      if (viewTools == null) {
        break missingId;
      }

      id = R.id.viewTopic;
      HomeTopicView viewTopic = ViewBindings.findChildViewById(rootView, id);
      if (viewTopic == null) {
        break missingId;
      }

      // Reached only with all ten references non-null; the cast requires the root to be a
      // LinearLayout.
      return new IncludeHomeAppBarBinding((LinearLayout) rootView, banner, btnKePuStage, indicator,
          recyclerMenu, tvKePuStage, viewInsAct, viewKePu, viewNear, viewTools, viewTopic);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
