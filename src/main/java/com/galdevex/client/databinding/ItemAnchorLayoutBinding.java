/*
 * Gives typed access to a LinearLayoutCompat-rooted view tree with two required AppCompatTextView
 * children. Both inflate overloads create the tree and then call bind, which can also be used on a
 * root that already exists. bind finds both children by id in a fixed order and either builds the
 * object or throws, naming the first missing id.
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

public final class ItemAnchorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView anchorIndicator;

  @NonNull
  public final AppCompatTextView anchorText;

  private ItemAnchorLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView anchorIndicator, @NonNull AppCompatTextView anchorText) {
    this.rootView = rootView;
    this.anchorIndicator = anchorIndicator;
    this.anchorText = anchorText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without being attached; the following addView attaches it only when
    // asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_anchor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // anchor_indicator is checked before anchor_text. For example, if only anchor_text is absent,
    // id holds R.id.anchor_text at the break, and that name goes into the message.
    missingId: {
      id = R.id.anchor_indicator;
      AppCompatTextView anchorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (anchorIndicator == null) {
        break missingId;
      }

      id = R.id.anchor_text;
      AppCompatTextView anchorText = ViewBindings.findChildViewById(rootView, id);
      if (anchorText == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayoutCompat.
      return new ItemAnchorLayoutBinding((LinearLayoutCompat) rootView, anchorIndicator,
          anchorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
