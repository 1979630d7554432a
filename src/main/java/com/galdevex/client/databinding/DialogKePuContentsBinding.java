/*
 * Wraps the dialog_ke_pu_contents layout: a LinearLayout root with a btnClose TextView, a
 * RecyclerView and a tvCount TextView. The static inflate methods produce the tree and pass it to
 * bind, which checks all three IDs and either returns a filled holder or throws.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.dialog_ke_pu_contents with a LinearLayout root;
 * every child view is required.
 */
public final class DialogKePuContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCount;

  private DialogKePuContentsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull RecyclerView recycler, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recycler = recycler;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKePuContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKePuContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent may be null. In that case the root's layout attributes
    // from the XML get no LayoutParams from a container.
    View root = inflater.inflate(R.layout.dialog_ke_pu_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKePuContentsBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups, a missing recycler is reported even if tvCount is also missing, since
    // the block is left at the second check while id equals R.id.recycler.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogKePuContentsBinding((LinearLayout) rootView, btnClose, recycler, tvCount);
    }
    // Reached only through a break; the thrown NullPointerException carries the full resource name
    // of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
