/*
 * Wraps the activity_sign_in layout, rooted in a ConstraintLayout, in an object with one final
 * field for each of nine required children of mixed widget types. Both inflate overloads end in
 * bind. bind looks up each child by id, stops at the first that is absent and throws a
 * NullPointerException with its resource name; otherwise it passes all nine to the private
 * constructor. Nothing changes after construction, so a binding stays tied to the one view tree it
 * was created from.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;
import com.galdevex.client.widget.SignInView;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerGoods;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout taskGroup;

  @NonNull
  public final MainToolbar toolBar;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralDetail;

  @NonNull
  public final TextView tvSignInCount;

  @NonNull
  public final SignInView viewSignIn;

  /**
   * Typed only as View, so bind accepts any widget that carries this id without a narrowing cast.
   */
  @NonNull
  public final View viewTitle;

  /**
   * Several parameters share the TextView type, so their order must match the call in bind; a swap
   * would compile and silently wire the wrong views.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerGoods, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout taskGroup, @NonNull MainToolbar toolBar, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegralDetail, @NonNull TextView tvSignInCount,
      @NonNull SignInView viewSignIn, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.recyclerGoods = recyclerGoods;
    this.scrollView = scrollView;
    this.taskGroup = taskGroup;
    this.toolBar = toolBar;
    this.tvIntegral = tvIntegral;
    this.tvIntegralDetail = tvIntegralDetail;
    this.tvSignInCount = tvSignInCount;
    this.viewSignIn = viewSignIn;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form: no parent, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerGoods;
      // findChildViewById is generic in its return type, so the declared type of each local fixes
      // the widget class expected. A view with the right id but another class fails with a
      // ClassCastException, not the missing-view error.
      RecyclerView recyclerGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGoods == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.taskGroup;
      LinearLayout taskGroup = ViewBindings.findChildViewById(rootView, id);
      if (taskGroup == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MainToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegralDetail;
      TextView tvIntegralDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDetail == null) {
        break missingId;
      }

      id = R.id.tvSignInCount;
      TextView tvSignInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInCount == null) {
        break missingId;
      }

      id = R.id.viewSignIn;
      SignInView viewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignIn == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null views. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ActivitySignInBinding((ConstraintLayout) rootView, recyclerGoods, scrollView,
          taskGroup, toolBar, tvIntegral, tvIntegralDetail, tvSignInCount, viewSignIn, viewTitle);
    }
    // For example, if every view up to tvSignInCount is found but viewSignIn is not, id is
    // R.id.viewSignIn and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
