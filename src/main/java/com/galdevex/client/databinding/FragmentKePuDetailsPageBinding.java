/*
 * Binds the fragment_ke_pu_details_page layout, whose FrameLayout root holds an AudioPlayerView, a
 * TextView and an AgentWebView. Both inflate overloads end in bind. bind resolves the three
 * children by ID, stops at the first one that is absent, and passes them with the root to the
 * private constructor. Callers then use the public fields for the children and getRoot for the
 * root.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.widget.AudioPlayerView;
import com.just.agentweb.AgentWebView;

public final class FragmentKePuDetailsPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioPlayerView playerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AgentWebView webView;

  private FragmentKePuDetailsPageBinding(@NonNull FrameLayout rootView,
      @NonNull AudioPlayerView playerView, @NonNull TextView tvTitle,
      @NonNull AgentWebView webView) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKePuDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKePuDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the new root rather than the parent. Attachment
    // happens through addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ke_pu_details_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKePuDetailsPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.playerView;
      // findChildViewById returns its generic type through an unchecked cast, so a view with this
      // ID that is not an AudioPlayerView throws ClassCastException here instead of counting as
      // missing.
      AudioPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      AgentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentKePuDetailsPageBinding((FrameLayout) rootView, playerView, tvTitle,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
