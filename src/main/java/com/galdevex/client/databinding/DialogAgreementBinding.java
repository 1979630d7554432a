/*
 * Binds dialog_agreement, a LinearLayoutCompat root with a MainToolbar, a LinearLayout container,
 * a check box and a confirm TextView. inflate builds the tree and bind resolves the four children
 * by id in field order. bind constructs the binding only when all four are present; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MainToolbar mainToolbar;

  /**
   * Declared as a plain LinearLayout, unlike the LinearLayoutCompat root. The generic lookup takes
   * this declared type, so a view of another class at that id fails with ClassCastException on
   * assignment.
   */
  @NonNull
  public final LinearLayout webContainer;

  private DialogAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnConfirm, @NonNull CheckBox checkBox, @NonNull MainToolbar mainToolbar,
      @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkBox = checkBox;
    this.mainToolbar = mainToolbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, parent must be non-null
    // before addView is called.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      // Only the id is checked here; the view found must be an instance of MainToolbar, or the
      // assignment throws ClassCastException.
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.webContainer;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayoutCompat; any other root type fails this cast.
      return new DialogAgreementBinding((LinearLayoutCompat) rootView, btnConfirm, checkBox,
          mainToolbar, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
