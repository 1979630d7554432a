/*
 * Binds dialog_publish_layout, a LinearLayoutCompat root with five AppCompatTextViews. inflate
 * creates the view tree and passes it to bind, which looks up cancel, publish_Diary, publish_post,
 * publish_vote and text in that order. bind returns a binding holding all five, or throws a
 * NullPointerException naming the first id not found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class DialogPublishLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancel;

  /**
   * Bound to the id publish_Diary, whose capital D differs from the other publish_ ids; renaming
   * the layout id requires changing the lookup in bind as well.
   */
  @NonNull
  public final AppCompatTextView publishDiary;

  @NonNull
  public final AppCompatTextView publishPost;

  @NonNull
  public final AppCompatTextView publishVote;

  @NonNull
  public final AppCompatTextView text;

  private DialogPublishLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView publishDiary,
      @NonNull AppCompatTextView publishPost, @NonNull AppCompatTextView publishVote,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.publishDiary = publishDiary;
    this.publishPost = publishPost;
    this.publishVote = publishVote;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching with addView afterwards makes bind receive the layout's own root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With publish_post missing, the first two lookups succeed, id is set to R.id.publish_post,
    // and the break reports that id even if later ones are missing too.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.publish_Diary;
      AppCompatTextView publishDiary = ViewBindings.findChildViewById(rootView, id);
      if (publishDiary == null) {
        break missingId;
      }

      id = R.id.publish_post;
      AppCompatTextView publishPost = ViewBindings.findChildViewById(rootView, id);
      if (publishPost == null) {
        break missingId;
      }

      id = R.id.publish_vote;
      AppCompatTextView publishVote = ViewBindings.findChildViewById(rootView, id);
      if (publishVote == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new DialogPublishLayoutBinding((LinearLayoutCompat) rootView, cancel, publishDiary,
          publishPost, publishVote, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
