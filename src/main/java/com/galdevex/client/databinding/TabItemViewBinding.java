/*
 * Binds the tab_item_view layout, holding a badge view and a text view under a LinearLayoutCompat
 * root. Callers inflate through one of the inflate methods, or call bind on an already-inflated
 * root; both paths go through bind's id lookups. The resulting object keeps only references to
 * existing views and adds no state of its own.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * View binding for {@code R.layout.tab_item_view}.
 */
public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed only as View, so callers get no text or image API from it without a cast.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final AppCompatTextView content;

  private TabItemViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull View badge,
      @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.badge = badge;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // badge is looked up first, then content; a null from either lookup jumps past the return to
    // build the error message from whichever id was last assigned.
    missingId: {
      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById is generic, so the result is typed as AppCompatTextView without a cast
      // at this call.
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat.
      return new TabItemViewBinding((LinearLayoutCompat) rootView, badge, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
