/*
 * Gives typed access to the dialog_check_version layout, whose root is a RelativeLayout. The
 * binding covers two AppCompatTextView fields, a LinearLayout, a ContentLoadingProgressBar and two
 * TextView fields. Both inflate overloads inflate the layout and hand the root to bind, which
 * finds each child by id in declaration order. An instance exists only when all six children were
 * found. Otherwise the first one missing causes a NullPointerException naming its id.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialogCheckVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView apply;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ContentLoadingProgressBar pb;

  @NonNull
  public final TextView tvVersionContent;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private DialogCheckVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView apply, @NonNull AppCompatTextView cancel,
      @NonNull LinearLayout llRoot, @NonNull ContentLoadingProgressBar pb,
      @NonNull TextView tvVersionContent, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.llRoot = llRoot;
    this.pb = pb;
    this.tvVersionContent = tvVersionContent;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is always false here, and the flag is
    // applied manually below.
    View root = inflater.inflate(R.layout.dialog_check_version, parent, false);
    // This branch requires a non-null parent, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: a break skips the constructor call and falls through to the exception code.
    missingId: {
      id = R.id.apply;
      AppCompatTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.pb;
      // The declared type of the local sets the type that findChildViewById returns for this
      // lookup.
      ContentLoadingProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_version_content;
      TextView tvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionContent == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new DialogCheckVersionBinding((RelativeLayout) rootView, apply, cancel, llRoot, pb,
          tvVersionContent, tvVersionName);
    }
    // getResourceName returns the full name of the id that failed; for example, a layout that
    // lacks pb yields a message ending in id/pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
