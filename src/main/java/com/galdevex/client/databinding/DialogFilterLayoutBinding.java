/*
 * Binds the dialog_filter_layout tree, which has a RelativeLayout root and fourteen required
 * children: four RecyclerViews, five AppCompatTextViews, four layout containers and one plain
 * View. Either inflate overload inflates the layout and hands the root to bind. bind resolves the
 * children one by one, in alphabetical order of field name, and builds the binding only if every
 * lookup succeeds. A caller therefore gets either a binding whose public fields are all non-null,
 * or a NullPointerException naming the first missing id, never a partly filled object.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

@SuppressWarnings("unused")
public final class DialogFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final AppCompatTextView cityText;

  @NonNull
  public final LinearLayoutCompat close;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final RecyclerView countryRecycler;

  @NonNull
  public final AppCompatTextView countryText;

  /**
   * Typed only as View, so code using it gets no subclass methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView moneyRecycler;

  @NonNull
  public final RecyclerView provinceRecycler;

  @NonNull
  public final AppCompatTextView provinceText;

  @NonNull
  public final AppCompatTextView reset;

  /**
   * A child found by id beneath the root, not the root itself; getRoot returns the separate
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Takes fifteen parameters including the root, each assigned to its field; only bind calls this
   * constructor.
   */
  private DialogFilterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull RecyclerView cityRecycler,
      @NonNull AppCompatTextView cityText, @NonNull LinearLayoutCompat close,
      @NonNull AppCompatTextView confirm, @NonNull RecyclerView countryRecycler,
      @NonNull AppCompatTextView countryText, @NonNull View line,
      @NonNull RecyclerView moneyRecycler, @NonNull RecyclerView provinceRecycler,
      @NonNull AppCompatTextView provinceText, @NonNull AppCompatTextView reset,
      @NonNull LinearLayoutCompat rootLayout, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cityRecycler = cityRecycler;
    this.cityText = cityText;
    this.close = close;
    this.confirm = confirm;
    this.countryRecycler = countryRecycler;
    this.countryText = countryText;
    this.line = line;
    this.moneyRecycler = moneyRecycler;
    this.provinceRecycler = provinceRecycler;
    this.provinceText = provinceText;
    this.reset = reset;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from, so
    // the layout_ attributes on the root tag are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true the inflater would return
    // parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_filter_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Fourteen lookups follow in the same pattern; each is reached only if every earlier child
      // was found.
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.city_recycler;
      RecyclerView cityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cityRecycler == null) {
        break missingId;
      }

      id = R.id.city_text;
      AppCompatTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayoutCompat close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.country_recycler;
      RecyclerView countryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryRecycler == null) {
        break missingId;
      }

      id = R.id.country_text;
      AppCompatTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class with this id passes the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.money_recycler;
      RecyclerView moneyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moneyRecycler == null) {
        break missingId;
      }

      id = R.id.province_recycler;
      RecyclerView provinceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (provinceRecycler == null) {
        break missingId;
      }

      id = R.id.province_text;
      AppCompatTextView provinceText = ViewBindings.findChildViewById(rootView, id);
      if (provinceText == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayoutCompat rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast to RelativeLayout throws
      // ClassCastException if the inflated root is some other type.
      return new DialogFilterLayoutBinding((RelativeLayout) rootView, bottomLayout, cityRecycler,
          cityText, close, confirm, countryRecycler, countryText, line, moneyRecycler,
          provinceRecycler, provinceText, reset, rootLayout, titleLayout);
    }
    // Example message if only the last lookup fails: "Missing required view with ID:
    // com.galdevex.client:id/title_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
