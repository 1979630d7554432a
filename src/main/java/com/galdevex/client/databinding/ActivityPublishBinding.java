/*
 * Binds the activity_publish layout, whose root is a LinearLayoutCompat, to seventeen typed
 * references. These are five edit texts, six text views, a button, two image views, a
 * RecyclerView, a MySmartRefreshLayout and a MainToolbar. inflate builds the view tree and passes
 * its root to bind, which checks each id in sequence and builds the holder with every reference
 * set. The fields are final and set only in the private constructor, so callers get either a
 * complete binding or an exception, never a partly filled one.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView addVideo;

  @NonNull
  public final AppCompatTextView balance;

  /**
   * The view with id btn_top_up must be an AppCompatTextView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnTopUp;

  /**
   * Stored as the edit text itself, so callers read the entered value from its Editable rather
   * than from this binding.
   */
  @NonNull
  public final AppCompatEditText ceilingPerson;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatEditText editIntro;

  @NonNull
  public final AppCompatEditText editRule;

  @NonNull
  public final AppCompatEditText editTitle;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView introNum;

  @NonNull
  public final AppCompatImageView ivDeleteVideo;

  @NonNull
  public final AppCompatEditText offerPrice;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView ruleNum;

  @NonNull
  public final AppCompatTextView startTime;

  /**
   * Named toolBar with a capital B to match R.id.toolBar, unlike the toolbar field in the other
   * and diary bindings in this package.
   */
  @NonNull
  public final MainToolbar toolBar;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * The parameter order must match the call at the end of bind, where several parameters share a
   * type and a swap would still compile.
   */
  private ActivityPublishBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView addVideo, @NonNull AppCompatTextView balance,
      @NonNull AppCompatTextView btnTopUp, @NonNull AppCompatEditText ceilingPerson,
      @NonNull AppCompatButton confirm, @NonNull AppCompatEditText editIntro,
      @NonNull AppCompatEditText editRule, @NonNull AppCompatEditText editTitle,
      @NonNull AppCompatTextView endTime, @NonNull AppCompatTextView introNum,
      @NonNull AppCompatImageView ivDeleteVideo, @NonNull AppCompatEditText offerPrice,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refresh,
      @NonNull AppCompatTextView ruleNum, @NonNull AppCompatTextView startTime,
      @NonNull MainToolbar toolBar) {
    this.rootView = rootView;
    this.addVideo = addVideo;
    this.balance = balance;
    this.btnTopUp = btnTopUp;
    this.ceilingPerson = ceilingPerson;
    this.confirm = confirm;
    this.editIntro = editIntro;
    this.editRule = editRule;
    this.editTitle = editTitle;
    this.endTime = endTime;
    this.introNum = introNum;
    this.ivDeleteVideo = ivDeleteVideo;
    this.offerPrice = offerPrice;
    this.recycler = recycler;
    this.refresh = refresh;
    this.ruleNum = ruleNum;
    this.startTime = startTime;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root view that bind received, typed as LinearLayoutCompat instead of View.
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached for the caller to attach, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent, and the
    // addView below performs the attach when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups run in the order below, and the first one to return null ends the block
    // with id set to it. A layout lacking both confirm and toolBar therefore reports confirm.
    missingId: {
      id = R.id.add_video;
      ShapeableImageView addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.balance;
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_top_up;
      AppCompatTextView btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.ceiling_person;
      AppCompatEditText ceilingPerson = ViewBindings.findChildViewById(rootView, id);
      if (ceilingPerson == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit_intro;
      AppCompatEditText editIntro = ViewBindings.findChildViewById(rootView, id);
      if (editIntro == null) {
        break missingId;
      }

      id = R.id.edit_rule;
      AppCompatEditText editRule = ViewBindings.findChildViewById(rootView, id);
      if (editRule == null) {
        break missingId;
      }

      id = R.id.edit_title;
      AppCompatEditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.end_time;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.intro_num;
      AppCompatTextView introNum = ViewBindings.findChildViewById(rootView, id);
      if (introNum == null) {
        break missingId;
      }

      // Unlike its neighbours this id is camelCase, so the field name equals the id name rather
      // than being converted from snake_case.
      id = R.id.ivDeleteVideo;
      AppCompatImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.offer_price;
      AppCompatEditText offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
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

      id = R.id.rule_num;
      AppCompatTextView ruleNum = ViewBindings.findChildViewById(rootView, id);
      if (ruleNum == null) {
        break missingId;
      }

      id = R.id.start_time;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MainToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a view that is not a
      // LinearLayoutCompat, even after every child was found.
      return new ActivityPublishBinding((LinearLayoutCompat) rootView, addVideo, balance, btnTopUp,
          ceilingPerson, confirm, editIntro, editRule, editTitle, endTime, introNum, ivDeleteVideo,
          offerPrice, recycler, refresh, ruleNum, startTime, toolBar);
    }
    // getResourceName maps the failing id to its package:type/entry name, such as one ending in
    // id/offer_price, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
