/*
 * Holds the root and six child views of the activity_integral layout, including the
 * FragmentContainerView named container. inflate builds the tree from the layout, optionally adds
 * it to a parent, and passes the root to bind; bind can also wrap a tree created elsewhere. bind
 * looks up the six ids in order and throws a NullPointerException naming the first one that is
 * absent, so a returned binding always has every field set.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextView btnMore;

  /**
   * Bound like the other children; the binding holds only a reference to the FragmentContainerView
   * and does not touch any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvIntegral;

  /**
   * Private; called from bind only after all six lookups succeed.
   */
  private ActivityIntegralBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnFilter, @NonNull TextView btnMore,
      @NonNull FragmentContainerView container, @NonNull TextView textView,
      @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnMore = btnMore;
    this.container = container;
    this.textView = textView;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params for the root from
   * that parent without attaching it; a true attachToParent requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id still set to it; if btnFilter and tvIntegral were both
    // missing, btnFilter is checked first and is the one named.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new ActivityIntegralBinding((LinearLayout) rootView, btnBack, btnFilter, btnMore,
          container, textView, tvIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
