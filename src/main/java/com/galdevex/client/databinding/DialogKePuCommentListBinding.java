/*
 * Maps the dialog_ke_pu_comment_list layout onto a holder with six required children: two
 * btn-named TextViews, a RecyclerView, a MySmartRefreshLayout, a count TextView and an
 * AppCompatEditText. Construction runs inflate, then bind; bind alone serves roots inflated
 * elsewhere. Either path throws rather than returning a partly filled holder.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.solvinia.widget.MySmartRefreshLayout;

/**
 * Binding for R.layout.dialog_ke_pu_comment_list with a LinearLayout root;
 * every child view is required.
 */
public final class DialogKePuCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  @NonNull
  public final TextView tvCount;

  /**
   * Though named like the TextViews, this field is typed as AppCompatEditText, so bind expects an
   * editable text view under R.id.tvInput.
   */
  @NonNull
  public final AppCompatEditText tvInput;

  private DialogKePuCommentListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnPublish, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refresh, @NonNull TextView tvCount,
      @NonNull AppCompatEditText tvInput) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPublish = btnPublish;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvCount = tvCount;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKePuCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKePuCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ke_pu_comment_list, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of through inflate's attach flag, keeps the inflated root
      // itself as the value passed to bind. Attaching through the inflater would return the parent
      // instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKePuCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order: btnClose, btnPublish, recycler, refresh, tvCount, tvInput.
    // The first null leaves the block with id still naming that view, so the later views are not
    // searched.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInput;
      AppCompatEditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // Returned from inside the labeled block, which skips the exception code below. The holder
      // receives the same view objects that were found in the tree.
      return new DialogKePuCommentListBinding((LinearLayout) rootView, btnClose, btnPublish,
          recycler, refresh, tvCount, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
