/*
 * Binds the view_month_picker layout: two ImageViews, btnLastMonth and btnNextMonth, and the
 * TextView tvMonth. Its only inflate form requires a parent, inflates the layout into it and binds
 * the parent. As a result getRoot returns the caller's own container, not a new view. bind
 * resolves the three ids in declaration order and throws on the first one absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class ViewMonthPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnLastMonth;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final TextView tvMonth;

  private ViewMonthPickerBinding(@NonNull View rootView, @NonNull ImageView btnLastMonth,
      @NonNull ImageView btnNextMonth, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnLastMonth = btnLastMonth;
    this.btnNextMonth = btnNextMonth;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the new views, so they are already
    // inside parent when bind searches it.
    inflater.inflate(R.layout.view_month_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMonthPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both btnNextMonth and tvMonth are missing, the error names
    // btnNextMonth, because the block exits at the first null.
    missingId: {
      id = R.id.btnLastMonth;
      ImageView btnLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnLastMonth == null) {
        break missingId;
      }

      id = R.id.btnNextMonth;
      ImageView btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ViewMonthPickerBinding(rootView, btnLastMonth, btnNextMonth, tvMonth);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
