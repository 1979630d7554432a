/*
 * Binds the consulting screen layout, pairing its toolbar with a nested binding for an included
 * sub-layout. inflate builds the tree from R.layout.activity_consulting and hands the root to
 * bind. bind finds the include's root by the id consultRoot and builds a
 * ConsultingIncludeLayoutBinding from it. It then finds the toolbar and stores the nested binding
 * and toolbar with the root. A missing consultRoot or toolbar ends in a NullPointerException
 * naming that id.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

public final class ActivityConsultingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConsultingIncludeLayoutBinding consultRoot;

  @NonNull
  public final MainToolbar toolbar;

  private ActivityConsultingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConsultingIncludeLayoutBinding consultRoot, @NonNull MainToolbar toolbar) {
    this.rootView = rootView;
    this.consultRoot = consultRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consulting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultingBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.consultRoot;
      // Looked up as a plain View because this root is passed on to the nested binding's bind
      // rather than stored in a field.
      View consultRoot = ViewBindings.findChildViewById(rootView, id);
      if (consultRoot == null) {
        break missingId;
      }
      // Runs before the toolbar check, so a layout that lacks the toolbar still has the nested
      // bind attempted first.
      ConsultingIncludeLayoutBinding binding_consultRoot = ConsultingIncludeLayoutBinding.bind(consultRoot);

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityConsultingBinding((LinearLayoutCompat) rootView, binding_consultRoot,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
