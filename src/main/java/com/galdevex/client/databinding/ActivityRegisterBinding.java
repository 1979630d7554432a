/*
 * Binds the registration layout, which has a LinearLayout root, to a FrameLayout container, a
 * MainToolbar and a TextView named tvStep. inflate creates the views and passes the root to bind.
 * bind resolves container, then mainToolbar, then tvStep. It either returns a holder with all
 * three set or throws a NullPointerException naming the first one absent. The container is bound
 * only as a FrameLayout, and any content placed in it is not referenced here.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.selvenor.widget.MainToolbar;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final TextView tvStep;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull MainToolbar mainToolbar, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.container = container;
    this.mainToolbar = mainToolbar;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so bind sees the layout root; the optional parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error code, with id still holding the ID that was
    // searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      // Example: container and mainToolbar are found but tvStep is null, so id is R.id.tvStep and
      // the message names tvStep.
      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityRegisterBinding((LinearLayout) rootView, container, mainToolbar, tvStep);
    }
    // getResourceName expands the failing ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
