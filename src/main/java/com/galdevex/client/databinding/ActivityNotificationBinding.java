/*
 * Binds the activity_notification layout to typed view references. Inflating turns the layout into
 * a view tree and hands its root to bind. bind finds the itemGroupView and mainToolbar descendants
 * and stores them, with the LinearLayout root, in a holder whose fields are final. A holder is
 * built only after both lookups succeed.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemGroupView;

  @NonNull
  public final MainToolbar mainToolbar;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGroupView, @NonNull MainToolbar mainToolbar) {
    this.rootView = rootView;
    this.itemGroupView = itemGroupView;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit it, while attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still naming that view, so the error below
    // reports the first absent view in lookup order.
    missingId: {
      id = R.id.itemGroupView;
      LinearLayout itemGroupView = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupView == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((LinearLayout) rootView, itemGroupView, mainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
