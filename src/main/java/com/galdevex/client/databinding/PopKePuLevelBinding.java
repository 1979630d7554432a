/*
 * Binds the R.layout.pop_ke_pu_level layout, which has a FrameLayout root and a single required
 * RecyclerView child. The inflate overloads inflate the layout and call bind. bind checks for the
 * child and throws NullPointerException naming its id if it is absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class PopKePuLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private PopKePuLevelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopKePuLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopKePuLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent is used only to generate the root's layout params.
    View root = inflater.inflate(R.layout.pop_ke_pu_level, parent, false);
    if (attachToParent) {
      // parent is dereferenced directly, so callers passing true must provide a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopKePuLevelBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // The labeled block lets the failed check jump past the return to the throw.
    missingId: {
      // id is set before the lookup, so the error path can report it.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when the lookup returned non-null.
      return new PopKePuLevelBinding((FrameLayout) rootView, recycler);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
