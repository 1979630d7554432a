/*
 * Holds typed references to the close container, the recycler, the title layout and the cancel
 * text of the service-scope dialog layout. Both inflate methods funnel into bind, which resolves
 * the four children by id and constructs the binding only when every one is present.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialogServiceScopeBinding implements ViewBinding {
  /**
   * The layout's own root view, returned unchanged by getRoot; the public fields below are its
   * descendants as found at bind time.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat close;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvCancel;

  private DialogServiceScopeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat close, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.close = close;
    this.recycler = recycler;
    this.titleLayout = titleLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot, letting parent supply layout parameters only;
   * the optional addView afterwards needs a non-null parent.
   */
  @NonNull
  public static DialogServiceScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_service_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceScopeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, on a break, it names the view that was
      // missing; e.g. a layout lacking title_layout reports that id, not recycler.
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

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires the root element of the layout to be a LinearLayoutCompat, otherwise the cast
      // throws ClassCastException.
      return new DialogServiceScopeBinding((LinearLayoutCompat) rootView, close, recycler,
          titleLayout, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
