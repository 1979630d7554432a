/*
 * Gives typed access to a LinearLayoutCompat-rooted view tree that holds one required
 * AppCompatEditText. bind finds that child by id and also exposes the root itself as llSearch.
 * Both inflate overloads end in bind, so a tree without et_search always ends in a
 * NullPointerException that names that id.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class IncludeTopicSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayoutCompat llSearch;

  private IncludeTopicSearchLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayoutCompat llSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree; attachment happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_topic_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopicSearchLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // et_search is the only id looked up, so it is the only one that can be reported as missing.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // llSearch is the root, not a child, so it is the same object that getRoot returns; a root
      // that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat llSearch = (LinearLayoutCompat) rootView;

      return new IncludeTopicSearchLayoutBinding((LinearLayoutCompat) rootView, etSearch, llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
