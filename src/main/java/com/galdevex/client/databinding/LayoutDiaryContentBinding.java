/*
 * Wraps the diary content layout and exposes its root and four child views as typed, non-null
 * fields. Both inflate overloads end in bind. bind looks up each child by id beneath the given
 * root and stops at the first one that is absent. Otherwise it hands all four to the private
 * constructor, so a binding exists only once every view has been found.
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

import com.selvenor.widget.AspectRatioFrameLayout;
import com.galdevex.client.R;
import com.youth.banner.Banner;

public final class LayoutDiaryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AspectRatioFrameLayout arfLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument it
   * receives has already been checked for null.
   */
  private LayoutDiaryContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AspectRatioFrameLayout arfLayout, @NonNull Banner banner,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.arfLayout = arfLayout;
    this.banner = banner;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent layout params to apply to the inflated root, so the
    // root's own layout attributes are not turned into params and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent, which is what bind expects. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_diary_content, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the call fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiaryContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arf_layout;
      AspectRatioFrameLayout arfLayout = ViewBindings.findChildViewById(rootView, id);
      if (arfLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayoutCompat. It runs only
      // after all four children are found.
      return new LayoutDiaryContentBinding((LinearLayoutCompat) rootView, arfLayout, banner,
          tvContent, tvTitle);
    }
    // For example, a missing banner produces "Missing required view with ID:
    // com.galdevex.client:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
