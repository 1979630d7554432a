/*
 * Binds the main toolbar's seven views, which are added straight into a caller's container because
 * the layout has no root of its own. inflate appends the layout's children to parent and then
 * searches parent for each required view, so the binding's root is the container itself. bind can
 * also be called on a container that already holds these views, and it throws with the resource
 * name of the first view it cannot find.
 */
package com.selvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.R;

/**
 * Binding for R.layout.layout_main_toolbar, a merge layout: its views are children of the parent
 * it is inflated into, which is the root here.
 */
public final class LayoutMainToolbarBinding implements ViewBinding {
  /**
   * This is the container passed to bind, not a view that belongs to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBarLeft;

  @NonNull
  public final AppCompatImageView ivBarRight;

  @NonNull
  public final AppCompatTextView tvBarLeft;

  @NonNull
  public final AppCompatTextView tvBarRight;

  @NonNull
  public final AppCompatTextView tvBarSubtitle;

  @NonNull
  public final AppCompatTextView tvBarTitle;

  @NonNull
  public final View viewBarStatus;

  private LayoutMainToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView ivBarLeft,
      @NonNull AppCompatImageView ivBarRight, @NonNull AppCompatTextView tvBarLeft,
      @NonNull AppCompatTextView tvBarRight, @NonNull AppCompatTextView tvBarSubtitle,
      @NonNull AppCompatTextView tvBarTitle, @NonNull View viewBarStatus) {
    this.rootView = rootView;
    this.ivBarLeft = ivBarLeft;
    this.ivBarRight = ivBarRight;
    this.tvBarLeft = tvBarLeft;
    this.tvBarRight = tvBarRight;
    this.tvBarSubtitle = tvBarSubtitle;
    this.tvBarTitle = tvBarTitle;
    this.viewBarStatus = viewBarStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked even though it is marked non-null, because a layout without its own root
    // can only be inflated into a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, and the views land directly among parent's children.
    inflater.inflate(R.layout.layout_main_toolbar, parent);
    // Lookups run through parent's children in order. If an earlier child of the same container
    // carries one of these ids, that view is the one bound.
    return bind(parent);
  }

  @NonNull
  public static LayoutMainToolbarBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivBarLeft;
      // The lookup is generic, so a view with the right id but a different class fails here with
      // ClassCastException rather than with the missing-view message.
      AppCompatImageView ivBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBarLeft == null) {
        break missingId;
      }

      id = R.id.ivBarRight;
      AppCompatImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.tvBarLeft;
      AppCompatTextView tvBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBarLeft == null) {
        break missingId;
      }

      id = R.id.tvBarRight;
      AppCompatTextView tvBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRight == null) {
        break missingId;
      }

      id = R.id.tvBarSubtitle;
      AppCompatTextView tvBarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      AppCompatTextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.viewBarStatus;
      // viewBarStatus is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View viewBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewBarStatus == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any container type works as the root.
      return new LayoutMainToolbarBinding(rootView, ivBarLeft, ivBarRight, tvBarLeft, tvBarRight,
          tvBarSubtitle, tvBarTitle, viewBarStatus);
    }
    // Every failed lookup arrives here, and id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
