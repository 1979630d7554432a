/*
 * Wraps activity_care_center: a LinearLayout root holding a MainToolbar, a TabLayout and a
 * ViewPager2, each looked up by id. inflate creates the views and defers to bind, which resolves
 * mainToolbar, then tabLayout, then viewPager, and stops at the first that is absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.client.R;
import com.google.android.material.tabs.TabLayout;
import com.selvenor.widget.MainToolbar;

/**
 * Binding for R.layout.activity_care_center with a LinearLayout root;
 * every child view is required.
 */
public final class ActivityCareCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCareCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MainToolbar mainToolbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no layout params to apply and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root rather than the parent;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_care_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareCenterBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id naming that view.
    missingId: {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three views exist here; the root cast throws ClassCastException for a root that is not
      // a LinearLayout.
      return new ActivityCareCenterBinding((LinearLayout) rootView, mainToolbar, tabLayout,
          viewPager);
    }
    // getResourceName gives the package:type/entry form, e.g. com.galdevex.client:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
