/*
 * Wraps activity_care_list: a LinearLayout root with btnAdd and btnCopy TextViews, a RecyclerView,
 * a MySmartRefreshLayout and a tvCode TextView. inflate produces the view tree, and bind resolves
 * the five children by id in the order btnAdd, btnCopy, recycler, refresh, tvCode. It builds the
 * binding only when all five are found and otherwise throws NullPointerException with the first
 * missing view's resource name.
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
import com.solvinia.widget.MySmartRefreshLayout;

/**
 * Binding for R.layout.activity_care_list with a LinearLayout root;
 * every child view is required.
 */
public final class ActivityCareListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  @NonNull
  public final TextView tvCode;

  private ActivityCareListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnCopy, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refresh, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCopy = btnCopy;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; adding to it is left to the check below
    // so that bind always receives this layout's root.
    View root = inflater.inflate(R.layout.activity_care_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the lookup that returned null.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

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

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Only reached with all five views non-null; a root that is not a LinearLayout fails the
      // cast.
      return new ActivityCareListBinding((LinearLayout) rootView, btnAdd, btnCopy, recycler,
          refresh, tvCode);
    }
    // E.g. without recycler, the message ends in com.galdevex.client:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
