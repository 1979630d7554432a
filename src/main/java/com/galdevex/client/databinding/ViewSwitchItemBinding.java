/*
 * Binds the view_switch_item layout: a SwitchCompat, a TextView tvName and a plain View vClick.
 * inflate needs a parent, inflates the layout into it and binds the parent, so the parent is
 * returned by getRoot. bind resolves switch1, tvName and vClick in that order. It returns them in
 * a holder or throws a NullPointerException naming the first id not found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class ViewSwitchItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView tvName;

  /**
   * Held only as View, so any widget found under vClick is accepted without a type check.
   */
  @NonNull
  public final View vClick;

  private ViewSwitchItemBinding(@NonNull View rootView, @NonNull SwitchCompat switch1,
      @NonNull TextView tvName, @NonNull View vClick) {
    this.rootView = rootView;
    this.switch1 = switch1;
    this.tvName = tvName;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent" before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_switch_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch1;
      // A view with this id that is not a SwitchCompat causes ClassCastException at this
      // assignment instead of the missing-view error.
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vClick;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      return new ViewSwitchItemBinding(rootView, switch1, tvName, vClick);
    }
    // id still holds whichever of the three ids was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
