/*
 * Wraps the fragment_child_act layout, a LinearLayoutCompat root with a confirm button, a
 * RecyclerView and a MySmartRefreshLayout, into typed final fields. inflate hands the inflated
 * root to bind. bind resolves the three children in order and either constructs the holder or
 * throws naming the first missing id.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;

public final class FragmentChildActBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  private FragmentChildActBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton confirm, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of parent, so bind's cast applies to the root. parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_child_act, parent, false);
    if (attachToParent) {
      // Only with a true flag, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildActBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.confirm;
      // Checked first, so a layout lacking confirm is reported as missing confirm even if recycler
      // and refresh are absent too.
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new FragmentChildActBinding((LinearLayoutCompat) rootView, confirm, recycler, refresh);
    }
    // id holds the failed lookup; getResourceName throws Resources.NotFoundException if that id is
    // not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
