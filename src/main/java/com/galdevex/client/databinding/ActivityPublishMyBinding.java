/*
 * Binds the activity_publish_my layout, rooted in a LinearLayoutCompat, to typed references to a
 * TabLayout, a ViewPager2, a toolbar, two text views and a nested IncludeTopicSearchLayoutBinding.
 * inflate creates the view tree and passes its root to bind, which looks up each id in order. The
 * search_layout view is found like the others and then wrapped by the nested binding's own bind.
 * The holder is returned only after every lookup succeeds; otherwise a NullPointerException names
 * the first missing id.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPublishMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ivFilter;

  /**
   * Holds the object returned by IncludeTopicSearchLayoutBinding.bind for the view found under
   * R.id.search_layout, not that view itself.
   */
  @NonNull
  public final IncludeTopicSearchLayoutBinding searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityPublishMyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ivFilter, @NonNull IncludeTopicSearchLayoutBinding searchLayout,
      @NonNull TabLayout tabLayout, @NonNull MainToolbar toolbar, @NonNull AppCompatTextView tvNum,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvNum = tvNum;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_filter;
      AppCompatTextView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Looked up as a plain View because only its presence is checked here before it is handed to
      // the nested binding.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // This call sits outside the null checks, so any exception it throws leaves bind directly
      // instead of through the missingId path, and the later lookups never run.
      IncludeTopicSearchLayoutBinding binding_searchLayout = IncludeTopicSearchLayoutBinding.bind(searchLayout);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityPublishMyBinding((LinearLayoutCompat) rootView, ivFilter,
          binding_searchLayout, tabLayout, toolbar, tvNum, viewPager2);
    }
    // If view_pager2 is the only missing view, every earlier lookup and the nested bind have
    // already run, and the message names view_pager2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
