/*
 * Binds consulting_include_layout, a LinearLayoutCompat root that holds a nested form container,
 * name, age, phone and note inputs with their labels, a gender RadioGroup with two RadioButtons, a
 * title, a hint and two buttons. inflate creates the tree and passes it to bind. bind resolves all
 * fifteen child views by id, in field order, before calling the private constructor. The first
 * lookup that returns null stops binding with a NullPointerException naming that id, so every
 * field of a returned binding is set.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ConsultingIncludeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final AppCompatButton commitSignup;

  @NonNull
  public final AppCompatEditText detAge;

  @NonNull
  public final TextView detGenderText;

  @NonNull
  public final AppCompatTextView detHint;

  @NonNull
  public final AppCompatEditText detName;

  @NonNull
  public final TextView detNameText;

  @NonNull
  public final AppCompatEditText detNote;

  @NonNull
  public final AppCompatEditText detPhone;

  @NonNull
  public final TextView detPhoneText;

  /**
   * A nested LinearLayoutCompat that is separate from rootView; getRoot returns the outer layout,
   * not this one.
   */
  @NonNull
  public final LinearLayoutCompat form;

  /**
   * The group that contains man and woman. Both buttons are also exposed as fields of their own
   * and are looked up by id from the root, not through this group.
   */
  @NonNull
  public final RadioGroup infoGenderGroup;

  @NonNull
  public final RadioButton man;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RadioButton woman;

  /**
   * Reached only from bind once all fifteen lookups have succeeded, so each argument is non-null.
   */
  private ConsultingIncludeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton commit, @NonNull AppCompatButton commitSignup,
      @NonNull AppCompatEditText detAge, @NonNull TextView detGenderText,
      @NonNull AppCompatTextView detHint, @NonNull AppCompatEditText detName,
      @NonNull TextView detNameText, @NonNull AppCompatEditText detNote,
      @NonNull AppCompatEditText detPhone, @NonNull TextView detPhoneText,
      @NonNull LinearLayoutCompat form, @NonNull RadioGroup infoGenderGroup,
      @NonNull RadioButton man, @NonNull AppCompatTextView title, @NonNull RadioButton woman) {
    this.rootView = rootView;
    this.commit = commit;
    this.commitSignup = commitSignup;
    this.detAge = detAge;
    this.detGenderText = detGenderText;
    this.detHint = detHint;
    this.detName = detName;
    this.detNameText = detNameText;
    this.detNote = detNote;
    this.detPhone = detPhone;
    this.detPhoneText = detPhoneText;
    this.form = form;
    this.infoGenderGroup = infoGenderGroup;
    this.man = man;
    this.title = title;
    this.woman = woman;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultingIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to the step below. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.consulting_include_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultingIncludeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id holding the id
    // whose lookup returned null.
    missingId: {
      id = R.id.commit;
      AppCompatButton commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.commit_signup;
      AppCompatButton commitSignup = ViewBindings.findChildViewById(rootView, id);
      if (commitSignup == null) {
        break missingId;
      }

      id = R.id.det_age;
      AppCompatEditText detAge = ViewBindings.findChildViewById(rootView, id);
      if (detAge == null) {
        break missingId;
      }

      id = R.id.det_gender_text;
      TextView detGenderText = ViewBindings.findChildViewById(rootView, id);
      if (detGenderText == null) {
        break missingId;
      }

      id = R.id.det_hint;
      AppCompatTextView detHint = ViewBindings.findChildViewById(rootView, id);
      if (detHint == null) {
        break missingId;
      }

      id = R.id.det_name;
      AppCompatEditText detName = ViewBindings.findChildViewById(rootView, id);
      if (detName == null) {
        break missingId;
      }

      id = R.id.det_name_text;
      TextView detNameText = ViewBindings.findChildViewById(rootView, id);
      if (detNameText == null) {
        break missingId;
      }

      id = R.id.det_note;
      AppCompatEditText detNote = ViewBindings.findChildViewById(rootView, id);
      if (detNote == null) {
        break missingId;
      }

      id = R.id.det_phone;
      AppCompatEditText detPhone = ViewBindings.findChildViewById(rootView, id);
      if (detPhone == null) {
        break missingId;
      }

      id = R.id.det_phone_text;
      TextView detPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (detPhoneText == null) {
        break missingId;
      }

      id = R.id.form;
      // form is found like any other child, and the lookups that follow still search the whole
      // tree under rootView, not just inside form.
      LinearLayoutCompat form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.info_gender_group;
      RadioGroup infoGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGenderGroup == null) {
        break missingId;
      }

      id = R.id.man;
      RadioButton man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.woman;
      RadioButton woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException even though
      // every child was found.
      return new ConsultingIncludeLayoutBinding((LinearLayoutCompat) rootView, commit, commitSignup,
          detAge, detGenderText, detHint, detName, detNameText, detNote, detPhone, detPhoneText,
          form, infoGenderGroup, man, title, woman);
    }
    // getResourceName yields "package:type/entry", e.g. com.galdevex.client:id/det_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
