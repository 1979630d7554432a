/*
 * Binds the fragment_main_posts layout, whose ConstraintLayout root holds a search field, two
 * image views, an inner ConstraintLayout, a TabLayout, a TextView and a ViewPager2. The inflate
 * overloads produce the tree and pass it to bind. bind looks up the seven children by ID, in the
 * order they appear below. If all are found, it builds the binding through the private
 * constructor; otherwise it throws with the name of the first ID that is absent. The public fields
 * and getRoot then give direct access to each view.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.client.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Three fields take names that differ from their IDs: etSearch, ivPublish and llSearch come from
 * et_search, iv_publish and ll_search. Searching the layout for the field name will not find them.
 */
public final class FragmentMainPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView vNoticeUnread;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivMessage,
      @NonNull AppCompatImageView ivPublish, @NonNull ConstraintLayout llSearch,
      @NonNull TabLayout tabLayout, @NonNull TextView vNoticeUnread,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivMessage = ivMessage;
    this.ivPublish = ivPublish;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.vNoticeUnread = vNoticeUnread;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is the layout root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_posts, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPostsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If this ID is renamed in the layout, this reference and the field name are separate and
      // must both be kept in step.
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // Typed as ConstraintLayout, so a view with this ID of another class throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vNoticeUnread;
      // R.id.vNoticeUnread is also bound as a TextView in fragment_mine. Each binding searches
      // only its own root, so the shared ID does not clash.
      TextView vNoticeUnread = ViewBindings.findChildViewById(rootView, id);
      if (vNoticeUnread == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMainPostsBinding((ConstraintLayout) rootView, etSearch, ivMessage,
          ivPublish, llSearch, tabLayout, vNoticeUnread, viewPager);
    }
    // If ivMessage is the first absent child, the message reads Missing required view with ID:
    // followed by the qualified name ending in id/ivMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
