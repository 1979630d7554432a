/*
 * Binds the views of view_home_ins_act, a layout inflated directly into a caller's container,
 * holding two custom views, HomeActView and HomeInsView, plus a ViewSwitcher, three TextView
 * buttons and two indicator views. inflate adds the layout's views to parent, then bind searches
 * under parent for each id and either builds the binding or throws. Callers reach the inflated
 * views only through the public fields, and getRoot returns the container itself, not a new view.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.ui.main.home.view.HomeActView;
import com.galdevex.client.ui.main.home.view.HomeInsView;

import java.util.Objects;

public final class ViewHomeInsActBinding implements ViewBinding {
  /**
   * Is the container given to inflate or the view given to bind; no view is created to wrap the
   * children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HomeActView actView;

  @NonNull
  public final TextView btnAct;

  @NonNull
  public final TextView btnIns;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final View indicatorAct;

  @NonNull
  public final View indicatorIns;

  @NonNull
  public final HomeInsView insView;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private ViewHomeInsActBinding(@NonNull View rootView, @NonNull HomeActView actView,
      @NonNull TextView btnAct, @NonNull TextView btnIns, @NonNull TextView btnMore,
      @NonNull View indicatorAct, @NonNull View indicatorIns, @NonNull HomeInsView insView,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.actView = actView;
    this.btnAct = btnAct;
    this.btnIns = btnIns;
    this.btnMore = btnMore;
    this.indicatorAct = indicatorAct;
    this.indicatorIns = indicatorIns;
    this.insView = insView;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeInsActBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before any inflation, since parent
    // is both the target of inflation and the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_home_ins_act, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeInsActBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. When several ids are absent,
    // the message names only the first, so actView is reported before btnAct, and viewSwitcher
    // only if all the others were found.
    missingId: {
      // findChildViewById is generic, so the result is cast to HomeActView on assignment; a view
      // with this id but of another class throws a ClassCastException here rather than the
      // missing-view message.
      HomeActView actView = ViewBindings.findChildViewById(rootView, R.id.actView);
      if (actView == null) {
        id = R.id.actView;
        break missingId;
      }

      TextView btnAct = ViewBindings.findChildViewById(rootView, R.id.btnAct);
      if (btnAct == null) {
        id = R.id.btnAct;
        break missingId;
      }

      TextView btnIns = ViewBindings.findChildViewById(rootView, R.id.btnIns);
      if (btnIns == null) {
        id = R.id.btnIns;
        break missingId;
      }

      TextView btnMore = ViewBindings.findChildViewById(rootView, R.id.btnMore);
      if (btnMore == null) {
        id = R.id.btnMore;
        break missingId;
      }

      View indicatorAct = ViewBindings.findChildViewById(rootView, R.id.indicatorAct);
      if (indicatorAct == null) {
        id = R.id.indicatorAct;
        break missingId;
      }

      View indicatorIns = ViewBindings.findChildViewById(rootView, R.id.indicatorIns);
      if (indicatorIns == null) {
        id = R.id.indicatorIns;
        break missingId;
      }

      HomeInsView insView = ViewBindings.findChildViewById(rootView, R.id.insView);
      if (insView == null) {
        id = R.id.insView;
        break missingId;
      }

      // The last check; passing it means all eight required views were found.
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, R.id.viewSwitcher);
      if (viewSwitcher == null) {
        id = R.id.viewSwitcher;
        break missingId;
      }

      // Reached only when all eight lookups succeed, so every public field of the result is
      // non-null.
      return new ViewHomeInsActBinding(rootView, actView, btnAct, btnIns, btnMore, indicatorAct,
          indicatorIns, insView, viewSwitcher);
    }
    // Turns the stored id into its resource name for the message; the exception replaces returning
    // a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
