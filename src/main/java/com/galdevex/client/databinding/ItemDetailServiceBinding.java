/*
 * Wraps the inflated item_detail_service layout and exposes its root and eight child views as
 * final fields, so callers reach them without repeated lookups. Both inflate overloads funnel into
 * bind, which resolves each child by ID in a fixed order and either builds the binding through the
 * private constructor or throws on the first child it cannot find. Instances hold no state beyond
 * these view references and are made only through inflate or bind.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.AdjustImageView;
import com.galdevex.client.R;

public final class ItemDetailServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentRoot;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AdjustImageView ivContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemDetailServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentRoot, @NonNull Guideline guideline4,
      @NonNull AdjustImageView ivContent, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvExpand, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.guideline4 = guideline4;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done separately below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_detail_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailServiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.content_root;
      // findChildViewById looks below rootView, not at rootView itself, and returns null when
      // nothing matches, which sends control to the throw.
      LinearLayoutCompat contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AdjustImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ItemDetailServiceBinding((LinearLayoutCompat) rootView, contentRoot, guideline4,
          ivContent, tvContent, tvExpand, tvName, tvPrice, tvUnit);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.galdevex.client:id/tvUnit" when tvUnit is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Each step assigns id before its lookup, so id here is the one that failed; if tvContent is
    // absent, the four later lookups are skipped and only tvContent is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
