/*
 * Binds the activity_topic layout: a fragment container, a toolbar and a nested binding for an
 * included search section, under a LinearLayoutCompat root. inflate creates the tree and passes it
 * to bind. bind resolves the container, then the include, then the toolbar, and throws a
 * NullPointerException naming the first one missing.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * A nested binding rather than a View; the included views are reached through its fields.
   */
  @NonNull
  public final IncludeTopicSearchLayoutBinding searchLayout;

  @NonNull
  public final MainToolbar toolbar;

  private ActivityTopicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView container,
      @NonNull IncludeTopicSearchLayoutBinding searchLayout, @NonNull MainToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The resource id is search_layout while the field is searchLayout. The lookup depends only
      // on the resource id.
      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included tree, and any failure there happens
      // before the toolbar is looked up.
      IncludeTopicSearchLayoutBinding binding_searchLayout = IncludeTopicSearchLayoutBinding.bind(searchLayout);

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all three parts present. The root must be a LinearLayoutCompat for the
      // cast to succeed.
      return new ActivityTopicBinding((LinearLayoutCompat) rootView, container,
          binding_searchLayout, toolbar);
    }
    // id holds whichever of the three lookups returned null, so the message names exactly that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
