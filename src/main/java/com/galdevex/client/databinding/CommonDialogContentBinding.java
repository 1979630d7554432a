/*
 * Holds typed references to seven child views of the common_dialog_content layout: four TextViews
 * and three RelativeLayouts. inflate builds the tree from the layout resource, optionally attaches
 * it to a parent, and passes the root to bind. bind resolves each id in a fixed order, casting to
 * the declared type, and either returns a binding with a RelativeLayout root or throws
 * NullPointerException naming the first id it could not find.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class CommonDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four TextView fields and the three RelativeLayout fields differ only by id, so they are
   * matched to the layout purely through the R.id constants used in bind.
   */
  @NonNull
  public final TextView cdcBottomNegativeTv;

  @NonNull
  public final TextView cdcBottomPositiveTv;

  @NonNull
  public final RelativeLayout cdcBottomRl;

  @NonNull
  public final RelativeLayout cdcContentRl;

  @NonNull
  public final TextView cdcContentTv;

  @NonNull
  public final RelativeLayout cdcTitleRl;

  @NonNull
  public final TextView cdcTitleTv;

  /**
   * Private, so instances only come from bind; since several parameters share a type, argument
   * order there is what keeps each view in its own field.
   */
  private CommonDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cdcBottomNegativeTv, @NonNull TextView cdcBottomPositiveTv,
      @NonNull RelativeLayout cdcBottomRl, @NonNull RelativeLayout cdcContentRl,
      @NonNull TextView cdcContentTv, @NonNull RelativeLayout cdcTitleRl,
      @NonNull TextView cdcTitleTv) {
    this.rootView = rootView;
    this.cdcBottomNegativeTv = cdcBottomNegativeTv;
    this.cdcBottomPositiveTv = cdcBottomPositiveTv;
    this.cdcBottomRl = cdcBottomRl;
    this.cdcContentRl = cdcContentRl;
    this.cdcContentTv = cdcContentTv;
    this.cdcTitleRl = cdcTitleRl;
    this.cdcTitleTv = cdcTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree whose root layout parameters are not generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is attached by hand below and bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.common_dialog_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out of this labeled block to the throw after it; only full success
    // returns from inside.
    missingId: {
      id = R.id.cdcBottomNegativeTv;
      TextView cdcBottomNegativeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cdcBottomNegativeTv == null) {
        break missingId;
      }

      id = R.id.cdcBottomPositiveTv;
      TextView cdcBottomPositiveTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cdcBottomPositiveTv == null) {
        break missingId;
      }

      id = R.id.cdcBottomRl;
      RelativeLayout cdcBottomRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cdcBottomRl == null) {
        break missingId;
      }

      id = R.id.cdcContentRl;
      RelativeLayout cdcContentRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cdcContentRl == null) {
        break missingId;
      }

      id = R.id.cdcContentTv;
      TextView cdcContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cdcContentTv == null) {
        break missingId;
      }

      id = R.id.cdcTitleRl;
      RelativeLayout cdcTitleRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cdcTitleRl == null) {
        break missingId;
      }

      id = R.id.cdcTitleTv;
      TextView cdcTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cdcTitleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; swapping, for example, cdcBottomNegativeTv
      // and cdcBottomPositiveTv would compile but bind each to the other's field.
      return new CommonDialogContentBinding((RelativeLayout) rootView, cdcBottomNegativeTv,
          cdcBottomPositiveTv, cdcBottomRl, cdcContentRl, cdcContentTv, cdcTitleRl, cdcTitleTv);
    }
    // id is the lookup that returned null; if cdcTitleTv alone is absent, the six ids before it
    // were found and the message carries cdcTitleTv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
