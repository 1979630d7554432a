/*
 * Wraps the view tree inflated from R.layout.dialopg_trading_layout and holds typed references to
 * its fourteen child views, so callers reach them without repeated lookups. The inflate methods
 * build the tree and pass its root to bind. bind resolves each id in a fixed order and either
 * builds the binding or throws for the first id it cannot find. The constructor is private, so
 * instances come only from bind, and every field is set once there.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialopgTradingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout rather than the
   * plain View the ViewBinding interface declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final LinearLayoutCompat clientRoot;

  @NonNull
  public final AppCompatTextView currentYear;

  @NonNull
  public final FrameLayout dateRoot;

  @NonNull
  public final AppCompatEditText etClient;

  @NonNull
  public final AppCompatImageView left;

  @NonNull
  public final RecyclerView payRecycler;

  @NonNull
  public final AppCompatTextView payText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView reset;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  /**
   * Private, so an instance only exists after bind has found every view passed in here.
   */
  private DialopgTradingLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull LinearLayoutCompat clientRoot,
      @NonNull AppCompatTextView currentYear, @NonNull FrameLayout dateRoot,
      @NonNull AppCompatEditText etClient, @NonNull AppCompatImageView left,
      @NonNull RecyclerView payRecycler, @NonNull AppCompatTextView payText,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView reset,
      @NonNull AppCompatImageView right, @NonNull AppCompatTextView time,
      @NonNull LinearLayoutCompat titleRoot) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.clientRoot = clientRoot;
    this.currentYear = currentYear;
    this.dateRoot = dateRoot;
    this.etClient = etClient;
    this.left = left;
    this.payRecycler = payRecycler;
    this.payText = payText;
    this.recycler = recycler;
    this.reset = reset;
    this.right = right;
    this.time = time;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialopgTradingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not generate layout parameters for the root, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialopgTradingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root even when a
    // parent is given; the parent then only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.dialopg_trading_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true,
      // since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialopgTradingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup stores its id before searching, so on a break id holds exactly the id that was
    // missing; if btn1 is found but btn2 is not, id is R.id.btn2 at the break and that name is
    // reported.
    missingId: {
      id = R.id.btn1;
      // The return type is inferred from the variable, so a view with this id of an unrelated
      // class fails with a ClassCastException here instead of yielding null.
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.client_root;
      LinearLayoutCompat clientRoot = ViewBindings.findChildViewById(rootView, id);
      if (clientRoot == null) {
        break missingId;
      }

      id = R.id.current_year;
      AppCompatTextView currentYear = ViewBindings.findChildViewById(rootView, id);
      if (currentYear == null) {
        break missingId;
      }

      id = R.id.date_root;
      FrameLayout dateRoot = ViewBindings.findChildViewById(rootView, id);
      if (dateRoot == null) {
        break missingId;
      }

      id = R.id.et_client;
      AppCompatEditText etClient = ViewBindings.findChildViewById(rootView, id);
      if (etClient == null) {
        break missingId;
      }

      id = R.id.left;
      AppCompatImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.pay_recycler;
      RecyclerView payRecycler = ViewBindings.findChildViewById(rootView, id);
      if (payRecycler == null) {
        break missingId;
      }

      id = R.id.pay_text;
      AppCompatTextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_root;
      LinearLayoutCompat titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new DialopgTradingLayoutBinding((FrameLayout) rootView, btn1, btn2, clientRoot,
          currentYear, dateRoot, etClient, left, payRecycler, payText, recycler, reset, right, time,
          titleRoot);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
