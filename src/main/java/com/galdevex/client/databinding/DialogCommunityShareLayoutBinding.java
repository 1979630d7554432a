/*
 * Binds the dialog_community_share_layout view tree, rooted at a LinearLayoutCompat, to three
 * AppCompatTextView fields. Callers use inflate, which inflates the layout and calls bind, or call
 * bind with a root they already have. bind resolves the three ids in order and constructs the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first id
 * that is missing.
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

public final class DialogCommunityShareLayoutBinding implements ViewBinding {
  /**
   * The root type matches the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView forwardQq;

  @NonNull
  public final AppCompatTextView forwardWechat;

  /**
   * Private so that instances come only from bind, with every view already null-checked.
   */
  private DialogCommunityShareLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView forwardQq,
      @NonNull AppCompatTextView forwardWechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.forwardQq = forwardQq;
    this.forwardWechat = forwardWechat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; parent, when given, supplies only layout params.
    View root = inflater.inflate(R.layout.dialog_community_share_layout, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null result from any of the three lookups leaves this block early and goes to the error
    // code.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.forward_qq;
      AppCompatTextView forwardQq = ViewBindings.findChildViewById(rootView, id);
      if (forwardQq == null) {
        break missingId;
      }

      id = R.id.forward_wechat;
      AppCompatTextView forwardWechat = ViewBindings.findChildViewById(rootView, id);
      if (forwardWechat == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayoutCompat.
      return new DialogCommunityShareLayoutBinding((LinearLayoutCompat) rootView, cancel, forwardQq,
          forwardWechat);
    }
    // If cancel and forward_qq are found but forward_wechat is not, id is R.id.forward_wechat, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
