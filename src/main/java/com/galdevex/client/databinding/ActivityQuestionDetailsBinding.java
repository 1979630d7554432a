/*
 * Binds the question details layout, which has a LinearLayout root, to four required children.
 * These are an llExplain LinearLayout, a MySmartRefreshLayout called refreshLayout, and two
 * TextViews for content and title. inflate creates the views and passes the root to bind. bind
 * checks the four IDs in the order llExplain, refreshLayout, tvContent, tvTitle. It returns the
 * holder only if all four resolve; otherwise it throws a NullPointerException that names the first
 * ID that did not.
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
import com.solvinia.widget.MySmartRefreshLayout;

/**
 * Binding for R.layout.activity_question_details with a LinearLayout root;
 * every child view is required.
 */
public final class ActivityQuestionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same type as the root, but a distinct descendant found by R.id.llExplain.
   */
  @NonNull
  public final LinearLayout llExplain;

  /**
   * Looked up by R.id.refreshLayout, unlike the sibling bindings here whose refresh view uses
   * R.id.refresh.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, once every argument has been found.
   */
  private ActivityQuestionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExplain, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llExplain = llExplain;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_question_details, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so the code after the block knows which view was
    // missing.
    missingId: {
      id = R.id.llExplain;
      LinearLayout llExplain = ViewBindings.findChildViewById(rootView, id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: if llExplain, refreshLayout and tvContent are all found but tvTitle is null, the
      // message names tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and throws ClassCastException
      // otherwise.
      return new ActivityQuestionDetailsBinding((LinearLayout) rootView, llExplain, refreshLayout,
          tvContent, tvTitle);
    }
    // getResourceName turns the failing ID into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
