/*
 * Resolves the sixteen child views of the fragment_bidding layout, rooted in a ConstraintLayout,
 * into public final fields. The fields cover a money input, a top-up control, a confirm control, a
 * list, a refresh container, hint and balance texts, and a nested ConstraintLayout. The no-parent
 * inflate delegates to the three-argument inflate, which delegates to bind. bind checks each id in
 * field order and, on the first absent one, throws a NullPointerException carrying that id's
 * resource name. Otherwise it passes all sixteen views plus the root to the private constructor.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;

public final class FragmentBiddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTopUp;

  @NonNull
  public final EditText edtMoney;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMineAssetMoney;

  @NonNull
  public final TextView tvMineBid;

  @NonNull
  public final TextView tvMineBidMoney;

  @NonNull
  public final TextView tvMineRanking;

  @NonNull
  public final ConstraintLayout view;

  private FragmentBiddingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTopUp,
      @NonNull EditText edtMoney, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refresh, @NonNull TextView textView1,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView2,
      @NonNull TextView textView9, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvMineAssetMoney, @NonNull TextView tvMineBid,
      @NonNull TextView tvMineBidMoney, @NonNull TextView tvMineRanking,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.edtMoney = edtMoney;
    this.recycler = recycler;
    this.refresh = refresh;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView9 = textView9;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvMineAssetMoney = tvMineAssetMoney;
    this.tvMineBid = tvMineBid;
    this.tvMineBidMoney = tvMineBidMoney;
    this.tvMineRanking = tvMineRanking;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, while parent still supplies
    // layout parameters. That is why bind can cast the returned view to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_bidding, parent, false);
    if (attachToParent) {
      // Reached only when the caller asks for attachment, and then parent must be non-null or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiddingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_topUp;
      // The generic result is assigned to TextView, so the element with this id must be a TextView
      // or subclass, or a ClassCastException is thrown here.
      TextView btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.edtMoney;
      EditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Lookups follow the fields' sorted order, which puts textView10 and textView11 before
      // textView2 and textView9. This order decides which id is reported when several are absent.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMineAssetMoney;
      TextView tvMineAssetMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAssetMoney == null) {
        break missingId;
      }

      id = R.id.tvMineBid;
      TextView tvMineBid = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBid == null) {
        break missingId;
      }

      id = R.id.tvMineBidMoney;
      TextView tvMineBidMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBidMoney == null) {
        break missingId;
      }

      id = R.id.tvMineRanking;
      TextView tvMineRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRanking == null) {
        break missingId;
      }

      id = R.id.view;
      // findChildViewById skips rootView itself, so this finds the nested element with id view
      // even if the root carried the same id.
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The seventeen arguments must line up with the constructor's parameters in order. Swapping
      // two TextViews would compile but bind the wrong views.
      return new FragmentBiddingBinding((ConstraintLayout) rootView, btnTopUp, edtMoney, recycler,
          refresh, textView1, textView10, textView11, textView2, textView9, tvConfirm, tvHint,
          tvMineAssetMoney, tvMineBid, tvMineBidMoney, tvMineRanking, view);
    }
    // Example: if tvConfirm and view are both missing, the loop of checks stops at tvConfirm, so
    // the message names tvConfirm alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
