/*
 * Binds the activity_more_service layout, which has a LinearLayout root, to typed references for
 * its MySmartRefreshLayout and for a LinearLayout named serviceLayout. Every path, inflated or
 * already built, goes through bind. bind looks up refresh first and serviceLayout second and stops
 * at the first one that is absent, so the error names the earliest missing view in that order. The
 * public fields are final and are all set before the constructor returns.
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

import com.galdevex.client.R;
import com.solvinia.widget.MySmartRefreshLayout;

public final class ActivityMoreServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySmartRefreshLayout refresh;

  /**
   * Has the same type as the root but is a separate descendant, found by R.id.serviceLayout.
   */
  @NonNull
  public final LinearLayout serviceLayout;

  private ActivityMoreServiceBinding(@NonNull LinearLayout rootView,
      @NonNull MySmartRefreshLayout refresh, @NonNull LinearLayout serviceLayout) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.serviceLayout = serviceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so bind always gets the layout root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_more_service, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreServiceBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is in progress, so the code after the block can report exactly that
    // view when it is missing.
    missingId: {
      id = R.id.refresh;
      MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // raised instead of the missing-ID error.
      return new ActivityMoreServiceBinding((LinearLayout) rootView, refresh, serviceLayout);
    }
    // Runs only when a lookup returned null. At that point id still holds that lookup's ID, for
    // example R.id.serviceLayout when refresh was found but serviceLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
