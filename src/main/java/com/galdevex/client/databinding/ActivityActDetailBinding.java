/*
 * Binds the activity_act_detail layout, a LinearLayoutCompat root holding a fragment container and
 * a MainToolbar. Either inflate overload inflates the layout and hands its root to bind. bind
 * finds container and then toolBar by id, and stops at the first absent one with a
 * NullPointerException that names it.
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

public final class ActivityActDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final MainToolbar toolBar;

  private ActivityActDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView container, @NonNull MainToolbar toolBar) {
    this.rootView = rootView;
    this.container = container;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is set the root is added afterward, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so if both views are absent the error names container, the
    // first one checked.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MainToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Needs the root view to be a LinearLayoutCompat, or the cast throws.
      return new ActivityActDetailBinding((LinearLayoutCompat) rootView, container, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
