/*
 * Binds the dialog_edit layout, whose LinearLayoutCompat root holds one required TextInputEditText
 * exposed as edit. inflate always calls the inflater with attachToRoot false and adds the root to
 * parent itself when asked. It then delegates to bind, which either returns a full binding or
 * throws naming the missing id.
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
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("unused")
public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText edit;

  private DialogEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText edit) {
    this.rootView = rootView;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The lookup skips the root itself and searches its children, so an id placed on the root
      // view does not count as present.
      id = R.id.edit;
      TextInputEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      return new DialogEditBinding((LinearLayoutCompat) rootView, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is thrown as a NullPointerException rather than returned as null, so callers of bind
    // or inflate never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
