/*
 * Binds popup_content_layout so callers can reach the popup's title and content TextViews without
 * their own lookups. Either inflate overload inflates the layout, optionally attaches it, and then
 * defers to bind. bind resolves both ids against the root, returning a binding whose fields are
 * non-null or throwing NullPointerException with the first missing id's resource name.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * View binding for {@code R.layout.popup_content_layout}.
 */
public final class PopupContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView popContent;

  @NonNull
  public final TextView popTitle;

  private PopupContentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView popContent, @NonNull TextView popTitle) {
    this.rootView = rootView;
    this.popContent = popContent;
    this.popTitle = popTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.popup_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContentLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // pop_content is checked before pop_title, so when both are absent the error reports
    // pop_content. A successful pass falls through to the return and never reaches the throw.
    missingId: {
      id = R.id.pop_content;
      TextView popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, because getRoot returns it as that type.
      return new PopupContentLayoutBinding((LinearLayoutCompat) rootView, popContent, popTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
