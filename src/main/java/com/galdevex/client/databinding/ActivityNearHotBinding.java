/*
 * Binds the activity_near_hot layout, which has a LinearLayout root, to typed references for a
 * RecyclerView, a MySmartRefreshLayout and a MainToolbar. inflate builds the view tree and passes
 * it to bind. bind resolves the three children in a fixed order: recycler, then refresh, then
 * toolbar. It returns a holder only when all three exist; otherwise it throws for the first one
 * missing, and any children after that one are never looked up.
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

public final class ActivityNearHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  /**
   * A MainToolbar child found by R.id.toolbar. The lookup's generic return type is inferred from
   * this declared type, so a view of another class under that ID fails with ClassCastException.
   */
  @NonNull
  public final MainToolbar toolbar;

  private ActivityNearHotBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refresh, @NonNull MainToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither attached nor given layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards if asked, so bind always sees the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_near_hot, parent, false);
    // Needs a non-null parent when true, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearHotBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the child that
    // was not found.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Example: recycler and refresh are found but toolbar is null, so the block exits with id
      // equal to R.id.toolbar and the message names toolbar.
      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityNearHotBinding((LinearLayout) rootView, recycler, refresh, toolbar);
    }
    // getResourceName expands the failing numeric ID into a package:type/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
