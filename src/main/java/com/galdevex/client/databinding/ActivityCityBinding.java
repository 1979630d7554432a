/*
 * Wraps activity_city: a LinearLayout root with btnBack and btnClean ImageViews, a btnSearch
 * TextView, a FrameLayout container and an edtSearch EditText. inflate builds the tree, and bind
 * looks the five children up by id in that order. It constructs the binding only if all five are
 * found and otherwise throws NullPointerException naming the first missing one.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ActivityCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClean;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText edtSearch;

  private ActivityCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClean, @NonNull TextView btnSearch, @NonNull FrameLayout container,
      @NonNull EditText edtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClean = btnClean;
    this.btnSearch = btnSearch;
    this.container = container;
    this.edtSearch = edtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks out with id still naming that view.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClean;
      ImageView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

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

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Reached with all five views present; the cast requires a LinearLayout root.
      return new ActivityCityBinding((LinearLayout) rootView, btnBack, btnClean, btnSearch,
          container, edtSearch);
    }
    // E.g. a missing edtSearch yields com.galdevex.client:id/edtSearch in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
