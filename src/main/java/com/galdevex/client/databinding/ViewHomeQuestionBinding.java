/*
 * Binds view_home_question, whose root is a LinearLayout and which exposes no child views. inflate
 * builds the layout, adds it to a parent only on request, and bind wraps the root, so getRoot is
 * the only way to reach the views.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.client.R;

public final class ViewHomeQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHomeQuestionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; attach getRoot elsewhere to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_question, parent, false);
    // Calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeQuestionBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check and the cast below are bind's only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed in is not a LinearLayout.
    return new ViewHomeQuestionBinding((LinearLayout) rootView);
  }
}
