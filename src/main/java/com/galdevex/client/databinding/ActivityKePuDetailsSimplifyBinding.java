/*
 * Binds the activity_ke_pu_details_simplify layout: a LinearLayout root holding an
 * AudioPlayerView, an AgentWebView, a title text, two text views and two FrameLayout containers.
 * inflate creates the tree, using the given parent only for layout params, attaches it if asked,
 * and hands the root to bind. bind resolves the seven required children in the order they are
 * declared. It builds the binding only when all are present and otherwise throws with the missing
 * view's resource name.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.widget.AudioPlayerView;
import com.just.agentweb.AgentWebView;

public final class ActivityKePuDetailsSimplifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this is set only by the constructor and stays non-null for the
   * life of the binding, because bind refuses to build one otherwise.
   */
  @NonNull
  public final AudioPlayerView playerView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewCollect;

  @NonNull
  public final FrameLayout viewComment;

  @NonNull
  public final AgentWebView webView;

  private ActivityKePuDetailsSimplifyBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPlayerView playerView, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewCollect,
      @NonNull FrameLayout viewComment, @NonNull AgentWebView webView) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
    this.viewCollect = viewCollect;
    this.viewComment = viewComment;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKePuDetailsSimplifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKePuDetailsSimplifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ke_pu_details_simplify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKePuDetailsSimplifyBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in sequence. The first one that returns null breaks out with id already
    // set to its ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.playerView;
      AudioPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCollect;
      FrameLayout viewCollect = ViewBindings.findChildViewById(rootView, id);
      if (viewCollect == null) {
        break missingId;
      }

      id = R.id.viewComment;
      FrameLayout viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.webView;
      AgentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityKePuDetailsSimplifyBinding((LinearLayout) rootView, playerView, tvCollect,
          tvComment, tvTitle, viewCollect, viewComment, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that the layout lacks a required view; it is thrown instead
    // of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
