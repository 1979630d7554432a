/*
 * Binds the view_ke_pu_hot layout by inflating it straight into a caller's parent, so the parent
 * itself becomes the binding root. inflate adds the layout's views to that parent and hands the
 * parent to bind. bind looks up btnTurn, divider7, recycler and textView under it. It either wraps
 * them in a holder of public final fields or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class ViewKePuHotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnTurn;

  @NonNull
  public final View divider7;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  private ViewKePuHotBinding(@NonNull View rootView, @NonNull TextView btnTurn,
      @NonNull View divider7, @NonNull RecyclerView recycler, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnTurn = btnTurn;
    this.divider7 = divider7;
    this.recycler = recycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKePuHotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent", because the parent is both the
    // inflation target and the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_ke_pu_hot, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKePuHotBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing. The checks run in field order, so only the first missing id is ever reported.
    missingId: {
      id = R.id.btnTurn;
      TextView btnTurn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurn == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewKePuHotBinding(rootView, btnTurn, divider7, recycler, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
