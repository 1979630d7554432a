/*
 * Gives typed access to the fragment_city layout, whose FrameLayout root holds a LettersBar and a
 * RecyclerView. inflate builds the tree and calls bind, which checks both children before building
 * the holder.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lettersbar.LettersBar;
import com.galdevex.client.R;

public final class FragmentCityBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings here, the root is a FrameLayout, so getRoot and the cast in bind
   * use that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LettersBar lettersBar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentCityBinding(@NonNull FrameLayout rootView, @NonNull LettersBar lettersBar,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.lettersBar = lettersBar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so this call returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lettersBar is looked up before recycler; if it is absent, the exception names it and
      // recycler is not searched.
      id = R.id.lettersBar;
      LettersBar lettersBar = ViewBindings.findChildViewById(rootView, id);
      if (lettersBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException even though
      // both children were found.
      return new FragmentCityBinding((FrameLayout) rootView, lettersBar, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
