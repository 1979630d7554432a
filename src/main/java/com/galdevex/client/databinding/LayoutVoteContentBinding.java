/*
 * Binds the vote content layout, a LinearLayoutCompat root containing two AppCompatTextViews and a
 * PostsVoteView, to public final fields. inflate inflates the layout without attaching it and adds
 * it to the parent only on request. It then passes the root to bind. bind resolves vote_hint_day,
 * vote_title and vote_view in that order and either returns the binding or throws naming the first
 * missing id.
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
import com.galdevex.client.widget.PostsVoteView;

public final class LayoutVoteContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView voteHintDay;

  @NonNull
  public final AppCompatTextView voteTitle;

  @NonNull
  public final PostsVoteView voteView;

  private LayoutVoteContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView voteHintDay, @NonNull AppCompatTextView voteTitle,
      @NonNull PostsVoteView voteView) {
    this.rootView = rootView;
    this.voteHintDay = voteHintDay;
    this.voteTitle = voteTitle;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_vote_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoteContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vote_hint_day;
      AppCompatTextView voteHintDay = ViewBindings.findChildViewById(rootView, id);
      if (voteHintDay == null) {
        break missingId;
      }

      id = R.id.vote_title;
      AppCompatTextView voteTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTitle == null) {
        break missingId;
      }

      id = R.id.vote_view;
      // The result is typed by this assignment, so a view with this id but of another class fails
      // here with ClassCastException instead of yielding null.
      PostsVoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new LayoutVoteContentBinding((LinearLayoutCompat) rootView, voteHintDay, voteTitle,
          voteView);
    }
    // For example, a missing vote_title produces a message ending in id/vote_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
