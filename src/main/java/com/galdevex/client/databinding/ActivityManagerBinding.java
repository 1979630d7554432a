/*
 * Binds the activity_manager layout, holding a FrameLayout, a RadioGroup and a TextView from under
 * a LinearLayout root. inflate makes the tree and calls bind. bind resolves container, tabLayout
 * and toolbarStatistical in that order and constructs the binding only when all three are found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.activity_manager with a LinearLayout root;
 * every child view is required.
 */
public final class ActivityManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The lookup in bind assigns this id's view to a RadioGroup, so that view must be a RadioGroup
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final RadioGroup tabLayout;

  @NonNull
  public final TextView toolbarStatistical;

  private ActivityManagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull RadioGroup tabLayout, @NonNull TextView toolbarStatistical) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.toolbarStatistical = toolbarStatistical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but left detached. addView attaches it only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RadioGroup tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarStatistical;
      TextView toolbarStatistical = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatistical == null) {
        break missingId;
      }

      return new ActivityManagerBinding((LinearLayout) rootView, container, tabLayout,
          toolbarStatistical);
    }
    // Only reached by a break, with id set to whichever of the three lookups returned null first.
    // For example, id is tabLayout when container was found but tabLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
