/*
 * Binds the views of R.layout.activity_hot_topic to final fields: a LinearLayoutCompat root,
 * mainToolbar, rankLayout and a nested IncludeSearchMainBinding. Both inflate overloads end in
 * bind, which looks up three ids in order and throws with the resource name of the first one
 * missing. Otherwise it casts the root and builds the binding.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

public final class ActivityHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This holds the nested binding built for the included layout, not the View found under
   * R.id.includeSearch.
   */
  @NonNull
  public final IncludeSearchMainBinding includeSearch;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final LinearLayoutCompat rankLayout;

  private ActivityHotTopicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeSearchMainBinding includeSearch, @NonNull MainToolbar mainToolbar,
      @NonNull LinearLayoutCompat rankLayout) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.mainToolbar = mainToolbar;
    this.rankLayout = rankLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached because with attachToRoot true LayoutInflater returns
    // parent, not this layout's root. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeSearch;
      // This is looked up as a plain View, since what matters is only the root of the included
      // layout. Its inner views are reached through the binding made next.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // This runs before mainToolbar is looked up, so anything thrown by
      // IncludeSearchMainBinding.bind ends this bind at this point, while id still holds
      // R.id.includeSearch.
      IncludeSearchMainBinding binding_includeSearch = IncludeSearchMainBinding.bind(includeSearch);

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      LinearLayoutCompat rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. A different root class fails
      // here with ClassCastException even when all three views exist.
      return new ActivityHotTopicBinding((LinearLayoutCompat) rootView, binding_includeSearch,
          mainToolbar, rankLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
