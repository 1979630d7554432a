/*
 * Gives typed access to the views of the fragment_asset_record layout: a LinearLayout root holding
 * a RecyclerView, a MySmartRefreshLayout and two TextViews. Both inflate overloads end in bind.
 * bind resolves the four children in a fixed order and either builds the holder or throws for the
 * first child that is absent. The holder only stores final references and keeps no other state.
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

import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;

public final class FragmentAssetRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvYear;

  private FragmentAssetRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView tvFilter,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvFilter = tvFilter;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and takes no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while still
    // returning the layout's own root. With true, the parent itself would come back, and the
    // LinearLayout cast in bind would fail. An attachToParent of true needs a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_asset_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.recycler;
      // findChildViewById searches beneath rootView, not rootView itself.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example a root inflated
      // from a different layout.
      return new FragmentAssetRecordBinding((LinearLayout) rootView, recycler, refreshLayout,
          tvFilter, tvYear);
    }
    // id still holds the lookup that failed. If refreshLayout and tvYear were both absent, only
    // refreshLayout is reported, named in the form package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
