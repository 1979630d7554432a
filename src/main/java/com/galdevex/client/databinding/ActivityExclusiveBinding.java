/*
 * Binds the activity_exclusive layout, holding a MainToolbar, a TextView and a ViewStub as typed
 * fields beside the LinearLayout root. Instances come only from bind, reached directly or through
 * either inflate overload. bind resolves the three ids in declaration order and stops at the first
 * one that is not found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.selvenor.widget.MainToolbar;

/**
 * Binding for R.layout.activity_exclusive with a LinearLayout root;
 * every child view is required.
 */
public final class ActivityExclusiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final TextView tvPhone;

  /**
   * A ViewStub removes itself from its parent when inflated, so this field keeps pointing at the
   * stub itself. The view it produces is the value returned by the stub's inflate call.
   */
  @NonNull
  public final ViewStub viewStub;

  private ActivityExclusiveBinding(@NonNull LinearLayout rootView, @NonNull MainToolbar mainToolbar,
      @NonNull TextView tvPhone, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.tvPhone = tvPhone;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExclusiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The stub can be found only while it is still in the tree. bind must therefore run before
      // the stub is inflated; otherwise this lookup returns null and bind throws.
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new ActivityExclusiveBinding((LinearLayout) rootView, mainToolbar, tvPhone, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
