/*
 * Binds dialog_post_comment, a FrameLayout root containing the TextView btnPublish, the EditText
 * tvInput and the ConstraintLayout viewBottom. Callers can get a binding from inflate, which
 * builds the tree and calls bind, or they can call bind directly on an existing view. bind checks
 * each id in turn and fails with a NullPointerException naming the first one absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialogPostCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPublish;

  /**
   * Typed as EditText, so the view with id tvInput in the layout has to be an EditText, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvInput;

  @NonNull
  public final ConstraintLayout viewBottom;

  private DialogPostCommentBinding(@NonNull FrameLayout rootView, @NonNull TextView btnPublish,
      @NonNull EditText tvInput, @NonNull ConstraintLayout viewBottom) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.tvInput = tvInput;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached first; the optional addView below does the attaching, so the
    // binding's root stays the layout's top view.
    View root = inflater.inflate(R.layout.dialog_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnPublish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      // Checked second, so it is reported only when btnPublish was found.
      id = R.id.tvInput;
      EditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogPostCommentBinding((FrameLayout) rootView, btnPublish, tvInput, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
