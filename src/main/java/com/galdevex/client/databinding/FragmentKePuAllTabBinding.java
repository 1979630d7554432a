/*
 * Binds the fragment_ke_pu_all_tab layout, a LinearLayout root holding a FrameLayout container and
 * a RecyclerView. The inflate overloads create the tree and pass the root to bind, and bind can
 * also bind a view inflated elsewhere; in both paths each child is resolved by id, and a missing
 * child ends in an exception rather than a partly filled binding.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.fragment_ke_pu_all_tab with a LinearLayout root;
 * every child view is required.
 */
public final class FragmentKePuAllTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private constructor reached only from bind, so both fields are always non-null.
   */
  private FragmentKePuAllTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKePuAllTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKePuAllTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_ke_pu_all_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKePuAllTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is looked up before recycler, so if both are missing, container is the id named
      // in the exception.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type fails with ClassCastException.
      return new FragmentKePuAllTabBinding((LinearLayout) rootView, container, recycler);
    }
    // id holds the failing lookup's resource id, turned into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
