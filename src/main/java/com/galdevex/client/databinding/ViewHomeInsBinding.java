/*
 * Binds the single RecyclerView of view_home_ins after the layout's views are inflated into a
 * given container. inflate attaches the views to parent and hands parent to bind, which returns a
 * binding or throws when the recycler id is absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class ViewHomeInsBinding implements ViewBinding {
  /**
   * The container itself, not a view created by this class; getRoot returns this reference.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycler;

  private ViewHomeInsBinding(@NonNull View rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeInsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent first, since there is no other root to attach the views to or to
    // search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_home_ins, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeInsBinding bind(@NonNull View rootView) {
    int id;
    // On a missing recycler the id is recorded and control leaves the block for the throw below;
    // on success the return inside the block skips it.
    missingId: {
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }

      return new ViewHomeInsBinding(rootView, recycler);
    }
    // Looks up the resource name of the missing id so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
