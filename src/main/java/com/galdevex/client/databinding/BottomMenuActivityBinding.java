/*
 * Collects typed references to sixteen child views of the bottom_menu_activity layout, so callers
 * reach them as fields. Its only inflate form adds the layout's views directly into a
 * caller-supplied parent and then binds that parent itself. As a result the root is a plain View
 * and no root cast is made, unlike bindings that inflate a detached tree. bind resolves the ids in
 * a fixed order, then either builds the binding or throws NullPointerException for the first id it
 * cannot find.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class BottomMenuActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnGoTop;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dot;

  /**
   * Looked up like every other child, so the view with id guideline3 must be a Guideline or bind
   * throws ClassCastException.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RadioButton radioDoctor;

  /**
   * radioGroup and the five RadioButtons are stored as independent fields; this class adds no
   * listener or link between them.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHome;

  @NonNull
  public final RadioButton radioHospital;

  @NonNull
  public final RadioButton radioMine;

  @NonNull
  public final RadioButton radioPosts;

  @NonNull
  public final FrameLayout viewBottom;

  @NonNull
  public final View viewDoctor;

  @NonNull
  public final FrameLayout viewHome;

  @NonNull
  public final View viewHospital;

  @NonNull
  public final ConstraintLayout viewMine;

  @NonNull
  public final View viewPosts;

  /**
   * Private, so instances only come from bind, and all sixteen fields are non-null once it
   * returns.
   */
  private BottomMenuActivityBinding(@NonNull View rootView, @NonNull TextView btnGoTop,
      @NonNull View divider2, @NonNull View dot, @NonNull Guideline guideline3,
      @NonNull RadioButton radioDoctor, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioHome, @NonNull RadioButton radioHospital,
      @NonNull RadioButton radioMine, @NonNull RadioButton radioPosts,
      @NonNull FrameLayout viewBottom, @NonNull View viewDoctor, @NonNull FrameLayout viewHome,
      @NonNull View viewHospital, @NonNull ConstraintLayout viewMine, @NonNull View viewPosts) {
    this.rootView = rootView;
    this.btnGoTop = btnGoTop;
    this.divider2 = divider2;
    this.dot = dot;
    this.guideline3 = guideline3;
    this.radioDoctor = radioDoctor;
    this.radioGroup = radioGroup;
    this.radioHome = radioHome;
    this.radioHospital = radioHospital;
    this.radioMine = radioMine;
    this.radioPosts = radioPosts;
    this.viewBottom = viewBottom;
    this.viewDoctor = viewDoctor;
    this.viewHome = viewHome;
    this.viewHospital = viewHospital;
    this.viewMine = viewMine;
    this.viewPosts = viewPosts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parentless variant exists; requireNonNull throws NullPointerException with the message
   * "parent" before anything is inflated.
   */
  @NonNull
  public static BottomMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent; its return value is not used
    // because binding works on parent directly.
    inflater.inflate(R.layout.bottom_menu_activity, parent);
    // Lookups run against parent, so any of its descendants with a matching id may be found, not
    // only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static BottomMenuActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out of this labeled block to the throw below; only the success
    // path returns from inside it.
    missingId: {
      id = R.id.btnGoTop;
      // Each cast relies on the layout: if the view with an id has another class, a
      // ClassCastException is thrown rather than the missing-view error.
      TextView btnGoTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGoTop == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.radioDoctor;
      RadioButton radioDoctor = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioDoctor == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioHome;
      RadioButton radioHome = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHome == null) {
        break missingId;
      }

      id = R.id.radioHospital;
      RadioButton radioHospital = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHospital == null) {
        break missingId;
      }

      id = R.id.radioMine;
      RadioButton radioMine = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioMine == null) {
        break missingId;
      }

      id = R.id.radioPosts;
      RadioButton radioPosts = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioPosts == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      FrameLayout viewBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewDoctor;
      View viewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (viewDoctor == null) {
        break missingId;
      }

      id = R.id.viewHome;
      FrameLayout viewHome = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.viewHospital;
      View viewHospital = ViewBindings.findChildViewById(rootView, id);
      if (viewHospital == null) {
        break missingId;
      }

      id = R.id.viewMine;
      ConstraintLayout viewMine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMine == null) {
        break missingId;
      }

      id = R.id.viewPosts;
      View viewPosts = ViewBindings.findChildViewById(rootView, id);
      if (viewPosts == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type (five
      // RadioButtons, two FrameLayouts, five plain Views), so swapping two of them, such as
      // radioHome and radioHospital, would compile but fill the wrong fields.
      return new BottomMenuActivityBinding(rootView, btnGoTop, divider2, dot, guideline3,
          radioDoctor, radioGroup, radioHome, radioHospital, radioMine, radioPosts, viewBottom,
          viewDoctor, viewHome, viewHospital, viewMine, viewPosts);
    }
    // getResourceName turns the integer id into its package:type/entry form, so a missing
    // viewPosts gives a message ending in id/viewPosts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
