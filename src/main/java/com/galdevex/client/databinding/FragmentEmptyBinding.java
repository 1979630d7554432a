/*
 * Binds fragment_empty, whose only required child is an included layout with the id emptyView, and
 * stores that child as a nested EmptyLayoutBinding instead of a raw View. inflate delegates to
 * bind, which finds the include, binds it, and wraps both the root and the nested binding.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * Binding for R.layout.fragment_empty with a FrameLayout root;
 * every child view is required.
 */
public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayoutBinding emptyView;

  private FragmentEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayoutBinding emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      // The include is fetched as a plain View and passed to EmptyLayoutBinding.bind. An exception
      // thrown by that call is not caught here, so it leaves this method without reaching the
      // message below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentEmptyBinding((FrameLayout) rootView, binding_emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
