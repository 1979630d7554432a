/*
 * Collects eleven required views of the fragment_home layout into one immutable object over a
 * FrameLayout root. They include an AppBarLayout, a TabLayout, a ViewPager2, a SwipeRefreshLayout
 * and an included app-bar section bound as IncludeHomeAppBarBinding. inflate turns the layout
 * resource into a tree and passes it to bind, which walks the ids in a fixed order and binds the
 * include as soon as it is found. bind then either builds the instance from all eleven or throws
 * for the first id that is absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included app-bar layout, built by IncludeHomeAppBarBinding.bind from
   * the view with id appBarContent.
   */
  @NonNull
  public final IncludeHomeAppBarBinding appBarContent;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivSignIn;

  /**
   * Typed as the androidx SwipeRefreshLayout, not the MySmartRefreshLayout used by the list
   * layouts in this package.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View toolBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoticeUnread;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView viewSearch;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeHomeAppBarBinding appBarContent, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivNotice, @NonNull ImageView ivSignIn, @NonNull SwipeRefreshLayout refresh,
      @NonNull TabLayout tabLayout, @NonNull View toolBar, @NonNull TextView tvLocation,
      @NonNull TextView tvNoticeUnread, @NonNull ViewPager2 viewPager,
      @NonNull TextView viewSearch) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.appBarLayout = appBarLayout;
    this.ivNotice = ivNotice;
    this.ivSignIn = ivSignIn;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvLocation = tvLocation;
    this.tvNoticeUnread = tvNoticeUnread;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which id a failure reports. With both ivNotice and tabLayout missing, the
    // break happens at ivNotice and the message names only that one.
    missingId: {
      id = R.id.appBarContent;
      View appBarContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarContent == null) {
        break missingId;
      }
      // The include is bound before the remaining ids are checked. An exception from
      // IncludeHomeAppBarBinding.bind therefore surfaces ahead of any missing-view message for
      // appBarLayout through viewSearch.
      IncludeHomeAppBarBinding binding_appBarContent = IncludeHomeAppBarBinding.bind(appBarContent);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ivSignIn;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNoticeUnread;
      TextView tvNoticeUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeUnread == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      TextView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, with the include passed as its binding
      // rather than its root View.
      return new FragmentHomeBinding((FrameLayout) rootView, binding_appBarContent, appBarLayout,
          ivNotice, ivSignIn, refresh, tabLayout, toolBar, tvLocation, tvNoticeUnread, viewPager,
          viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
