/*
 * Wraps the consult_layout view tree, whose root is a LinearLayoutCompat, and keeps typed
 * references to its close icon, hint, name, age, phone and note inputs, number text, submit text
 * and labels. inflate builds the tree and hands it to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. The private constructor sets every field once, and no field is
 * reassigned afterwards.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ConsultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView consultHint;

  @NonNull
  public final AppCompatEditText consultName;

  @NonNull
  public final AppCompatEditText consultNote;

  @NonNull
  public final AppCompatTextView consultNum;

  @NonNull
  public final AppCompatEditText consultPhone;

  @NonNull
  public final AppCompatEditText edtAge;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvPhoneLabel;

  /**
   * Only bind calls this, and only after all ten child views were found, so no public field of a
   * returned binding is ever null.
   */
  private ConsultLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView consultHint,
      @NonNull AppCompatEditText consultName, @NonNull AppCompatEditText consultNote,
      @NonNull AppCompatTextView consultNum, @NonNull AppCompatEditText consultPhone,
      @NonNull AppCompatEditText edtAge, @NonNull AppCompatTextView submit,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView tvPhoneLabel) {
    this.rootView = rootView;
    this.close = close;
    this.consultHint = consultHint;
    this.consultName = consultName;
    this.consultNote = consultNote;
    this.consultNum = consultNum;
    this.consultPhone = consultPhone;
    this.edtAge = edtAge;
    this.submit = submit;
    this.titleText = titleText;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same LinearLayoutCompat instance that bind received, which callers attach to a
    // window or a parent.
    return rootView;
  }

  @NonNull
  public static ConsultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that suit it, while attaching is left
    // to the step below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.consult_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has that id.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.consult_hint;
      AppCompatTextView consultHint = ViewBindings.findChildViewById(rootView, id);
      if (consultHint == null) {
        break missingId;
      }

      id = R.id.consult_name;
      AppCompatEditText consultName = ViewBindings.findChildViewById(rootView, id);
      if (consultName == null) {
        break missingId;
      }

      id = R.id.consult_note;
      AppCompatEditText consultNote = ViewBindings.findChildViewById(rootView, id);
      if (consultNote == null) {
        break missingId;
      }

      id = R.id.consult_num;
      AppCompatTextView consultNum = ViewBindings.findChildViewById(rootView, id);
      if (consultNum == null) {
        break missingId;
      }

      id = R.id.consult_phone;
      AppCompatEditText consultPhone = ViewBindings.findChildViewById(rootView, id);
      if (consultPhone == null) {
        break missingId;
      }

      id = R.id.edtAge;
      AppCompatEditText edtAge = ViewBindings.findChildViewById(rootView, id);
      if (edtAge == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      AppCompatTextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat; a root of any other type
      // raises ClassCastException here.
      return new ConsultLayoutBinding((LinearLayoutCompat) rootView, close, consultHint,
          consultName, consultNote, consultNum, consultPhone, edtAge, submit, titleText,
          tvPhoneLabel);
    }
    // getResourceName gives "package:type/entry", so a missing close view is reported as "Missing
    // required view with ID: com.galdevex.client:id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
