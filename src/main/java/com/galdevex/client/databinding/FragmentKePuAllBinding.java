/*
 * Binds the fragment_ke_pu_all layout, with a ConstraintLayout root holding a LinearLayout, a
 * TabLayout and a ViewPager2. The fields expose the tab strip and pager separately; any link
 * between them is left to the caller. Instances come only from bind, reached either directly or
 * through the inflate overloads, and bind throws if any of the three children is missing.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.client.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_ke_pu_all with a ConstraintLayout root;
 * every child view is required.
 */
public final class FragmentKePuAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private constructor; bind checks every argument for null before calling it.
   */
  private FragmentKePuAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKePuAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKePuAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root;
    // parent still determines its layout params.
    View root = inflater.inflate(R.layout.fragment_ke_pu_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKePuAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order linearLayout, tabLayout, viewPager; with, say, tabLayout and
      // viewPager both absent, the block breaks at tabLayout and only that id is reported.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // The root cast assumes fragment_ke_pu_all still has a ConstraintLayout at the top; any
      // other root type throws ClassCastException.
      return new FragmentKePuAllBinding((ConstraintLayout) rootView, linearLayout, tabLayout,
          viewPager);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
