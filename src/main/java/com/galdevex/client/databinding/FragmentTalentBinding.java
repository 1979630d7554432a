/*
 * Keeps final references to the btnOK text view and the conditionGroup LinearLayout of the talent
 * layout. The inflate overloads inflate the layout and pass its root to bind, which requires both
 * children and only then builds the instance.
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

/**
 * Binding for R.layout.fragment_talent with a LinearLayout root;
 * every child view is required.
 */
public final class FragmentTalentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOK;

  /**
   * A LinearLayout nested under the root, separate from rootView though both share that type.
   */
  @NonNull
  public final LinearLayout conditionGroup;

  private FragmentTalentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOK,
      @NonNull LinearLayout conditionGroup) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.conditionGroup = conditionGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalentBinding bind(@NonNull View rootView) {
    int id;
    // btnOK is searched first. A missing btnOK stops the search before conditionGroup is checked,
    // and btnOK's id is reported.
    missingId: {
      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.conditionGroup;
      LinearLayout conditionGroup = ViewBindings.findChildViewById(rootView, id);
      if (conditionGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns; any other root type throws
      // ClassCastException.
      return new FragmentTalentBinding((LinearLayout) rootView, btnOK, conditionGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
