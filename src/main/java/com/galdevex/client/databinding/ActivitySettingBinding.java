/*
 * Gives typed access to the eight TextView rows of the activity_setting layout, which is rooted in
 * a LinearLayout. Inflation goes through the three-argument inflate: it always inflates detached,
 * attaches by hand if asked, and ends in bind. bind resolves the rows one by one in alphabetical
 * field order. It builds the binding only when all eight are found; otherwise it throws, naming
 * the first id that is absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vAgreement;

  @NonNull
  public final TextView vAppUpdate;

  @NonNull
  public final TextView vContactUs;

  @NonNull
  public final TextView vExitApp;

  @NonNull
  public final TextView vNotification;

  @NonNull
  public final TextView vPrivacy;

  @NonNull
  public final TextView vProfile;

  @NonNull
  public final TextView vWriteOff;

  /**
   * All eight rows share one type, so the argument order here must match the order bind passes
   * them in. Swapping two would still compile but wire the wrong views to the fields.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView vAgreement,
      @NonNull TextView vAppUpdate, @NonNull TextView vContactUs, @NonNull TextView vExitApp,
      @NonNull TextView vNotification, @NonNull TextView vPrivacy, @NonNull TextView vProfile,
      @NonNull TextView vWriteOff) {
    this.rootView = rootView;
    this.vAgreement = vAgreement;
    this.vAppUpdate = vAppUpdate;
    this.vContactUs = vContactUs;
    this.vExitApp = vExitApp;
    this.vNotification = vNotification;
    this.vPrivacy = vPrivacy;
    this.vProfile = vProfile;
    this.vWriteOff = vWriteOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent and no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent; attaching
    // happens below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.vAgreement;
      TextView vAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vAgreement == null) {
        break missingId;
      }

      id = R.id.vAppUpdate;
      TextView vAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vAppUpdate == null) {
        break missingId;
      }

      id = R.id.vContactUs;
      TextView vContactUs = ViewBindings.findChildViewById(rootView, id);
      if (vContactUs == null) {
        break missingId;
      }

      id = R.id.vExitApp;
      TextView vExitApp = ViewBindings.findChildViewById(rootView, id);
      if (vExitApp == null) {
        break missingId;
      }

      id = R.id.vNotification;
      TextView vNotification = ViewBindings.findChildViewById(rootView, id);
      if (vNotification == null) {
        break missingId;
      }

      id = R.id.vPrivacy;
      TextView vPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacy == null) {
        break missingId;
      }

      id = R.id.vProfile;
      TextView vProfile = ViewBindings.findChildViewById(rootView, id);
      if (vProfile == null) {
        break missingId;
      }

      id = R.id.vWriteOff;
      TextView vWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (vWriteOff == null) {
        break missingId;
      }

      // Reached only after eight non-null lookups, so every public field of the new binding is
      // non-null.
      return new ActivitySettingBinding((LinearLayout) rootView, vAgreement, vAppUpdate, vContactUs,
          vExitApp, vNotification, vPrivacy, vProfile, vWriteOff);
    }
    // If vAgreement through vExitApp are present but vNotification is not, id is
    // R.id.vNotification here. The message names that entry alone, even when later rows are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
