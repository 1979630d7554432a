/*
 * Gives typed access to a LinearLayout-rooted view tree with one required TextView child. bind
 * finds that child by id and reuses the root itself as the second exposed view. Both inflate
 * overloads end in bind, so a missing tvRobotGuide always fails with a NullPointerException that
 * names its resource.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class IncludeMainRobotGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRobotGuide;

  @NonNull
  public final LinearLayout viewRobotGuide;

  private IncludeMainRobotGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRobotGuide, @NonNull LinearLayout viewRobotGuide) {
    this.rootView = rootView;
    this.tvRobotGuide = tvRobotGuide;
    this.viewRobotGuide = viewRobotGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainRobotGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainRobotGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens in the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_main_robot_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainRobotGuideBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // tvRobotGuide is the only lookup, so it is the only id this method can report as missing.
    missingId: {
      id = R.id.tvRobotGuide;
      TextView tvRobotGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotGuide == null) {
        break missingId;
      }

      // viewRobotGuide is the root itself rather than a child, so it and getRoot refer to the same
      // LinearLayout. A root of any other type throws ClassCastException at this cast.
      LinearLayout viewRobotGuide = (LinearLayout) rootView;

      return new IncludeMainRobotGuideBinding((LinearLayout) rootView, tvRobotGuide,
          viewRobotGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
