/*
 * Binds the fragment_post_sort layout, whose LinearLayoutCompat root holds two TextView controls
 * and a FrameLayout container. bind looks up the three children in a fixed order and builds the
 * binding only when all are present; the inflate overloads create the tree and end in bind.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.fragment_post_sort with a LinearLayoutCompat root;
 * every child view is required.
 */
public final class FragmentPostSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnHot;

  @NonNull
  public final TextView btnTime;

  @NonNull
  public final FrameLayout container;

  /**
   * Private; bind is the only caller, so every field is non-null.
   */
  private FragmentPostSortBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnHot,
      @NonNull TextView btnTime, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.btnHot = btnHot;
    this.btnTime = btnTime;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root; the addView below attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is btnHot, btnTime, container; with btnTime and container both missing, the
      // break happens at btnTime and that id is reported.
      id = R.id.btnHot;
      TextView btnHot = ViewBindings.findChildViewById(rootView, id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.btnTime;
      TextView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast requires LinearLayoutCompat; a plain LinearLayout root would throw
      // ClassCastException, since LinearLayoutCompat does not extend LinearLayout.
      return new FragmentPostSortBinding((LinearLayoutCompat) rootView, btnHot, btnTime, container);
    }
    // Reached only on a failed lookup, with id holding that view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
