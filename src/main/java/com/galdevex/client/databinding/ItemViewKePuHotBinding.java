/*
 * Binds the item_view_ke_pu_hot layout, rooted in a LinearLayout, to three ViewKePuItem children.
 * inflate builds the tree and passes its root to bind. bind looks up itemViewHot1, itemViewHot2
 * and itemViewHot3 in that order and creates the holder only if all three are present. The fields
 * are final and set once, so callers can use them without null checks.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.widget.ViewKePuItem;

public final class ItemViewKePuHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds whatever view carries R.id.itemViewHot1. The three fields differ only by ID, so
   * which item appears where depends on the layout, not on this class.
   */
  @NonNull
  public final ViewKePuItem itemViewHot1;

  @NonNull
  public final ViewKePuItem itemViewHot2;

  @NonNull
  public final ViewKePuItem itemViewHot3;

  /**
   * Only bind calls this, with the three items in ID order 1, 2, 3. Because they share one type,
   * passing them in another order would still compile.
   */
  private ItemViewKePuHotBinding(@NonNull LinearLayout rootView,
      @NonNull ViewKePuItem itemViewHot1, @NonNull ViewKePuItem itemViewHot2,
      @NonNull ViewKePuItem itemViewHot3) {
    this.rootView = rootView;
    this.itemViewHot1 = itemViewHot1;
    this.itemViewHot2 = itemViewHot2;
    this.itemViewHot3 = itemViewHot3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewKePuHotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewKePuHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent is done separately below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_view_ke_pu_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewKePuHotBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.itemViewHot1;
      ViewKePuItem itemViewHot1 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewHot1 == null) {
        break missingId;
      }

      id = R.id.itemViewHot2;
      ViewKePuItem itemViewHot2 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewHot2 == null) {
        break missingId;
      }

      id = R.id.itemViewHot3;
      ViewKePuItem itemViewHot3 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewHot3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ItemViewKePuHotBinding((LinearLayout) rootView, itemViewHot1, itemViewHot2,
          itemViewHot3);
    }
    // For example, if itemViewHot1 is found and itemViewHot2 is not, id still equals
    // R.id.itemViewHot2 and the exception names it. itemViewHot3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
