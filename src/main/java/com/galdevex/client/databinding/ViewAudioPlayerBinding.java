/*
 * Binds view_audio_player, a play button, seek bar and three text views, into typed fields. Unlike
 * the other bindings, inflate adds the layout's views straight into the caller's parent and then
 * binds against that parent. The parent becomes the binding's root. bind checks all five ids in a
 * fixed order and throws on the first one absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

/**
 * View binding for {@code R.layout.view_audio_player}, whose views are inflated directly into
 * the given parent.
 */
public final class ViewAudioPlayerBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTotal;

  private ViewAudioPlayerBinding(@NonNull View rootView, @NonNull ImageView ivPlay,
      @NonNull SeekBar seekBar, @NonNull TextView textView, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTotal) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.textView = textView;
    this.tvTime = tvTime;
    this.tvTimeTotal = tvTimeTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, and there is no attachToParent flag: inflation always
   * attaches into parent.
   */
  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException carrying the message "parent" instead of passing
    // null to the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.view_audio_player, parent);
    // Binds against parent rather than the inflated result, so the ids are searched among parent's
    // children.
    return bind(parent);
  }

  @NonNull
  public static ViewAudioPlayerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Order is ivPlay, seekBar, textView, tvTime, tvTimeTotal. If only tvTime and tvTimeTotal are
    // missing, the message names tvTime.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTotal;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewAudioPlayerBinding(rootView, ivPlay, seekBar, textView, tvTime, tvTimeTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
