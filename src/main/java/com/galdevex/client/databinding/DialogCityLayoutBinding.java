/*
 * Binds the dialog_city_layout view tree, rooted at a LinearLayoutCompat, to four non-null fields:
 * a LinearLayoutCompat, two RecyclerViews and a RelativeLayout. The inflate overloads create the
 * tree, optionally add it to a parent, and then call bind. bind resolves the children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialogCityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat close;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so every instance comes from bind with all four views already resolved.
   */
  private DialogCityLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat close, @NonNull RecyclerView leftRecycler,
      @NonNull RecyclerView rightRecycler, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.close = close;
    this.leftRecycler = leftRecycler;
    this.rightRecycler = rightRecycler;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attachment is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_city_layout, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Control leaves this block early on the first null lookup; the order of lookups decides which
    // id is reported.
    missingId: {
      id = R.id.close;
      LinearLayoutCompat close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.left_recycler;
      RecyclerView leftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycler == null) {
        break missingId;
      }

      // If leftRecycler is found but this lookup fails, id is R.id.right_recycler when the break
      // happens.
      id = R.id.right_recycler;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new DialogCityLayoutBinding((LinearLayoutCompat) rootView, close, leftRecycler,
          rightRecycler, titleLayout);
    }
    // Turns the numeric id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
