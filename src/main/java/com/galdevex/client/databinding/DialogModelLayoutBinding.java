/*
 * Holds typed references to the views of the dialog_model_layout layout, so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and hand it to bind, which
 * finds the six required children by id and then either returns a binding or throws if any is
 * absent. The instance keeps no other state: getRoot returns the LinearLayoutCompat root, and the
 * public fields point at views inside that same tree.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialogModelLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type matches the cast in bind, so a root of any
   * other type fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final LinearLayoutCompat llModel;

  @NonNull
  public final AppCompatTextView modelAll;

  @NonNull
  public final AppCompatTextView modelCare;

  @NonNull
  public final AppCompatTextView modelOpen;

  @NonNull
  public final AppCompatTextView modelPrivacy;

  private DialogModelLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancel, @NonNull LinearLayoutCompat llModel,
      @NonNull AppCompatTextView modelAll, @NonNull AppCompatTextView modelCare,
      @NonNull AppCompatTextView modelOpen, @NonNull AppCompatTextView modelPrivacy) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llModel = llModel;
    this.modelAll = modelAll;
    this.modelCare = modelCare;
    this.modelOpen = modelOpen;
    this.modelPrivacy = modelPrivacy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_model_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both cancel and model_all are missing, the exception
    // names cancel, the first one tried.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayoutCompat llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.model_all;
      AppCompatTextView modelAll = ViewBindings.findChildViewById(rootView, id);
      if (modelAll == null) {
        break missingId;
      }

      id = R.id.model_care;
      AppCompatTextView modelCare = ViewBindings.findChildViewById(rootView, id);
      if (modelCare == null) {
        break missingId;
      }

      id = R.id.model_open;
      AppCompatTextView modelOpen = ViewBindings.findChildViewById(rootView, id);
      if (modelOpen == null) {
        break missingId;
      }

      id = R.id.model_privacy;
      AppCompatTextView modelPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (modelPrivacy == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new DialogModelLayoutBinding((LinearLayoutCompat) rootView, cancel, llModel, modelAll,
          modelCare, modelOpen, modelPrivacy);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
