/*
 * Binds the fragment_ke_pu_details layout, whose LinearLayout root holds a FragmentContainerView,
 * three TextViews and four FrameLayouts. Both inflate overloads build the view tree and then call
 * bind. A caller can also pass an existing tree straight to bind. bind finds every required child
 * by ID and hands the children, with the root, to the private constructor. Callers then reach each
 * child through a public final field and the root through getRoot, with no further findViewById
 * calls.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * The constructor is private, so instances come only from bind, and every field is set once and
 * never reassigned.
 */
public final class FragmentKePuDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final FrameLayout viewCollect;

  @NonNull
  public final FrameLayout viewComment;

  @NonNull
  public final FrameLayout viewContents;

  @NonNull
  public final FrameLayout viewShare;

  private FragmentKePuDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvShare, @NonNull FrameLayout viewCollect,
      @NonNull FrameLayout viewComment, @NonNull FrameLayout viewContents,
      @NonNull FrameLayout viewShare) {
    this.rootView = rootView;
    this.container = container;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.viewCollect = viewCollect;
    this.viewComment = viewComment;
    this.viewContents = viewContents;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout because bind casts it
    // to that class.
    return rootView;
  }

  @NonNull
  public static FragmentKePuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the caller must supply them when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKePuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater.inflate with
    // true returns the parent rather than the new root, and bind needs the root; parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_ke_pu_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKePuDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every break leaves this block with id still holding the ID that failed. If container and
    // tvCollect are found but tvComment is not, id is R.id.tvComment when the throw below runs.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      id = R.id.viewContents;
      FrameLayout viewContents = ViewBindings.findChildViewById(rootView, id);
      if (viewContents == null) {
        break missingId;
      }

      id = R.id.viewShare;
      FrameLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentKePuDetailsBinding((LinearLayout) rootView, container, tvCollect,
          tvComment, tvShare, viewCollect, viewComment, viewContents, viewShare);
    }
    // getResourceName returns the package-qualified form ending in id/ followed by the entry name,
    // and throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
