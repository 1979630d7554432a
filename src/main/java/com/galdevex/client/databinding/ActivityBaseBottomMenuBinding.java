/*
 * Binds the activity_base_bottom_menu layout, a LinearLayout root holding one FrameLayout,
 * bottomMenuContent. Inflating passes the root to bind, which looks that view up by id and throws
 * a NullPointerException naming it when it is absent.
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

public final class ActivityBaseBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomMenuContent;

  private ActivityBaseBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomMenuContent) {
    this.rootView = rootView;
    this.bottomMenuContent = bottomMenuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added to parent afterward only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBottomMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomMenuContent;
      FrameLayout bottomMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuContent == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ActivityBaseBottomMenuBinding((LinearLayout) rootView, bottomMenuContent);
    }
    // Reached only after the break, when bottomMenuContent was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
