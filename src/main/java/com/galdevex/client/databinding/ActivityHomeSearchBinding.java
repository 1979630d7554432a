/*
 * Binds the activity_home_search layout and keeps typed references to a TextView, a FrameLayout,
 * an AppCompatEditText and two ImageViews. inflate creates the tree and calls bind. bind resolves
 * the five ids in order and leaves id at the failing one, so the thrown NullPointerException can
 * name it. The fields are public and final, set once through the private constructor that only
 * bind calls.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Each public field maps one layout id to a typed view; the root is private and reached through
 * getRoot.
 */
public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearEdit;

  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull FrameLayout container, @NonNull AppCompatEditText edit, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearEdit) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.container = container;
    this.edit = edit;
    this.ivBack = ivBack;
    this.ivClearEdit = ivClearEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the root stays unattached. The root is attached just
    // after only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; its value when control leaves the labeled block is the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearEdit;
      ImageView ivClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEdit == null) {
        break missingId;
      }

      // Arguments follow constructor order, and the two ImageViews share a type, so only their
      // position keeps ivBack and ivClearEdit apart.
      return new ActivityHomeSearchBinding((LinearLayout) rootView, btnSearch, container, edit,
          ivBack, ivClearEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
