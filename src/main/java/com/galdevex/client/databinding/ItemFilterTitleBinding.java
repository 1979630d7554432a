/*
 * Binds the item_filter_title layout, a RelativeLayout root containing the text view itemTitle.
 * inflate creates the views and returns the result of bind. bind finds itemTitle, casts the root
 * and wraps both; if itemTitle is absent it throws a NullPointerException whose message carries
 * the resource name.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ItemFilterTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemTitle;

  private ItemFilterTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_title, parent, false);
    // Adding after inflation keeps the returned root the layout's own RelativeLayout. A null
    // parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemFilterTitleBinding((RelativeLayout) rootView, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a layout or resource error, so callers that catch
    // only other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
