/*
 * Binds the view_talent_tab layout: two TextViews, tv1 and tv2, and a plain View vIndicator. The
 * single inflate form requires a parent, inflates into it and binds the parent, so getRoot is the
 * caller's container. bind resolves tv1, tv2 and vIndicator in order. It returns them in a holder
 * or throws a NullPointerException with the first missing id's resource name.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class ViewTalentTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View vIndicator;

  private ViewTalentTabBinding(@NonNull View rootView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull View vIndicator) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTalentTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_talent_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTalentTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written before its lookup, so the break below leaves id naming the absent view,
      // for example tv2 when tv1 exists but tv2 does not.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new ViewTalentTabBinding(rootView, tv1, tv2, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block stops at the first null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
