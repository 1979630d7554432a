/*
 * Wraps activity_clue_more: a LinearLayout root with a MainToolbar, a RecyclerView and a
 * MySmartRefreshLayout. inflate produces the tree and adds it to the parent only when asked. bind
 * finds mainToolbar, recycler and refreshLayout by id in that order, building the binding only
 * when all three exist and otherwise throwing NullPointerException naming the first missing one.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.selvenor.widget.MainToolbar;
import com.solvinia.widget.MySmartRefreshLayout;

/**
 * Binding for R.layout.activity_clue_more with a LinearLayout root;
 * every child view is required.
 */
public final class ActivityClueMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityClueMoreBinding(@NonNull LinearLayout rootView, @NonNull MainToolbar mainToolbar,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root for bind, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_clue_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueMoreBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at that view's id.
    missingId: {
      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only with all three views present; the root cast needs a LinearLayout.
      return new ActivityClueMoreBinding((LinearLayout) rootView, mainToolbar, recycler,
          refreshLayout);
    }
    // E.g. a missing refreshLayout gives com.galdevex.client:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
