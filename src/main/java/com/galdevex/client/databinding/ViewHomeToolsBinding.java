/*
 * Binds view_home_tools, whose views (a RecyclerView and a TextView) are inflated directly into a
 * caller's container. inflate attaches the views to parent and binds parent as the root, and bind
 * returns a binding only when both ids are found beneath it.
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

public final class ViewHomeToolsBinding implements ViewBinding {
  /**
   * The container passed to inflate, or the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView17;

  private ViewHomeToolsBinding(@NonNull View rootView, @NonNull RecyclerView recycler,
      @NonNull TextView textView17) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before inflating, since parent is
    // the only root available.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_home_tools, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeToolsBinding bind(@NonNull View rootView) {
    int id;
    // recycler is looked up before textView17; the first id not found is stored and control breaks
    // to the throw.
    missingId: {
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }

      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
      if (textView17 == null) {
        id = R.id.textView17;
        break missingId;
      }

      // Only reached when both lookups succeed, so neither field is null.
      return new ViewHomeToolsBinding(rootView, recycler, textView17);
    }
    // Resolves the missing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
