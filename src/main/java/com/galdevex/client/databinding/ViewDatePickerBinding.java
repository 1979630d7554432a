/*
 * Binds the view_date_picker layout to typed fields. bind looks up 61 child views of a given root
 * by resource id, and inflate first adds the layout to a parent and then binds that parent.
 * Lookups run in a fixed order: six Barriers, six Guidelines, 42 DatePickerItemViews, then seven
 * TextViews. The first id that cannot be found stops the process with a NullPointerException
 * naming that id. A successful bind passes every view to the private constructor, so a returned
 * binding never holds a null field, and the class keeps no state beyond those final references.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.ui.health.widget.DatePickerItemView;

import java.util.Objects;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Callers read the public final fields to reach the views instead of calling findViewById
 * themselves.
 */
public final class ViewDatePickerBinding implements ViewBinding {
  /**
   * The view bind was called with. After inflate it is the parent ViewGroup that was passed in,
   * not a view created from the layout, since the layout is attached under that parent and the
   * parent itself is bound.
   */
  @NonNull
  private final View rootView;

  /**
   * barrier1 to barrier6 are the ConstraintLayout Barriers with the matching ids. Like every field
   * here, each is assigned once in the constructor and is non-null in any binding that bind
   * returns.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  /**
   * The six Guideline fields take their numbers, 10 to 15, straight from the layout ids. bind
   * looks them up after the barriers and before any DatePickerItemView.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  /**
   * Forty-two DatePickerItemView fields follow: itemView11 to itemView17, itemView21 to
   * itemView27, and so on up to itemView67. The first digit runs 1 to 6 and the second 1 to 7,
   * with no 0, 8 or 9 in either place, and bind fetches them in that same order.
   */
  @NonNull
  public final DatePickerItemView itemView11;

  @NonNull
  public final DatePickerItemView itemView12;

  @NonNull
  public final DatePickerItemView itemView13;

  @NonNull
  public final DatePickerItemView itemView14;

  @NonNull
  public final DatePickerItemView itemView15;

  @NonNull
  public final DatePickerItemView itemView16;

  @NonNull
  public final DatePickerItemView itemView17;

  @NonNull
  public final DatePickerItemView itemView21;

  @NonNull
  public final DatePickerItemView itemView22;

  @NonNull
  public final DatePickerItemView itemView23;

  @NonNull
  public final DatePickerItemView itemView24;

  @NonNull
  public final DatePickerItemView itemView25;

  @NonNull
  public final DatePickerItemView itemView26;

  @NonNull
  public final DatePickerItemView itemView27;

  @NonNull
  public final DatePickerItemView itemView31;

  @NonNull
  public final DatePickerItemView itemView32;

  @NonNull
  public final DatePickerItemView itemView33;

  @NonNull
  public final DatePickerItemView itemView34;

  @NonNull
  public final DatePickerItemView itemView35;

  @NonNull
  public final DatePickerItemView itemView36;

  @NonNull
  public final DatePickerItemView itemView37;

  @NonNull
  public final DatePickerItemView itemView41;

  @NonNull
  public final DatePickerItemView itemView42;

  @NonNull
  public final DatePickerItemView itemView43;

  @NonNull
  public final DatePickerItemView itemView44;

  @NonNull
  public final DatePickerItemView itemView45;

  @NonNull
  public final DatePickerItemView itemView46;

  @NonNull
  public final DatePickerItemView itemView47;

  @NonNull
  public final DatePickerItemView itemView51;

  @NonNull
  public final DatePickerItemView itemView52;

  @NonNull
  public final DatePickerItemView itemView53;

  @NonNull
  public final DatePickerItemView itemView54;

  @NonNull
  public final DatePickerItemView itemView55;

  @NonNull
  public final DatePickerItemView itemView56;

  @NonNull
  public final DatePickerItemView itemView57;

  @NonNull
  public final DatePickerItemView itemView61;

  @NonNull
  public final DatePickerItemView itemView62;

