/*
 * Wraps R.layout.item_rating_label, whose root is itself a CheckedTextView with no children to
 * look up, so bind performs no id search. The root serves as both the binding's root and its
 * labelName field.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.client.R;

public final class ItemRatingLabelBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView, exposed under a name for callers.
   */
  @NonNull
  public final CheckedTextView labelName;

  private ItemRatingLabelBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView labelName) {
    this.rootView = rootView;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_label, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingLabelBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so this check is what keeps a binding from holding null
    // fields; the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CheckedTextView throws ClassCastException here, before the binding is
    // built.
    CheckedTextView labelName = (CheckedTextView) rootView;

    return new ItemRatingLabelBinding((CheckedTextView) rootView, labelName);
  }
}
