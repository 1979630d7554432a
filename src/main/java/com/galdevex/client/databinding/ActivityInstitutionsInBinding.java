/*
 * Gives typed, final references to the root and the 22 child views of the activity_institutions_in
 * layout. Control flows from either inflate overload, which builds the tree and optionally
 * attaches it, into bind, which can also wrap a tree inflated elsewhere. bind looks up all 22
 * views by id in a fixed order and builds the object only if each lookup succeeds. The first
 * failure ends the search and raises a NullPointerException that carries the resource name of the
 * missing id. The fields are never reassigned, so a binding stays tied to the one tree it was
 * built from.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

public final class ActivityInstitutionsInBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final EditText editInsEmail;

  @NonNull
  public final EditText editInsName;

  @NonNull
  public final EditText editInsPhone;

  /**
   * insBusinessLicense and insRootBusinessLicense are looked up separately, so a caller holds both
   * the ImageView and the LinearLayout without walking from one to the other.
   */
  @NonNull
  public final ImageView insBusinessLicense;

  @NonNull
  public final EditText insEditAddress;

  @NonNull
  public final EditText insEditName;

  /**
   * The id-card views come as four ImageView and LinearLayout pairs, front and reverse for both
   * the ins and the legal groups; each of the eight is a required lookup in bind.
   */
  @NonNull
  public final ImageView insIdCardFront;

  @NonNull
  public final ImageView insIdCardReverse;

  @NonNull
  public final LinearLayout insIdCardRootFront;

  @NonNull
  public final LinearLayout insIdCardRootReverse;

  @NonNull
  public final LinearLayout insRootBusinessLicense;

  /**
   * insSelectAddress is bound as a LinearLayout, separate from tvProvince and tvCity, which are
   * bound as TextViews.
   */
  @NonNull
  public final LinearLayout insSelectAddress;

  @NonNull
  public final EditText legalEditName;

  @NonNull
  public final EditText legalEditPhone;

  @NonNull
  public final ImageView legalIdCardFront;

  @NonNull
  public final ImageView legalIdCardReverse;

  @NonNull
  public final LinearLayout legalIdCardRootFront;

  @NonNull
  public final LinearLayout legalIdCardRootReverse;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  /**
   * Only bind calls this private constructor, and only after all 22 lookups have returned non-null
   * views, which keeps each NonNull field filled.
   */
  private ActivityInstitutionsInBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton commit, @NonNull EditText editInsEmail,
      @NonNull EditText editInsName, @NonNull EditText editInsPhone,
      @NonNull ImageView insBusinessLicense, @NonNull EditText insEditAddress,
      @NonNull EditText insEditName, @NonNull ImageView insIdCardFront,
      @NonNull ImageView insIdCardReverse, @NonNull LinearLayout insIdCardRootFront,
      @NonNull LinearLayout insIdCardRootReverse, @NonNull LinearLayout insRootBusinessLicense,
      @NonNull LinearLayout insSelectAddress, @NonNull EditText legalEditName,
      @NonNull EditText legalEditPhone, @NonNull ImageView legalIdCardFront,
      @NonNull ImageView legalIdCardReverse, @NonNull LinearLayout legalIdCardRootFront,
      @NonNull LinearLayout legalIdCardRootReverse, @NonNull MainToolbar toolbar,
      @NonNull TextView tvCity, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.commit = commit;
    this.editInsEmail = editInsEmail;
    this.editInsName = editInsName;
    this.editInsPhone = editInsPhone;
    this.insBusinessLicense = insBusinessLicense;
    this.insEditAddress = insEditAddress;
    this.insEditName = insEditName;
    this.insIdCardFront = insIdCardFront;
    this.insIdCardReverse = insIdCardReverse;
    this.insIdCardRootFront = insIdCardRootFront;
    this.insIdCardRootReverse = insIdCardRootReverse;
    this.insRootBusinessLicense = insRootBusinessLicense;
    this.insSelectAddress = insSelectAddress;
    this.legalEditName = legalEditName;
    this.legalEditPhone = legalEditPhone;
    this.legalIdCardFront = legalIdCardFront;
    this.legalIdCardReverse = legalIdCardReverse;
    this.legalIdCardRootFront = legalIdCardRootFront;
    this.legalIdCardRootReverse = legalIdCardRootReverse;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
  }

  /**
   * Returns the same root object that bind received, narrowed to LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the caller to place getRoot()
   * in the view hierarchy.
   */
  @NonNull
  public static ActivityInstitutionsInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstitutionsInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflater from adding the view while still
    // letting a non-null parent supply layout params; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_institutions_in, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView, before
    // any binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstitutionsInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block bypasses the return, so the only way past it is a failed
    // lookup, with id set to the view that was not found.
    missingId: {
      // The order of these lookups fixes which id is named when several are missing; with both
      // commit and tvProvince absent, the first check breaks and the message names commit.
      id = R.id.commit;
      AppCompatButton commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      // Each step writes id first and only then looks it up, so when a break fires, id matches the
      // lookup that failed rather than the last one that succeeded.
      id = R.id.edit_ins_email;
      EditText editInsEmail = ViewBindings.findChildViewById(rootView, id);
      if (editInsEmail == null) {
        break missingId;
      }

      id = R.id.edit_ins_name;
      EditText editInsName = ViewBindings.findChildViewById(rootView, id);
      if (editInsName == null) {
        break missingId;
      }

      id = R.id.edit_ins_phone;
      EditText editInsPhone = ViewBindings.findChildViewById(rootView, id);
      if (editInsPhone == null) {
        break missingId;
      }

      id = R.id.ins_business_license;
      ImageView insBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (insBusinessLicense == null) {
        break missingId;
      }

      id = R.id.ins_edit_address;
      EditText insEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (insEditAddress == null) {
        break missingId;
      }

      id = R.id.ins_edit_name;
      EditText insEditName = ViewBindings.findChildViewById(rootView, id);
      if (insEditName == null) {
        break missingId;
      }

      id = R.id.ins_idCard_front;
      ImageView insIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (insIdCardFront == null) {
        break missingId;
      }

      id = R.id.ins_idCard_reverse;
      ImageView insIdCardReverse = ViewBindings.findChildViewById(rootView, id);
      if (insIdCardReverse == null) {
        break missingId;
      }

      id = R.id.ins_idCard_root_front;
      LinearLayout insIdCardRootFront = ViewBindings.findChildViewById(rootView, id);
      if (insIdCardRootFront == null) {
        break missingId;
      }

      id = R.id.ins_idCard_root_reverse;
      LinearLayout insIdCardRootReverse = ViewBindings.findChildViewById(rootView, id);
      if (insIdCardRootReverse == null) {
        break missingId;
      }

      id = R.id.ins_root_business_license;
      LinearLayout insRootBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (insRootBusinessLicense == null) {
        break missingId;
      }

      id = R.id.ins_select_address;
      LinearLayout insSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (insSelectAddress == null) {
        break missingId;
      }

      id = R.id.legal_edit_name;
      EditText legalEditName = ViewBindings.findChildViewById(rootView, id);
      if (legalEditName == null) {
        break missingId;
      }

      id = R.id.legal_edit_phone;
      EditText legalEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (legalEditPhone == null) {
        break missingId;
      }

      id = R.id.legal_idCard_front;
      ImageView legalIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (legalIdCardFront == null) {
        break missingId;
      }

      id = R.id.legal_idCard_reverse;
      ImageView legalIdCardReverse = ViewBindings.findChildViewById(rootView, id);
      if (legalIdCardReverse == null) {
        break missingId;
      }

      id = R.id.legal_idCard_root_front;
      LinearLayout legalIdCardRootFront = ViewBindings.findChildViewById(rootView, id);
      if (legalIdCardRootFront == null) {
        break missingId;
      }

      id = R.id.legal_idCard_root_reverse;
      LinearLayout legalIdCardRootReverse = ViewBindings.findChildViewById(rootView, id);
      if (legalIdCardRootReverse == null) {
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

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat; a different root type throws
      // a ClassCastException here even when all 22 children exist.
      return new ActivityInstitutionsInBinding((LinearLayoutCompat) rootView, commit, editInsEmail,
          editInsName, editInsPhone, insBusinessLicense, insEditAddress, insEditName, insIdCardFront,
          insIdCardReverse, insIdCardRootFront, insIdCardRootReverse, insRootBusinessLicense,
          insSelectAddress, legalEditName, legalEditPhone, legalIdCardFront, legalIdCardReverse,
          legalIdCardRootFront, legalIdCardRootReverse, toolbar, tvCity, tvProvince);
    }
    // getResourceName maps the int id back to a full name of the form package:id/entry, so a
    // failed legal_edit_phone lookup produces a message ending in id/legal_edit_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