  @NonNull
  public final DatePickerItemView itemView63;

  @NonNull
  public final DatePickerItemView itemView64;

  @NonNull
  public final DatePickerItemView itemView65;

  @NonNull
  public final DatePickerItemView itemView66;

  @NonNull
  public final DatePickerItemView itemView67;

  /**
   * The seven TextViews tvDay1 to tvDay7 are the last views bind looks up, so a failure among them
   * means every Barrier, Guideline and DatePickerItemView was already found.
   */
  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvDay7;

  /**
   * Only stores each argument in the field of the same name. Many parameters in a row share a
   * type, so passing two DatePickerItemViews or two TextViews in swapped order still compiles; the
   * call in bind has to list them in exactly this order.
   */
  private ViewDatePickerBinding(@NonNull View rootView, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull Barrier barrier4,
      @NonNull Barrier barrier5, @NonNull Barrier barrier6, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull DatePickerItemView itemView11,
      @NonNull DatePickerItemView itemView12, @NonNull DatePickerItemView itemView13,
      @NonNull DatePickerItemView itemView14, @NonNull DatePickerItemView itemView15,
      @NonNull DatePickerItemView itemView16, @NonNull DatePickerItemView itemView17,
      @NonNull DatePickerItemView itemView21, @NonNull DatePickerItemView itemView22,
      @NonNull DatePickerItemView itemView23, @NonNull DatePickerItemView itemView24,
      @NonNull DatePickerItemView itemView25, @NonNull DatePickerItemView itemView26,
      @NonNull DatePickerItemView itemView27, @NonNull DatePickerItemView itemView31,
      @NonNull DatePickerItemView itemView32, @NonNull DatePickerItemView itemView33,
      @NonNull DatePickerItemView itemView34, @NonNull DatePickerItemView itemView35,
      @NonNull DatePickerItemView itemView36, @NonNull DatePickerItemView itemView37,
      @NonNull DatePickerItemView itemView41, @NonNull DatePickerItemView itemView42,
      @NonNull DatePickerItemView itemView43, @NonNull DatePickerItemView itemView44,
      @NonNull DatePickerItemView itemView45, @NonNull DatePickerItemView itemView46,
      @NonNull DatePickerItemView itemView47, @NonNull DatePickerItemView itemView51,
      @NonNull DatePickerItemView itemView52, @NonNull DatePickerItemView itemView53,
      @NonNull DatePickerItemView itemView54, @NonNull DatePickerItemView itemView55,
      @NonNull DatePickerItemView itemView56, @NonNull DatePickerItemView itemView57,
      @NonNull DatePickerItemView itemView61, @NonNull DatePickerItemView itemView62,
      @NonNull DatePickerItemView itemView63, @NonNull DatePickerItemView itemView64,
      @NonNull DatePickerItemView itemView65, @NonNull DatePickerItemView itemView66,
      @NonNull DatePickerItemView itemView67, @NonNull TextView tvDay1, @NonNull TextView tvDay2,
      @NonNull TextView tvDay3, @NonNull TextView tvDay4, @NonNull TextView tvDay5,
      @NonNull TextView tvDay6, @NonNull TextView tvDay7) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.itemView11 = itemView11;
    this.itemView12 = itemView12;
    this.itemView13 = itemView13;
    this.itemView14 = itemView14;
    this.itemView15 = itemView15;
    this.itemView16 = itemView16;
    this.itemView17 = itemView17;
    this.itemView21 = itemView21;
    this.itemView22 = itemView22;
    this.itemView23 = itemView23;
    this.itemView24 = itemView24;
    this.itemView25 = itemView25;
    this.itemView26 = itemView26;
    this.itemView27 = itemView27;
    this.itemView31 = itemView31;
    this.itemView32 = itemView32;
    this.itemView33 = itemView33;
    this.itemView34 = itemView34;
    this.itemView35 = itemView35;
    this.itemView36 = itemView36;
    this.itemView37 = itemView37;
    this.itemView41 = itemView41;
    this.itemView42 = itemView42;
    this.itemView43 = itemView43;
    this.itemView44 = itemView44;
    this.itemView45 = itemView45;
    this.itemView46 = itemView46;
    this.itemView47 = itemView47;
    this.itemView51 = itemView51;
    this.itemView52 = itemView52;
    this.itemView53 = itemView53;
    this.itemView54 = itemView54;
    this.itemView55 = itemView55;
    this.itemView56 = itemView56;
    this.itemView57 = itemView57;
    this.itemView61 = itemView61;
    this.itemView62 = itemView62;
    this.itemView63 = itemView63;
    this.itemView64 = itemView64;
    this.itemView65 = itemView65;
    this.itemView66 = itemView66;
    this.itemView67 = itemView67;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged. For a binding made by inflate this is the parent the
    // caller passed in, not a new view, so callers must not treat it as a detached layout to add
    // elsewhere.
    return rootView;
  }

  /**
   * Adds the layout's views to parent and binds them in one step. The parent is mandatory and
   * there is no attach flag, because the inflated views are always attached to parent and found
   * through it.
   */
  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated, so a null parent never reaches the inflater or bind.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The returned view is ignored because the lookups below go through parent anyway.
    inflater.inflate(R.layout.view_date_picker, parent);
    // Binds parent rather than a separate root, so the lookups search everything under parent. If
    // parent already held a view with one of these ids, that view may be found instead of the
    // newly inflated one.
    return bind(parent);
  }

  /**
   * Resolves every required view under rootView and wraps them in a binding, or throws if any is
   * absent. It can be called on a view inflated elsewhere, as long as that view contains all 61
   * ids with views of the expected types.
   */
  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block gives one exit for every failed lookup: break skips to the code after the
    // block, while success returns from inside it. id is declared outside the block so the error
    // code can read it, and Java accepts that read because every break happens after id has been
    // assigned.
    missingId: {
      id = R.id.barrier1;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // result is cast to the declared type at this assignment, so a view with the right id but
      // another class throws ClassCastException here rather than being reported as missing.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        // Stops at the first absent view. Later ids are not checked, so one run reports at most
        // one missing view even when several are gone.
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      // The guideline lookups repeat the same three steps: set id, look up, break on null.
      // Assigning id before each lookup is what makes the error message name the right view.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      // Item views are fetched in the order 11 to 17, then 21 to 27, up to 61 to 67, the same
      // order as the fields and the constructor parameters.
      id = R.id.itemView11;
      DatePickerItemView itemView11 = ViewBindings.findChildViewById(rootView, id);
      if (itemView11 == null) {
        break missingId;
      }

      id = R.id.itemView12;
      DatePickerItemView itemView12 = ViewBindings.findChildViewById(rootView, id);
      if (itemView12 == null) {
        break missingId;
      }

      id = R.id.itemView13;
      DatePickerItemView itemView13 = ViewBindings.findChildViewById(rootView, id);
      if (itemView13 == null) {
        break missingId;
      }

      id = R.id.itemView14;
      DatePickerItemView itemView14 = ViewBindings.findChildViewById(rootView, id);
      if (itemView14 == null) {
        break missingId;
      }

      id = R.id.itemView15;
      DatePickerItemView itemView15 = ViewBindings.findChildViewById(rootView, id);
      if (itemView15 == null) {
        break missingId;
      }

      id = R.id.itemView16;
      DatePickerItemView itemView16 = ViewBindings.findChildViewById(rootView, id);
      if (itemView16 == null) {
        break missingId;
      }

      id = R.id.itemView17;
      DatePickerItemView itemView17 = ViewBindings.findChildViewById(rootView, id);
      if (itemView17 == null) {
        break missingId;
      }

      id = R.id.itemView21;
      DatePickerItemView itemView21 = ViewBindings.findChildViewById(rootView, id);
      if (itemView21 == null) {
        break missingId;
      }

      id = R.id.itemView22;
      DatePickerItemView itemView22 = ViewBindings.findChildViewById(rootView, id);
      if (itemView22 == null) {
        break missingId;
      }

      id = R.id.itemView23;
      DatePickerItemView itemView23 = ViewBindings.findChildViewById(rootView, id);
      if (itemView23 == null) {
        break missingId;
      }

      id = R.id.itemView24;
      DatePickerItemView itemView24 = ViewBindings.findChildViewById(rootView, id);
      if (itemView24 == null) {
        break missingId;
      }

      id = R.id.itemView25;
      DatePickerItemView itemView25 = ViewBindings.findChildViewById(rootView, id);
      if (itemView25 == null) {
        break missingId;
      }

      id = R.id.itemView26;
      DatePickerItemView itemView26 = ViewBindings.findChildViewById(rootView, id);
      if (itemView26 == null) {
        break missingId;
      }

      id = R.id.itemView27;
      DatePickerItemView itemView27 = ViewBindings.findChildViewById(rootView, id);
      if (itemView27 == null) {
        break missingId;
      }

      id = R.id.itemView31;
      DatePickerItemView itemView31 = ViewBindings.findChildViewById(rootView, id);
      if (itemView31 == null) {
        break missingId;
      }

      id = R.id.itemView32;
      DatePickerItemView itemView32 = ViewBindings.findChildViewById(rootView, id);
      if (itemView32 == null) {
        break missingId;
      }

      id = R.id.itemView33;
      DatePickerItemView itemView33 = ViewBindings.findChildViewById(rootView, id);
      if (itemView33 == null) {
        break missingId;
      }

      id = R.id.itemView34;
      DatePickerItemView itemView34 = ViewBindings.findChildViewById(rootView, id);
      if (itemView34 == null) {
        break missingId;
      }

      id = R.id.itemView35;
      DatePickerItemView itemView35 = ViewBindings.findChildViewById(rootView, id);
      if (itemView35 == null) {
        break missingId;
      }

      id = R.id.itemView36;
      DatePickerItemView itemView36 = ViewBindings.findChildViewById(rootView, id);
      if (itemView36 == null) {
        break missingId;
      }

      id = R.id.itemView37;
      DatePickerItemView itemView37 = ViewBindings.findChildViewById(rootView, id);
      if (itemView37 == null) {
        break missingId;
      }

      id = R.id.itemView41;
      DatePickerItemView itemView41 = ViewBindings.findChildViewById(rootView, id);
      if (itemView41 == null) {
        break missingId;
      }

      id = R.id.itemView42;
      DatePickerItemView itemView42 = ViewBindings.findChildViewById(rootView, id);
      if (itemView42 == null) {
        break missingId;
      }

      id = R.id.itemView43;
      DatePickerItemView itemView43 = ViewBindings.findChildViewById(rootView, id);
      if (itemView43 == null) {
        break missingId;
      }

      id = R.id.itemView44;
      DatePickerItemView itemView44 = ViewBindings.findChildViewById(rootView, id);
      if (itemView44 == null) {
        break missingId;
      }

      id = R.id.itemView45;
      DatePickerItemView itemView45 = ViewBindings.findChildViewById(rootView, id);
      if (itemView45 == null) {
        break missingId;
      }

      id = R.id.itemView46;
      DatePickerItemView itemView46 = ViewBindings.findChildViewById(rootView, id);
      if (itemView46 == null) {
        break missingId;
      }

      id = R.id.itemView47;
      DatePickerItemView itemView47 = ViewBindings.findChildViewById(rootView, id);
      if (itemView47 == null) {
        break missingId;
      }

      id = R.id.itemView51;
      DatePickerItemView itemView51 = ViewBindings.findChildViewById(rootView, id);
      if (itemView51 == null) {
        break missingId;
      }

      id = R.id.itemView52;
      DatePickerItemView itemView52 = ViewBindings.findChildViewById(rootView, id);
      if (itemView52 == null) {
        break missingId;
      }

      id = R.id.itemView53;
      DatePickerItemView itemView53 = ViewBindings.findChildViewById(rootView, id);
      if (itemView53 == null) {
        break missingId;
      }

      id = R.id.itemView54;
      DatePickerItemView itemView54 = ViewBindings.findChildViewById(rootView, id);
      if (itemView54 == null) {
        break missingId;
      }

      id = R.id.itemView55;
      DatePickerItemView itemView55 = ViewBindings.findChildViewById(rootView, id);
      if (itemView55 == null) {
        break missingId;
      }

      id = R.id.itemView56;
      DatePickerItemView itemView56 = ViewBindings.findChildViewById(rootView, id);
      if (itemView56 == null) {
        break missingId;
      }

      id = R.id.itemView57;
      DatePickerItemView itemView57 = ViewBindings.findChildViewById(rootView, id);
      if (itemView57 == null) {
        break missingId;
      }

      id = R.id.itemView61;
      DatePickerItemView itemView61 = ViewBindings.findChildViewById(rootView, id);
      if (itemView61 == null) {
        break missingId;
      }

      id = R.id.itemView62;
      DatePickerItemView itemView62 = ViewBindings.findChildViewById(rootView, id);
      if (itemView62 == null) {
        break missingId;
      }

      id = R.id.itemView63;
      DatePickerItemView itemView63 = ViewBindings.findChildViewById(rootView, id);
      if (itemView63 == null) {
        break missingId;
      }

      id = R.id.itemView64;
      DatePickerItemView itemView64 = ViewBindings.findChildViewById(rootView, id);
      if (itemView64 == null) {
        break missingId;
      }

      id = R.id.itemView65;
      DatePickerItemView itemView65 = ViewBindings.findChildViewById(rootView, id);
      if (itemView65 == null) {
        break missingId;
      }

      id = R.id.itemView66;
      DatePickerItemView itemView66 = ViewBindings.findChildViewById(rootView, id);
      if (itemView66 == null) {
        break missingId;
      }

      id = R.id.itemView67;
      DatePickerItemView itemView67 = ViewBindings.findChildViewById(rootView, id);
      if (itemView67 == null) {
        break missingId;
      }

      // The TextViews come last, so reaching tvDay1 means all 54 earlier lookups succeeded.
      id = R.id.tvDay1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tvDay2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tvDay3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tvDay4;
      TextView tvDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tvDay5;
      TextView tvDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tvDay6;
      TextView tvDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay6 == null) {
        break missingId;
      }

      id = R.id.tvDay7;
      // This is the final lookup. If it fails, id holds R.id.tvDay7 and the message ends with
      // id/tvDay7.
      TextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay7 == null) {
        break missingId;
      }

      // Reached only when all 61 lookups returned non-null, so the constructor always receives
      // complete, non-null arguments in the order its parameters are declared.
      return new ViewDatePickerBinding(rootView, barrier1, barrier2, barrier3, barrier4, barrier5,
          barrier6, guideline10, guideline11, guideline12, guideline13, guideline14, guideline15,
          itemView11, itemView12, itemView13, itemView14, itemView15, itemView16, itemView17,
          itemView21, itemView22, itemView23, itemView24, itemView25, itemView26, itemView27,
          itemView31, itemView32, itemView33, itemView34, itemView35, itemView36, itemView37,
          itemView41, itemView42, itemView43, itemView44, itemView45, itemView46, itemView47,
          itemView51, itemView52, itemView53, itemView54, itemView55, itemView56, itemView57,
          itemView61, itemView62, itemView63, itemView64, itemView65, itemView66, itemView67,
          tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6, tvDay7);
    }
    // Here id still holds the value assigned just before the failed lookup. getResourceName
    // returns the full "package:type/entry" form, for example
    // "com.galdevex.client:id/tvDay3".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so no caller gets a partly
    // filled binding. For example, if barrier1 and barrier2 are found but barrier3 is not, id
    // still holds R.id.barrier3, the break skips every later lookup, and the message ends with
    // id/barrier3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
