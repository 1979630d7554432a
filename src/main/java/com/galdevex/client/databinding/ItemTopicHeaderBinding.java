/*
 * Holds typed references to the item_topic_header layout: a ConstraintLayout root with a
 * LinearLayoutCompat, llLayout, and two text views, title and tvMore. Both inflate overloads
 * inflate the layout without attaching it, optionally add the root to the parent, and delegate to
 * bind, which resolves the three children before constructing the holder.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ItemTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only llLayout itself is bound; none of its own children are looked up here.
   */
  @NonNull
  public final LinearLayoutCompat llLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvMore;

  private ItemTopicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.title = title;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_header, parent, false);
    // With a true flag, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, ll_layout then title then tv_more, so a break leaves the
    // first absent one for the message; a header lacking both title and tv_more reports title.
    missingId: {
      id = R.id.ll_layout;
      LinearLayoutCompat llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemTopicHeaderBinding((ConstraintLayout) rootView, llLayout, title, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
