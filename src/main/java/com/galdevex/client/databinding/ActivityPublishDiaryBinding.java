/*
 * Binds the activity_publish_diary layout, rooted in a LinearLayoutCompat, to a CheckBox, an edit
 * text, a RecyclerView, a MainToolbar and two text views. inflate creates the view tree and passes
 * its root to bind. bind looks up the six ids in order and returns a holder with final fields only
 * when all six are present; otherwise it throws naming the first missing id.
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

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

public final class ActivityPublishDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the platform CheckBox rather than an AppCompat variant, unlike the other child fields
   * here. A view with this id that is not a CheckBox makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox checkView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvModel;

  private ActivityPublishDiaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkView, @NonNull AppCompatEditText etContent,
      @NonNull RecyclerView recycler, @NonNull MainToolbar toolbar,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvModel) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.etContent = etContent;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent. parent is used
    // only for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If et_content is missing, checkView is found first, then the block exits with id equal to
    // R.id.et_content, and the exception below names that id.
    missingId: {
      id = R.id.checkView;
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      // The root must really be a LinearLayoutCompat for this cast. The arguments follow the
      // constructor, which takes the six children in the same order they are looked up.
      return new ActivityPublishDiaryBinding((LinearLayoutCompat) rootView, checkView, etContent,
          recycler, toolbar, tvCount, tvModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
