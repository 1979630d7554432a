/*
 * Binds topic_more_header, exposing its inner ll_layout container. Both inflate overloads route
 * through bind, which either finds that single required child or throws a NullPointerException
 * naming the id. The root and the child are both typed as LinearLayoutCompat.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * View binding for {@code R.layout.topic_more_header}.
 */
public final class TopicMoreHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llLayout;

  private TopicMoreHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llLayout) {
    this.rootView = rootView;
    this.llLayout = llLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses null as the parent, so no layout params come from a container and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicMoreHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the throw can name the view that was not found.
    int id;
    // With only one required view, the block either returns at the end or breaks after the single
    // failed lookup.
    missingId: {
      id = R.id.ll_layout;
      LinearLayoutCompat llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, the type the layout root must have.
      return new TopicMoreHeaderBinding((LinearLayoutCompat) rootView, llLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
