/*
 * Binds view_ke_pu_guide, whose views are inflated straight into a caller's container: previous
 * and next ImageViews, an overlay view and three TextViews. inflate attaches the views to parent
 * and passes parent to bind as the root. bind looks up the six ids in a fixed order and either
 * returns a binding with all of them set or throws naming the first one absent.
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

public final class ViewKePuGuideBinding implements ViewBinding {
  /**
   * The container given to inflate, or the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ViewKePuGuideBinding(@NonNull View rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull View overlay, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.overlay = overlay;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKePuGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before inflating, since the views
    // have no other root to join.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_ke_pu_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKePuGuideBinding bind(@NonNull View rootView) {
    int id;
    // Order is ivNext, ivPrevious, overlay, textView1, textView2, textView3; a failed lookup
    // stores its id and breaks to the throw.
    missingId: {
      // The generic lookup casts to ImageView on assignment, so a view with this id of another
      // class throws a ClassCastException, not the missing-view message.
      ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.ivNext);
      if (ivNext == null) {
        id = R.id.ivNext;
        break missingId;
      }

      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, R.id.ivPrevious);
      if (ivPrevious == null) {
        id = R.id.ivPrevious;
        break missingId;
      }

      View overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
      if (overlay == null) {
        id = R.id.overlay;
        break missingId;
      }

      // The three text views are looked up in number order, so if textView2 and textView3 are both
      // absent, only textView2 is reported.
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView1);
      if (textView1 == null) {
        id = R.id.textView1;
        break missingId;
      }

      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }

      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        id = R.id.textView3;
        break missingId;
      }

      // Reached only after all six lookups succeed, so the binding never holds a null field.
      return new ViewKePuGuideBinding(rootView, ivNext, ivPrevious, overlay, textView1, textView2,
          textView3);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
