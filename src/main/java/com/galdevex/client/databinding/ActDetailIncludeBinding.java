/*
 * Holds typed references to the ten views of the act_detail_include layout, rooted at a
 * LinearLayoutCompat. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first id that is absent. Callers then
 * reach views through the public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.just.agentweb.AgentWebView;
import com.youth.banner.Banner;

public final class ActDetailIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat activityBottomLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView btnModify;

  @NonNull
  public final AppCompatTextView btnOffline;

  @NonNull
  public final AppCompatTextView insIntroduce;

  @NonNull
  public final AppCompatImageView insLogo;

  @NonNull
  public final AppCompatTextView insName;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AgentWebView webView;

  /**
   * Private, so instances come only from bind after every view has been found, which is what lets
   * each field be non-null.
   */
  private ActDetailIncludeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityBottomLayout, @NonNull Banner banner,
      @NonNull AppCompatTextView btnModify, @NonNull AppCompatTextView btnOffline,
      @NonNull AppCompatTextView insIntroduce, @NonNull AppCompatImageView insLogo,
      @NonNull AppCompatTextView insName, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title, @NonNull AgentWebView webView) {
    this.rootView = rootView;
    this.activityBottomLayout = activityBottomLayout;
    this.banner = banner;
    this.btnModify = btnModify;
    this.btnOffline = btnOffline;
    this.insIntroduce = insIntroduce;
    this.insLogo = insLogo;
    this.insName = insName;
    this.time = time;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDetailIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDetailIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand below, so the returned view is
    // the layout root itself rather than the parent; layout params are still built for parent when
    // it is non-null.
    View root = inflater.inflate(R.layout.act_detail_include, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDetailIncludeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break id names the view that was not
    // found; the first absent view in this order is the one reported even if later ones are also
    // absent.
    missingId: {
      id = R.id.activity_bottom_layout;
      LinearLayoutCompat activityBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityBottomLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      AppCompatTextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_offline;
      AppCompatTextView btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      id = R.id.ins_introduce;
      AppCompatTextView insIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (insIntroduce == null) {
        break missingId;
      }

      id = R.id.ins_logo;
      AppCompatImageView insLogo = ViewBindings.findChildViewById(rootView, id);
      if (insLogo == null) {
        break missingId;
      }

      id = R.id.ins_name;
      AppCompatTextView insName = ViewBindings.findChildViewById(rootView, id);
      if (insName == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      AgentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat; another root type gives a
      // ClassCastException.
      return new ActDetailIncludeBinding((LinearLayoutCompat) rootView, activityBottomLayout,
          banner, btnModify, btnOffline, insIntroduce, insLogo, insName, time, title, webView);
    }
    // getResourceName gives the package:type/entry form, e.g. a missing banner yields
    // com.galdevex.client:id/banner in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
