/*
 * Binds the vote-publishing layout, which has a LinearLayoutCompat root, to eight required child
 * views. These are a CheckBox, an AppCompatEditText, an options container, a RecyclerView, a
 * MainToolbar and three AppCompatTextViews. Both inflate overloads lead to bind. bind looks the
 * IDs up in field order and stops at the first one missing; it throws and names that ID, and no
 * holder exists with a null field. The options container is bound only as a LinearLayoutCompat;
 * its own children are not resolved here.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.selvenor.widget.MainToolbar;

/**
 * Binding for R.layout.activity_publish_vote with a LinearLayoutCompat root;
 * every child view is required.
 */
public final class ActivityPublishVoteBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkView;

  @NonNull
  public final AppCompatEditText etTitle;

  /**
   * Has the same type as the root but is a separate descendant, found by R.id.llOptions.
   */
  @NonNull
  public final LinearLayoutCompat llOptions;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAddTopic;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Private and only reached from bind, so every parameter has already passed its null check.
   */
  private ActivityPublishVoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkView, @NonNull AppCompatEditText etTitle,
      @NonNull LinearLayoutCompat llOptions, @NonNull RecyclerView recycler,
      @NonNull MainToolbar toolbar, @NonNull AppCompatTextView tvAddTopic,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.etTitle = etTitle;
    this.llOptions = llOptions;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvAddTopic = tvAddTopic;
    this.tvModel = tvModel;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false, so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_publish_vote, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVoteBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out of this block, and id keeps the ID that was being searched.
    missingId: {
      id = R.id.checkView;
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // Example: checkView and etTitle are found but llOptions is null, so id is R.id.llOptions at
      // the break, and recycler onward are skipped.
      id = R.id.llOptions;
      LinearLayoutCompat llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddTopic;
      AppCompatTextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tvModel;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvNum;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast needs the layout root to
      // be a LinearLayoutCompat.
      return new ActivityPublishVoteBinding((LinearLayoutCompat) rootView, checkView, etTitle,
          llOptions, recycler, toolbar, tvAddTopic, tvModel, tvNum);
    }
    // getResourceName converts id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
