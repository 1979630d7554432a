/*
 * Holds typed references to the views of the activity_info layout, so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind, and bind can also be called directly on a tree that already
 * exists. bind resolves every required child by id and stops at the first one that is missing,
 * throwing a NullPointerException that names it. Only when every lookup succeeds does it build an
 * instance through the private constructor. Every field is final, so an instance stays tied to the
 * one tree it was built from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView etAge;

  @NonNull
  public final ShapeableImageView etHeader;

  @NonNull
  public final TextView etNickName;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final LinearLayout infoAge;

  @NonNull
  public final LinearLayout infoCity;

  @NonNull
  public final RadioGroup infoGenderGroup;

  @NonNull
  public final LinearLayout infoHeader;

  @NonNull
  public final LinearLayout infoNickName;

  @NonNull
  public final LinearLayout infoPassword;

  @NonNull
  public final LinearLayout infoPhone;

  @NonNull
  public final TextView otherAccount;

  /**
   * radioMan and radioWoman are bound as their own fields, separate from infoGenderGroup, so each
   * button is reachable directly without searching the group.
   */
  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RadioButton radioWoman;

  @NonNull
  public final TextView save;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordHit;

  /**
   * Private, so bind is the only path that creates an instance, and bind calls it only after every
   * lookup has returned a non-null view; that is what backs the NonNull annotation on each field.
   */
  private ActivityInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView etAge,
      @NonNull ShapeableImageView etHeader, @NonNull TextView etNickName,
      @NonNull TextView etPhone, @NonNull LinearLayout infoAge, @NonNull LinearLayout infoCity,
      @NonNull RadioGroup infoGenderGroup, @NonNull LinearLayout infoHeader,
      @NonNull LinearLayout infoNickName, @NonNull LinearLayout infoPassword,
      @NonNull LinearLayout infoPhone, @NonNull TextView otherAccount, @NonNull RadioButton radioMan,
      @NonNull RadioButton radioWoman, @NonNull TextView save, @NonNull MainToolbar toolbar,
      @NonNull TextView tvCity, @NonNull TextView tvPassword, @NonNull TextView tvPasswordHit) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etHeader = etHeader;
    this.etNickName = etNickName;
    this.etPhone = etPhone;
    this.infoAge = infoAge;
    this.infoCity = infoCity;
    this.infoGenderGroup = infoGenderGroup;
    this.infoHeader = infoHeader;
    this.infoNickName = infoNickName;
    this.infoPassword = infoPassword;
    this.infoPhone = infoPhone;
    this.otherAccount = otherAccount;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
    this.save = save;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvPassword = tvPassword;
    this.tvPasswordHit = tvPasswordHit;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayoutCompat, which matches the cast
   * done in bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build the root's layout
    // params from it without adding the view; adding happens below only when asked.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still holding the id that was just tried.
    missingId: {
      // Lookups run in field order, and that order decides what is reported when several views are
      // absent: if both et_header and save are missing, the break at et_header fires first and the
      // message names et_header.
      id = R.id.et_age;
      TextView etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_header;
      ShapeableImageView etHeader = ViewBindings.findChildViewById(rootView, id);
      if (etHeader == null) {
        break missingId;
      }

      id = R.id.et_nickName;
      TextView etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.info_age;
      LinearLayout infoAge = ViewBindings.findChildViewById(rootView, id);
      if (infoAge == null) {
        break missingId;
      }

      id = R.id.info_city;
      LinearLayout infoCity = ViewBindings.findChildViewById(rootView, id);
      if (infoCity == null) {
        break missingId;
      }

      id = R.id.info_gender_group;
      RadioGroup infoGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGenderGroup == null) {
        break missingId;
      }

      id = R.id.info_header;
      LinearLayout infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.info_nickName;
      LinearLayout infoNickName = ViewBindings.findChildViewById(rootView, id);
      if (infoNickName == null) {
        break missingId;
      }

      id = R.id.info_password;
      LinearLayout infoPassword = ViewBindings.findChildViewById(rootView, id);
      if (infoPassword == null) {
        break missingId;
      }

      id = R.id.info_phone;
      LinearLayout infoPhone = ViewBindings.findChildViewById(rootView, id);
      if (infoPhone == null) {
        break missingId;
      }

      id = R.id.otherAccount;
      TextView otherAccount = ViewBindings.findChildViewById(rootView, id);
      if (otherAccount == null) {
        break missingId;
      }

      id = R.id.radioMan;
      RadioButton radioMan = ViewBindings.findChildViewById(rootView, id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radioWoman;
      RadioButton radioWoman = ViewBindings.findChildViewById(rootView, id);
      if (radioWoman == null) {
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

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordHit;
      TextView tvPasswordHit = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHit == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayoutCompat; calling bind on a tree with
      // another root type fails here with a ClassCastException even though every child was found.
      return new ActivityInfoBinding((LinearLayoutCompat) rootView, etAge, etHeader, etNickName,
          etPhone, infoAge, infoCity, infoGenderGroup, infoHeader, infoNickName, infoPassword,
          infoPhone, otherAccount, radioMan, radioWoman, save, toolbar, tvCity, tvPassword,
          tvPasswordHit);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for a
    // readable message; for example, the message ends in id/tvCity when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
