/*
 * Binds the view_talent_condition layout: a ProgressBar and three TextViews, tvIndex, tvName and
 * tvProgress. inflate takes a required parent, inflates the layout into it, and hands the parent
 * to bind as the root. bind resolves the four ids in order. It returns a holder with every view as
 * a public final field, or throws a NullPointerException naming the first id that is missing.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class ViewTalentConditionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  private ViewTalentConditionBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvIndex, @NonNull TextView tvName, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTalentConditionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with message "parent" when none is supplied, since the parent
    // becomes the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_talent_condition, parent);
    // The layout's views were attached to parent by the call above, which is why parent, not a
    // fresh root, is searched.
    return bind(parent);
  }

  @NonNull
  public static ViewTalentConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressBar is checked first. If it is missing, the error names it even when the text
      // views are also absent.
      id = R.id.progressBar;
      // A view found under this id that is not a ProgressBar throws ClassCastException here.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ViewTalentConditionBinding(rootView, progressBar, tvIndex, tvName, tvProgress);
    }
    // The failed step's id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
