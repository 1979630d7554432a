/*
 * Binds the activity_bid layout, a ConstraintLayout root with eighteen required views: an amount
 * field, a portrait image, a toolbar, a list, a refresh layout, many text views and an inner
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks each view by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Callers then use the public final
 * fields, each non-null, and getRoot for the top view.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;

public final class ActivityBidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtMoney;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMineAssetMoney;

  @NonNull
  public final TextView tvMineBidMoney;

  @NonNull
  public final TextView tvMineRanking;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  /**
   * A nested ConstraintLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Private, so only bind creates instances, after all eighteen lookups succeed; arguments follow
   * the lookup order in bind.
   */
  private ActivityBidBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtMoney,
      @NonNull ImageView ivPortrait, @NonNull MainToolbar mainToolbar,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView2,
      @NonNull TextView textView9, @NonNull TextView tvBottom, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvMineAssetMoney, @NonNull TextView tvMineBidMoney,
      @NonNull TextView tvMineRanking, @NonNull TextView tvName, @NonNull TextView tvRecharge,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.edtMoney = edtMoney;
    this.ivPortrait = ivPortrait;
    this.mainToolbar = mainToolbar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView9 = textView9;
    this.tvBottom = tvBottom;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvMineAssetMoney = tvMineAssetMoney;
    this.tvMineBidMoney = tvMineBidMoney;
    this.tvMineRanking = tvMineRanking;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, not the inner view field.
    return rootView;
  }

  @NonNull
  public static ActivityBidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params are built, but attach is false so inflate returns the
    // layout root; the manual addView below attaches it only on request and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id about to be searched, so a break leaves in it the first absent view;
    // e.g. with only tvHint and tvName absent, lookups stop at tvHint and that is the id reported.
    missingId: {
      id = R.id.edtMoney;
      EditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // textView10, textView11, textView2 and textView9 are checked in this order, matching the
      // constructor's parameter order.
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

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The inner layout is looked up last, so it is reported only when every other view is
      // present.
      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root needs the layout's top view to be a ConstraintLayout, else a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityBidBinding((ConstraintLayout) rootView, edtMoney, ivPortrait, mainToolbar,
          recycler, refreshLayout, textView10, textView11, textView2, textView9, tvBottom,
          tvConfirm, tvHint, tvMineAssetMoney, tvMineBidMoney, tvMineRanking, tvName, tvRecharge,
          view);
    }
    // Resolves the numeric id to its package:type/entry name, e.g.
    // com.galdevex.client:id/edtMoney, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
