/*
 * Wraps the fragment_ins_tab layout, a LinearLayout root holding a frame container and a linear
 * menu group, and exposes both children as final fields. The two inflate overloads funnel into
 * bind, and bind either returns a fully populated binding or throws naming the first child it
 * could not find.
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

public final class FragmentInsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout menuGroup;

  private FragmentInsTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout menuGroup) {
    this.rootView = rootView;
    this.container = container;
    this.menuGroup = menuGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, then adds it to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ins_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menuGroup;
      LinearLayout menuGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuGroup == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout; any other root type throws
      // ClassCastException even when both children were found.
      return new FragmentInsTabBinding((LinearLayout) rootView, container, menuGroup);
    }
    // Reached only after a lookup returned null; getResourceName turns the int id into its
    // package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
