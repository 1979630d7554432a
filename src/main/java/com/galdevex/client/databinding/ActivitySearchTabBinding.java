/*
 * Binds the activity_search_tab layout to typed fields: a toolbar, a tab strip, a ViewPager2 and a
 * nested binding for an included search section. The inflate overloads build the tree detached,
 * attach it only on request, and pass it to bind. bind checks four ids in a fixed order and throws
 * a NullPointerException naming the first one it cannot find.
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

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate binding object, not a View. The included section's own views are reached through
   * its fields.
   */
  @NonNull
  public final IncludeSearchMainBinding includeSearch;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySearchTabBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSearchMainBinding includeSearch, @NonNull MainToolbar mainToolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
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
  public static ActivitySearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the new root rather than the parent because attachToRoot is false; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.includeSearch;
      // The include is first found as a plain View, so a missing include reports this outer id
      // rather than any id inside it.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // The nested bind applies its own checks to the included tree. A failure there surfaces
      // before mainToolbar, tabLayout and viewPager are even looked up.
      IncludeSearchMainBinding binding_includeSearch = IncludeSearchMainBinding.bind(includeSearch);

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

      // The root is cast to LinearLayout, so the layout's top element must be one, or this throws
      // a ClassCastException.
      return new ActivitySearchTabBinding((LinearLayout) rootView, binding_includeSearch,
          mainToolbar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
