/*
 * Binds the activity_explain_details layout and keeps fourteen typed child views. Among them are
 * an AppCompatEditText, a RecyclerView, a NestedScrollView, a MySmartRefreshLayout, a
 * FlexboxLayout, a ShapeableImageView and several TextViews. inflate builds the tree and passes it
 * to bind, which resolves the ids one after another in a fixed order. The object is constructed
 * only when every id is found. The fields are public and final, so callers read them directly and
 * the set of views cannot change after construction.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.solvinia.widget.MySmartRefreshLayout;

/**
 * Binding for R.layout.activity_explain_details with a LinearLayout root;
 * every child view is required.
 */
public final class ActivityExplainDetailsBinding implements ViewBinding {
  /**
   * Root of the view tree; getRoot returns it, and bind casts the supplied view to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final AppCompatEditText editComment;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final FlexboxLayout labelGroup;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, which means every argument was checked for null
   * first. The parameter order must match the argument order at the call in bind.
   */
  private ActivityExplainDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull AppCompatEditText editComment, @NonNull ShapeableImageView header,
      @NonNull ImageView iv, @NonNull FlexboxLayout labelGroup, @NonNull LinearLayout llExplain,
      @NonNull RecyclerView recyclerComment, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvCommentCount, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.comment = comment;
    this.editComment = editComment;
    this.header = header;
    this.iv = iv;
    this.labelGroup = labelGroup;
    this.llExplain = llExplain;
    this.recyclerComment = recyclerComment;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so parent only contributes layout params. When attachToParent
    // is true the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_explain_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the block. If editComment and
      // tvTitle were both absent, the message would name editComment only.
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.editComment;
      // findChildViewById infers its return type from the variable it is assigned to. A view with
      // this id but of another class therefore fails with ClassCastException rather than the
      // missing-view message.
      AppCompatEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.header;
      ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.labelGroup;
      FlexboxLayout labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      id = R.id.llExplain;
      LinearLayout llExplain = ViewBindings.findChildViewById(rootView, id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.recyclerComment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fifteen arguments go in the constructor's order. Swapping two of the same type, such as
      // two of the TextViews, would still compile but store the wrong view in each field.
      return new ActivityExplainDetailsBinding((LinearLayout) rootView, comment, editComment,
          header, iv, labelGroup, llExplain, recyclerComment, refreshLayout, scrollView, tvCollect,
          tvComment, tvCommentCount, tvContent, tvTitle);
    }
    // Resolved only on failure; getResourceName gives the package:type/name form of the id for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
