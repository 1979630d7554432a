/*
 * Binds the item_vote_time_text layout, a FrameLayout root with one text view child. inflate
 * creates the tree and passes the root to bind, which finds the text view by ID and wraps both in
 * an immutable holder, or throws if the child is absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ItemVoteTimeTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textViews;

  /**
   * Only bind calls this, after the lookup succeeds, so textViews is never null.
   */
  private ItemVoteTimeTextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView textViews) {
    this.rootView = rootView;
    this.textViews = textViews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteTimeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vote_time_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteTimeTextBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.textViews;
      AppCompatTextView textViews = ViewBindings.findChildViewById(rootView, id);
      if (textViews == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new ItemVoteTimeTextBinding((FrameLayout) rootView, textViews);
    }
    // Only one lookup exists, so id here is always R.id.textViews, and the message ends with a
    // name of the form package:id/textViews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
