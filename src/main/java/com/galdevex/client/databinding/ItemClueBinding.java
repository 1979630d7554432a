/*
 * Wraps an inflated list-item view and keeps direct references to its six text views, so rows can
 * be filled without repeated lookups. Both inflate overloads end in bind, which checks each child
 * in a fixed order and builds the binding only once all six are found. The first absent child
 * stops the lookups and raises an exception that names its resource.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.item_clue with a LinearLayout root;
 * every child view is required.
 */
public final class ItemClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivCall;

  @NonNull
  public final TextView ivCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTime;

  private ItemClueBinding(@NonNull LinearLayout rootView, @NonNull TextView ivCall,
      @NonNull TextView ivCopy, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRemarks, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivCopy = ivCopy;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRemarks = tvRemarks;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root rather than the parent, so bind
    // always receives the layout's root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_clue, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent true must also pass a non-null parent, because parent
      // is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id always holds the
    // most recently looked-up resource, so it names the view that was missing.
    missingId: {
      id = R.id.ivCall;
      TextView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      TextView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast expects the given view to be this layout's LinearLayout root. Any other root type
      // throws ClassCastException.
      return new ItemClueBinding((LinearLayout) rootView, ivCall, ivCopy, tvName, tvPhone,
          tvRemarks, tvTime);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
