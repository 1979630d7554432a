/*
 * Wraps activity_change_password: a LinearLayout root with a FrameLayout container and a
 * MainToolbar. inflate creates the views, and bind finds container, then mainToolbar, by id,
 * throwing NullPointerException with the resource name of the first one missing.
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
import com.selvenor.widget.MainToolbar;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MainToolbar mainToolbar;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull MainToolbar mainToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets this layout's root; the parent only supplies layout
    // params, and addView attaches the view if requested.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps id at the failed lookup for the message below.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, container, mainToolbar);
    }
    // E.g. a missing mainToolbar gives com.galdevex.client:id/mainToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
