/*
 * Binds the detail screen layout to typed references for its twenty-two required child views.
 * Among them are a banner, a consult view, a flexbox label row, a refresh container, a scroll view
 * and an embedded web view. inflate builds the tree from R.layout.activity_detail and passes its
 * root to bind. bind looks each view up by id beneath the root and hands all of them, with the
 * root, to the private constructor. Lookups run in field declaration order, so when several ids
 * are absent, only the first in that order is named in the NullPointerException.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;
import com.galdevex.client.widget.ConsultView;
import com.google.android.flexbox.FlexboxLayout;
import com.just.agentweb.AgentWebView;
import com.youth.banner.Banner;

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityTitle;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConsultView consultView;

  @NonNull
  public final AppCompatTextView countdownTv;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final ConstraintLayout groupIns;

  /**
   * A Guideline only positions other views, yet the layout must still contain guideline2 for bind
   * to succeed.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView insContent;

  @NonNull
  public final AppCompatImageView insLogo;

  @NonNull
  public final AppCompatTextView insTitle;

  @NonNull
  public final FlexboxLayout labelView;

  @NonNull
  public final AppCompatTextView num;

  @NonNull
  public final MySmartRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView signUp;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat tvSingUp;

  @NonNull
  public final ConstraintLayout viewEmpty;

  @NonNull
  public final AgentWebView webView;

  /**
   * Takes twenty-three views by position, and several share a type, such as the nine
   * AppCompatTextView parameters. Swapping two arguments of equal type compiles but binds the
   * wrong view.
   */
  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityTitle,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Banner banner,
      @NonNull ConsultView consultView, @NonNull AppCompatTextView countdownTv,
      @NonNull AppCompatTextView emptyText, @NonNull AppCompatTextView endTime,
      @NonNull ConstraintLayout groupIns, @NonNull Guideline guideline2,
      @NonNull AppCompatTextView insContent, @NonNull AppCompatImageView insLogo,
      @NonNull AppCompatTextView insTitle, @NonNull FlexboxLayout labelView,
      @NonNull AppCompatTextView num, @NonNull MySmartRefreshLayout refresh,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView signUp,
      @NonNull AppCompatTextView startTime, @NonNull MainToolbar toolbar,
      @NonNull LinearLayoutCompat tvSingUp, @NonNull ConstraintLayout viewEmpty,
      @NonNull AgentWebView webView) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.appCompatImageView = appCompatImageView;
    this.banner = banner;
    this.consultView = consultView;
    this.countdownTv = countdownTv;
    this.emptyText = emptyText;
    this.endTime = endTime;
    this.groupIns = groupIns;
    this.guideline2 = guideline2;
    this.insContent = insContent;
    this.insLogo = insLogo;
    this.insTitle = insTitle;
    this.labelView = labelView;
    this.num = num;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.signUp = signUp;
    this.startTime = startTime;
    this.toolbar = toolbar;
    this.tvSingUp = tvSingUp;
    this.viewEmpty = viewEmpty;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own ConstraintLayout. Attaching would make
    // the inflater return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The layout's ids are snake case, such as activity_title, while the fields are camel case.
      // Renaming an id in the layout breaks this reference at compile time rather than at run
      // time.
      id = R.id.activity_title;
      AppCompatTextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.consultView;
      // bind only checks that the consultView exists; it applies no setup to it.
      ConsultView consultView = ViewBindings.findChildViewById(rootView, id);
      if (consultView == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      AppCompatTextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.groupIns;
      ConstraintLayout groupIns = ViewBindings.findChildViewById(rootView, id);
      if (groupIns == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ins_content;
      AppCompatTextView insContent = ViewBindings.findChildViewById(rootView, id);
      if (insContent == null) {
        break missingId;
      }

      id = R.id.ins_logo;
      AppCompatImageView insLogo = ViewBindings.findChildViewById(rootView, id);
      if (insLogo == null) {
        break missingId;
      }

      id = R.id.ins_title;
      AppCompatTextView insTitle = ViewBindings.findChildViewById(rootView, id);
      if (insTitle == null) {
        break missingId;
      }

      id = R.id.labelView;
      // labelView is a FlexboxLayout; bind requires it to be present but adds no children to it.
      FlexboxLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.num;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.refresh;
      MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signUp;
      AppCompatTextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.startTime;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id tv_sing_up maps to the LinearLayoutCompat field tvSingUp, so despite the tv prefix
      // this is a container, not a text view.
      id = R.id.tv_sing_up;
      LinearLayoutCompat tvSingUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSingUp == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      ConstraintLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is the last lookup, so it is reported only when all twenty-one earlier views were
      // found.
      AgentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The ConstraintLayout
      // cast throws ClassCastException if the layout root has another type.
      return new ActivityDetailBinding((ConstraintLayout) rootView, activityTitle, appCompatImageView,
          banner, consultView, countdownTv, emptyText, endTime, groupIns, guideline2, insContent,
          insLogo, insTitle, labelView, num, refresh, scrollView, signUp, startTime, toolbar,
          tvSingUp, viewEmpty, webView);
    }
    // Worked case: if banner and webView are both missing, the block breaks at banner with id
    // equal to R.id.banner. The message then ends with its resource name, the package followed by
    // :id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
