/*
 * Gives typed access to the dialog_ke_pu_stage1 layout: a btnSkip TextView, three RadioButtons and
 * the RadioGroup, all under a LinearLayout root. inflate creates the tree and calls bind, which
 * collects the five children and returns a holder only when every one exists. The fields point at
 * the live views in the tree, so calls through them act on what the layout displays.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialogKePuStage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  /**
   * The group and its buttons are bound as separate fields. bind only checks that each ID exists
   * somewhere under the root, not that radio1 to radio3 sit inside radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private DialogKePuStage1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnSkip,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKePuStage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKePuStage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_ke_pu_stage1, not dialog_ke_pu_stage, which has its own binding without
    // btnSkip.
    View root = inflater.inflate(R.layout.dialog_ke_pu_stage1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKePuStage1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnSkip is searched first, so a layout missing both it and a radio button reports btnSkip.
      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five checks pass; a different root type
      // raises ClassCastException.
      return new DialogKePuStage1Binding((LinearLayout) rootView, btnSkip, radio1, radio2, radio3,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
