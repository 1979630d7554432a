/*
 * Gives typed access to a ConstraintLayout-rooted view tree with an AppCompatEditText, an
 * ImageView and an AppCompatTextView as required children. Both inflate overloads hand the new
 * tree to bind, which can also be called on an existing root. bind resolves the three children in
 * order and constructs the object only when all are present; otherwise it throws and names the
 * first id it could not find.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class IncludeSearchMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final ImageView ivClearEdit;

  @NonNull
  public final AppCompatTextView search;

  private IncludeSearchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edit, @NonNull ImageView ivClearEdit,
      @NonNull AppCompatTextView search) {
    this.rootView = rootView;
    this.edit = edit;
    this.ivClearEdit = ivClearEdit;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps inflation from attaching the tree; only the addView below
    // attaches it, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The order is edit, ivClearEdit, search. For example, if only search is missing, the first
    // two lookups succeed, id is then set to R.id.search, and that name ends up in the exception.
    missingId: {
      id = R.id.edit;
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ivClearEdit;
      ImageView ivClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEdit == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three children have been found.
      return new IncludeSearchMainBinding((ConstraintLayout) rootView, edit, ivClearEdit, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
