/*
 * Binds the view tree from R.layout.fragment_act_detail, which has a FrameLayout root. It holds
 * typed references to two text views, a LinearLayoutCompat, a RecyclerView, a refresh layout, and
 * a nested binding for an included layout. bind finds each id in turn. The included view is
 * wrapped by ActDetailIncludeBinding.bind as soon as it is found, before the remaining ids are
 * checked.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;

public final class FragmentActDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding object rather than a view; bind creates it from the view found under
   * R.id.detail_field.
   */
  @NonNull
  public final ActDetailIncludeBinding detailField;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final LinearLayoutCompat listField;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView titleNumber;

  private FragmentActDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ActDetailIncludeBinding detailField, @NonNull AppCompatTextView headerTitle,
      @NonNull LinearLayoutCompat listField, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refresh, @NonNull AppCompatTextView titleNumber) {
    this.rootView = rootView;
    this.detailField = detailField;
    this.headerTitle = headerTitle;
    this.listField = listField;
    this.recycler = recycler;
    this.refresh = refresh;
    this.titleNumber = titleNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; when a parent is given, it only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_act_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.detail_field;
      // Found as a plain View first, so a missing include is reported under this id like any other
      // view.
      View detailField = ViewBindings.findChildViewById(rootView, id);
      if (detailField == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is created even when a later id turns out to be
      // missing and bind throws.
      ActDetailIncludeBinding binding_detailField = ActDetailIncludeBinding.bind(detailField);

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.list_field;
      LinearLayoutCompat listField = ViewBindings.findChildViewById(rootView, id);
      if (listField == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Looked up with the same generic call as the platform views, so the view with this id must
      // be this refresh layout class or the assignment throws a ClassCastException.
      MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title_number;
      AppCompatTextView titleNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleNumber == null) {
        break missingId;
      }

      return new FragmentActDetailBinding((FrameLayout) rootView, binding_detailField, headerTitle,
          listField, recycler, refresh, titleNumber);
    }
    // Only reached through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
