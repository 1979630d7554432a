/*
 * Wraps the inflated dialog_consult_layout tree and holds direct references to its root and its
 * one required child, a ConsultView. Callers get an instance in one of two ways: through inflate,
 * which inflates the layout and hands the result to bind, or through bind on a tree they already
 * have. bind fails fast with a NullPointerException naming the absent id when the child is not
 * found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.widget.ConsultView;

@SuppressWarnings("unused")
public final class DialogConsultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConsultView consultView;

  private DialogConsultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsultView consultView) {
    this.rootView = rootView;
    this.consultView = consultView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. Attaching is done just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_consult_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.consult_view;
      ConsultView consultView = ViewBindings.findChildViewById(rootView, id);
      if (consultView == null) {
        break missingId;
      }

      return new DialogConsultLayoutBinding((ConstraintLayout) rootView, consultView);
    }
    // The name reads as package:type/entry, e.g. "com.galdevex.client:id/consult_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
