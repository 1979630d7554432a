/*
 * Holds typed references into the dialog_filter_foreign_layout tree: a back button with its
 * container, a close container, a title area, and a RecyclerView alongside a MySmartRefreshLayout.
 * Control runs from either inflate overload into bind. bind resolves the six children under the
 * LinearLayoutCompat root in a fixed order and stops at the first absent one. The constructor is
 * private, so bind is the only place a binding is built, and every public field is non-null once
 * it returns.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;

@SuppressWarnings("unused")
public final class DialogFilterForeignLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final LinearLayoutCompat backLayout;

  @NonNull
  public final LinearLayoutCompat close;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout titleLayout;

  private DialogFilterForeignLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton back, @NonNull LinearLayoutCompat backLayout,
      @NonNull LinearLayoutCompat close, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refresh, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.close = close;
    this.recycler = recycler;
    this.refresh = refresh;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterForeignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is inflated detached and without a
    // parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterForeignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_foreign_layout, parent, false);
    if (attachToParent) {
      // Runs after inflation with attachToRoot false, so the root is added exactly once; with
      // attachToParent true and a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterForeignLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments. For instance, if both back and
      // close are absent, the message names back because it is checked first.
      id = R.id.back;
      AppCompatButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayoutCompat backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayoutCompat close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The positional arguments must match the constructor order, since several share a type,
      // such as backLayout and close, and a swap between them would still compile.
      return new DialogFilterForeignLayoutBinding((LinearLayoutCompat) rootView, back, backLayout,
          close, recycler, refresh, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
