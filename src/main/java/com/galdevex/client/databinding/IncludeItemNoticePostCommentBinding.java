/*
 * Binds a layout whose content is inflated straight into a parent supplied by the caller, so that
 * parent becomes the root. inflate requires the parent, adds the layout's content to it, and then
 * passes the parent itself to bind. bind finds an ImageView and two TextViews beneath that root
 * and throws if any is missing.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class IncludeItemNoticePostCommentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvPostName;

  private IncludeItemNoticePostCommentBinding(@NonNull View rootView, @NonNull ImageView ivPost,
      @NonNull TextView tvCommentContent, @NonNull TextView tvPostName) {
    this.rootView = rootView;
    this.ivPost = ivPost;
    this.tvCommentContent = tvCommentContent;
    this.tvPostName = tvPostName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemNoticePostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so no separate addView is needed,
    // and there is no detached variant.
    inflater.inflate(R.layout.include_item_notice_post_comment, parent);
    // bind receives the parent, not a new subtree, so getRoot returns the caller's ViewGroup. The
    // lookups also search every view under that parent, including views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static IncludeItemNoticePostCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivPost;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvPostName;
      TextView tvPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostName == null) {
        break missingId;
      }

      // rootView is never cast, so bind accepts a root of any View type.
      return new IncludeItemNoticePostCommentBinding(rootView, ivPost, tvCommentContent,
          tvPostName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
