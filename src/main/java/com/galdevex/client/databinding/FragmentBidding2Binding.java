/*
 * Binds the fragment_bidding2 layout, whose root is a LinearLayoutCompat, to typed fields: bid
 * text views, a money input, a button, a refresh container, a divider view and an included detail
 * section. inflate builds the view tree and defers to bind. bind looks up ten children in a fixed
 * order and wraps the included one in its own binding. It then either constructs the holder or
 * throws, naming the first id it could not find. Instances hold final references only, so a new
 * layout means a new binding.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;

public final class FragmentBidding2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bidNum;

  @NonNull
  public final AppCompatButton btnModify1;

  @NonNull
  public final ActDetailIncludeBinding detailField;

  @NonNull
  public final AppCompatEditText edtMoney;

  @NonNull
  public final AppCompatTextView offerPrice;

  @NonNull
  public final MySmartRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final View viewLine;

  private FragmentBidding2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bidNum, @NonNull AppCompatButton btnModify1,
      @NonNull ActDetailIncludeBinding detailField, @NonNull AppCompatEditText edtMoney,
      @NonNull AppCompatTextView offerPrice, @NonNull MySmartRefreshLayout refresh,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView tvHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bidNum = bidNum;
    this.btnModify1 = btnModify1;
    this.detailField = detailField;
    this.edtMoney = edtMoney;
    this.offerPrice = offerPrice;
    this.refresh = refresh;
    this.text = text;
    this.text1 = text1;
    this.tvHint = tvHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBidding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout parameters. false keeps the returned
    // view equal to the layout root, which bind then casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.fragment_bidding2, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation. A true flag with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBidding2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bid_num;
      AppCompatTextView bidNum = ViewBindings.findChildViewById(rootView, id);
      if (bidNum == null) {
        break missingId;
      }

      id = R.id.btn_modify1;
      AppCompatButton btnModify1 = ViewBindings.findChildViewById(rootView, id);
      if (btnModify1 == null) {
        break missingId;
      }

      id = R.id.detail_field;
      // The include is fetched as a plain View and null-checked before binding, so a missing
      // include is reported under detail_field rather than failing inside the nested bind.
      View detailField = ViewBindings.findChildViewById(rootView, id);
      if (detailField == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups after it (edtMoney onward) never run.
      ActDetailIncludeBinding binddetailField = ActDetailIncludeBinding.bind(detailField);

      id = R.id.edtMoney;
      AppCompatEditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.offer_price;
      AppCompatTextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.refresh;
      MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The cast throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentBidding2Binding((LinearLayoutCompat) rootView, bidNum, btnModify1,
          binddetailField, edtMoney, offerPrice, refresh, text, text1, tvHint, viewLine);
    }
    // Only one id is ever reported. If edtMoney and tvHint are both absent, id still holds
    // edtMoney's id, because the block was left at that check and tvHint was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
