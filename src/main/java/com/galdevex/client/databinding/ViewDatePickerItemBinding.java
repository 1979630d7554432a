/*
 * Binds the view_date_picker_item layout, whose only required child is the TextView with id tvDay.
 * bind finds it under a given root; inflate first attaches the layout to a parent and then binds
 * that parent. If tvDay is absent, a NullPointerException naming the id is thrown.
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

public final class ViewDatePickerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDay;

  private ViewDatePickerItemBinding(@NonNull View rootView, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_date_picker_item, parent);
    // The parent itself becomes the root, so getRoot returns the caller's parent.
    return bind(parent);
  }

  @NonNull
  public static ViewDatePickerItemBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Reached only when tvDay was found, so the field is never null.
      return new ViewDatePickerItemBinding(rootView, tvDay);
    }
    // This line is reached only when tvDay is absent. The message names it in full, as
    // "com.galdevex.client:id/tvDay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
