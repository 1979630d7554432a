/*
 * Binds the view tree from R.layout.fragment_account_info, rooted in a LinearLayoutCompat, to
 * typed references for its eleven children: six text views, a button, two ConstraintLayout
 * containers and two image views. inflate produces the tree and passes its root to bind. bind
 * resolves every id in the order the fields are declared and either builds the binding or throws
 * for the first id it cannot find. The constructor is private, so every field is non-null once an
 * instance exists.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actNum;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvHint2;

  /**
   * Typed AppCompatImageView, and bind casts the found view to this type, so a view with this id
   * of an unrelated class fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvRight;

  @NonNull
  public final AppCompatImageView tvRight2;

  private FragmentAccountInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actNum, @NonNull AppCompatTextView amount,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout item1,
      @NonNull ConstraintLayout item2, @NonNull AppCompatTextView tv,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvHint2, @NonNull AppCompatImageView tvRight,
      @NonNull AppCompatImageView tvRight2) {
    this.rootView = rootView;
    this.actNum = actNum;
    this.amount = amount;
    this.btnNext = btnNext;
    this.item1 = item1;
    this.item2 = item2;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself comes back; when a parent is given it
    // still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Eleven lookups run in field order, and each sets id before searching, so a break leaves id
    // naming the missing view. With item1 present and item2 absent, for example, id is R.id.item2
    // at the break and that name goes into the exception.
    missingId: {
      id = R.id.act_num;
      AppCompatTextView actNum = ViewBindings.findChildViewById(rootView, id);
      if (actNum == null) {
        break missingId;
      }

      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.item1;
      ConstraintLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      AppCompatTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right2;
      AppCompatImageView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view; the root must be a LinearLayoutCompat
      // or the cast throws.
      return new FragmentAccountInfoBinding((LinearLayoutCompat) rootView, actNum, amount, btnNext,
          item1, item2, tv, tv2, tvHint, tvHint2, tvRight, tvRight2);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
