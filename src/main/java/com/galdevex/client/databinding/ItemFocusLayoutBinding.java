/*
 * Binds the item_focus_layout layout: a ConstraintLayout root holding a shapeable image sivHeader,
 * an image view tvFocus and two text views, tvName and tvWorks. inflate creates the tree and
 * defers to bind, which looks up the four children one after another. Each lookup reassigns id
 * before searching, so the first absent view stops the chain and its id reaches the error message;
 * later views are not searched.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFocusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivHeader;

  /**
   * Despite its prefix, tvFocus is an AppCompatImageView, and bind looks it up as one.
   */
  @NonNull
  public final AppCompatImageView tvFocus;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvWorks;

  private ItemFocusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivHeader, @NonNull AppCompatImageView tvFocus,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvWorks) {
    this.rootView = rootView;
    this.sivHeader = sivHeader;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvWorks = tvWorks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_focus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that was not found.
    int id;
    missingId: {
      // Order matters only for the error. If sivHeader is present but tv_focus and tv_name are
      // both absent, id holds R.id.tv_focus at the break, so only tv_focus is named.
      id = R.id.siv_header;
      ShapeableImageView sivHeader = ViewBindings.findChildViewById(rootView, id);
      if (sivHeader == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      AppCompatImageView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_works;
      AppCompatTextView tvWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvWorks == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a ConstraintLayout for the
      // cast.
      return new ItemFocusLayoutBinding((ConstraintLayout) rootView, sivHeader, tvFocus, tvName,
          tvWorks);
    }
    // Produces the full name, for example package:id/tv_works when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
