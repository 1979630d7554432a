/*
 * Binds the phone editing screen layout to typed references. Its views are phone and code inputs,
 * a delete image, the btnGet, save and tvTime text views, and a toolbar. inflate builds the tree
 * from R.layout.activity_edit_phone and passes its root to bind. bind looks up the seven views by
 * id in declaration order and stores them with the root. If any view is absent, binding stops at
 * the first gap with a NullPointerException naming that id. The root must be a ConstraintLayout.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

public final class ActivityEditPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * btnGet and save are typed as plain TextView, not buttons, so only TextView methods are
   * reachable through these fields.
   */
  @NonNull
  public final TextView btnGet;

  @NonNull
  public final AppCompatEditText edtCode;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final TextView save;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final TextView tvTime;

  /**
   * edtCode and edtPhone share a type, as do btnGet, save and tvTime. Swapping arguments within
   * either group compiles but binds the wrong view.
   */
  private ActivityEditPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull TextView btnGet, @NonNull AppCompatEditText edtCode,
      @NonNull AppCompatEditText edtPhone, @NonNull TextView save, @NonNull MainToolbar toolbar,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnGet = btnGet;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.save = save;
    this.toolbar = toolbar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the layout's ConstraintLayout for bind. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoneBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGet;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.edtCode;
      AppCompatEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityEditPhoneBinding((ConstraintLayout) rootView, btnDelete, btnGet, edtCode,
          edtPhone, save, toolbar, tvTime);
    }
    // Example: with btnDelete and btnGet found but edtCode missing, id is R.id.edtCode here, and
    // the later edtPhone lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
