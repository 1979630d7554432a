/*
 * Binds the activity_other_account layout, whose root is a LinearLayout, to typed references to
 * its itemWX, toolbar and tvWXAccount descendants. Both inflate overloads inflate the layout
 * resource and finish in bind. bind checks the three ids in that order. It either returns a holder
 * of all four views or throws naming the first id it did not find.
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

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

public final class ActivityOtherAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemWX;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final TextView tvWXAccount;

  private ActivityOtherAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemWX, @NonNull MainToolbar toolbar,
      @NonNull TextView tvWXAccount) {
    this.rootView = rootView;
    this.itemWX = itemWX;
    this.toolbar = toolbar;
    this.tvWXAccount = tvWXAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false at this call so that inflate returns the new layout root rather than
    // parent, which bind needs. The addView below gives the same attached result when it is
    // requested.
    View root = inflater.inflate(R.layout.activity_other_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemWX;
      LinearLayout itemWX = ViewBindings.findChildViewById(rootView, id);
      if (itemWX == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvWXAccount;
      TextView tvWXAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWXAccount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so a root of any other type raises
      // ClassCastException even after all three children were found.
      return new ActivityOtherAccountBinding((LinearLayout) rootView, itemWX, toolbar,
          tvWXAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
