/*
 * Holds typed references to seven child views of the city_filter_dialog layout, so callers reach
 * them as fields. inflate builds the tree, optionally attaches it to a parent, and passes the root
 * to bind. bind resolves each id in a fixed order, casting to the declared type, and either
 * returns the binding with a RelativeLayout root or throws NullPointerException for the first id
 * it cannot find.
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

public final class CityFilterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final RecyclerView cityRecycler;

  /**
   * close is a LinearLayoutCompat rather than a button type; bind's cast requires the view with id
   * close to be that class.
   */
  @NonNull
  public final LinearLayoutCompat close;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView reset;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances only come from bind, with all seven fields non-null.
   */
  private CityFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull RecyclerView cityRecycler,
      @NonNull LinearLayoutCompat close, @NonNull AppCompatTextView confirm, @NonNull View line,
      @NonNull AppCompatTextView reset, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cityRecycler = cityRecycler;
    this.close = close;
    this.confirm = confirm;
    this.line = line;
    this.reset = reset;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached tree that the caller must place somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters and attaching happens
    // below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.city_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityFilterDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out of this labeled block to the throw after it; only full success
    // returns from inside.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.city_recycler;
      RecyclerView cityRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cityRecycler == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayoutCompat close = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatTextView reset = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new CityFilterDialogBinding((RelativeLayout) rootView, bottomLayout, cityRecycler,
          close, confirm, line, reset, titleLayout);
    }
    // id is the lookup that failed; for example, if only reset is absent, bottom_layout through
    // line were found and the message names reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
