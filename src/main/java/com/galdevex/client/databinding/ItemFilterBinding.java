/*
 * Binds the item_filter layout, exposing its LinearLayoutCompat root twice, as getRoot and as
 * itemRootView, plus one text view found under tag_name. bind does the single lookup and throws a
 * NullPointerException naming tag_name when that child is absent.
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

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; it is taken from the root itself, not searched for.
   */
  @NonNull
  public final LinearLayoutCompat itemRootView;

  @NonNull
  public final AppCompatTextView tagName;

  private ItemFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemRootView, @NonNull AppCompatTextView tagName) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching happens via addView after inflation, so a true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException
      // even though id is not yet set.
      LinearLayoutCompat itemRootView = (LinearLayoutCompat) rootView;

      id = R.id.tag_name;
      AppCompatTextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new ItemFilterBinding((LinearLayoutCompat) rootView, itemRootView, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
