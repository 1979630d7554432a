/*
 * Binds R.layout.fragment_search_hospital_result and exposes its listRecycler RecyclerView and a
 * MySmartRefreshLayout named refresh as final fields. Either inflate overload inflates the layout
 * and delegates to bind. bind finds both children, throws if one is absent, and otherwise builds
 * the instance.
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
import com.solvinia.widget.MySmartRefreshLayout;

public final class FragmentSearchHospitalResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  private FragmentSearchHospitalResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listRecycler, @NonNull MySmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHospitalResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHospitalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_hospital_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHospitalResultBinding bind(@NonNull View rootView) {
    int id;
    // listRecycler is looked up before refresh, and each failed lookup breaks out with id naming
    // the missing child.
    missingId: {
      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentSearchHospitalResultBinding((FrameLayout) rootView, listRecycler, refresh);
    }
    // Converts the int id to its resource name so the exception says which view is absent, e.g.
    // com.galdevex.client:id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
