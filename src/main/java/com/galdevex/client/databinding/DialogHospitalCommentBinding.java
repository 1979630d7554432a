/*
 * Binds the dialog_hospital_comment layout, exposing btnPublish, tvInput and viewBottom beneath a
 * FrameLayout root. The inflate overloads always produce a fresh tree from that layout and then
 * call bind. bind resolves the three children in order and builds the binding only once all are
 * found; otherwise it throws a NullPointerException carrying the absent view's resource name. Each
 * field is final, so a binding always refers to the views it was created with.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

@SuppressWarnings("unused")
public final class DialogHospitalCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final AppCompatEditText tvInput;

  @NonNull
  public final ConstraintLayout viewBottom;

  private DialogHospitalCommentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnPublish, @NonNull AppCompatEditText tvInput,
      @NonNull ConstraintLayout viewBottom) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.tvInput = tvInput;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The covariant return type narrows the interface's View to FrameLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogHospitalCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHospitalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with false
    // it is not attached here.
    View root = inflater.inflate(R.layout.dialog_hospital_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHospitalCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnPublish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.tvInput;
      AppCompatEditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the layout's root is
      // of another type.
      return new DialogHospitalCommentBinding((FrameLayout) rootView, btnPublish, tvInput,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
