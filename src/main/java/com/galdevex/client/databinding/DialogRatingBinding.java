/*
 * Binds dialog_rating, a FrameLayout root holding a FlexboxLayout, a RatingBar and three
 * TextViews. inflate builds the tree and delegates to bind, which requires boxLayout, btnSubmit,
 * ratingBar, tvClose and tvRating in that order. If any is absent, bind throws naming the first
 * one missing.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.example.ratingbar.RatingBar;
import com.google.android.flexbox.FlexboxLayout;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under this id must be a FlexboxLayout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FlexboxLayout boxLayout;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Typed as the imported RatingBar rather than android.widget.RatingBar, so the view with id
   * ratingBar must be of that class.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvRating;

  private DialogRatingBinding(@NonNull FrameLayout rootView, @NonNull FlexboxLayout boxLayout,
      @NonNull TextView btnSubmit, @NonNull RatingBar ratingBar, @NonNull TextView tvClose,
      @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.btnSubmit = btnSubmit;
    this.ratingBar = ratingBar;
    this.tvClose = tvClose;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, which keeps root as the
    // layout's own top view; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.boxLayout;
      FlexboxLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root must be a FrameLayout.
      return new DialogRatingBinding((FrameLayout) rootView, boxLayout, btnSubmit, ratingBar,
          tvClose, tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
