/*
 * Wraps activity_clue: a LinearLayout root with a FrameLayout container, a MainToolbar and a
 * TabLayout. inflate creates the views and attaches them only on request. bind resolves container,
 * mainToolbar and tabLayout by id in that order, throwing NullPointerException with the resource
 * name of the first one absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.tabs.TabLayout;
import com.selvenor.widget.MainToolbar;

/**
 * Binding for R.layout.activity_clue with a LinearLayout root;
 * every child view is required.
 */
public final class ActivityClueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityClueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull MainToolbar mainToolbar, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.mainToolbar = mainToolbar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only lends layout params here; attachToRoot false keeps the
    // returned view as this root.
    View root = inflater.inflate(R.layout.activity_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException for a root that is not a
      // LinearLayout.
      return new ActivityClueBinding((LinearLayout) rootView, container, mainToolbar, tabLayout);
    }
    // E.g. a missing tabLayout gives com.galdevex.client:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
