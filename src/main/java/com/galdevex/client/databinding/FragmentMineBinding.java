/*
 * Binds the fragment_mine layout. Its RelativeLayout root holds twenty-three required children:
 * image and text views, two RecyclerViews, a MySmartRefreshLayout, a NestedScrollView, several
 * LinearLayout and FrameLayout containers, and one plain View. Both inflate overloads create the
 * tree and delegate to bind. bind resolves every child by ID in a fixed order and passes all of
 * them, with the root, to the private constructor. If any lookup fails, bind stops at once and
 * throws with that ID's name. After binding, callers use the public final fields and getRoot
 * instead of searching the tree again.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.AdjustImageView;
import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each field is set once by the constructor. Because bind rejects any missing child, none of them
 * is null in a returned instance.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnNotice;

  @NonNull
  public final AdjustImageView btnPublishPosts;

  @NonNull
  public final ImageView btnSetting;

  /**
   * Declared as TextView, so the view with this ID must be a TextView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final LinearLayout countViews;

  @NonNull
  public final AdjustImageView ivAction;

  @NonNull
  public final AdjustImageView ivComplaints;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final ImageView ivTalentState;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Bound from its own ID, R.id.recycler1, separate from recycler. Both are RecyclerViews, so
   * swapping the two in calling code would compile and go unnoticed by bind.
   */
  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView vNoticeUnread;

  @NonNull
  public final LinearLayout viewInsMenu;

  @NonNull
  public final FrameLayout viewPosts;

  /**
   * Declared as plain View, so any view class with this ID satisfies bind; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View viewTitle;

  /**
   * The parameter order must match the argument list at the end of bind. Eight of the parameters
   * are TextViews, most of them adjacent, so a swapped pair would still compile and silently bind
   * the wrong views.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnNotice,
      @NonNull AdjustImageView btnPublishPosts, @NonNull ImageView btnSetting,
      @NonNull TextView btnSignIn, @NonNull LinearLayout countViews,
      @NonNull AdjustImageView ivAction, @NonNull AdjustImageView ivComplaints,
      @NonNull ShapeableImageView ivHeader, @NonNull ImageView ivTalentState,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recycler1,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCollectCount, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvIntegral,
      @NonNull TextView tvLikeCount, @NonNull TextView tvNickname, @NonNull TextView vNoticeUnread,
      @NonNull LinearLayout viewInsMenu, @NonNull FrameLayout viewPosts, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnNotice = btnNotice;
    this.btnPublishPosts = btnPublishPosts;
    this.btnSetting = btnSetting;
    this.btnSignIn = btnSignIn;
    this.countViews = countViews;
    this.ivAction = ivAction;
    this.ivComplaints = ivComplaints;
    this.ivHeader = ivHeader;
    this.ivTalentState = ivTalentState;
    this.recycler = recycler;
    this.recycler1 = recycler1;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvCollectCount = tvCollectCount;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvIntegral = tvIntegral;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.vNoticeUnread = vNoticeUnread;
    this.viewInsMenu = viewInsMenu;
    this.viewPosts = viewPosts;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container-derived layout params; the caller adds it
    // and supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflate with true would return the parent instead of
    // the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // With twenty-three lookups in sequence, a layout missing only viewTitle passes the first
    // twenty-two checks before breaking out. It then reports viewTitle, and any later absent views
    // are never examined.
    missingId: {
      id = R.id.btnNotice;
      ImageView btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btnPublishPosts;
      AdjustImageView btnPublishPosts = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishPosts == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.countViews;
      LinearLayout countViews = ViewBindings.findChildViewById(rootView, id);
      if (countViews == null) {
        break missingId;
      }

      id = R.id.ivAction;
      AdjustImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivComplaints;
      AdjustImageView ivComplaints = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaints == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivTalentState;
      ImageView ivTalentState = ViewBindings.findChildViewById(rootView, id);
      if (ivTalentState == null) {
        break missingId;
      }

      // R.id.recycler is also bound by fragment_ke_pu_recommend. This lookup starts from this
      // rootView only, so the layouts stay independent.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById searches the whole subtree below the root. refreshLayout and scrollView
      // can therefore move within the hierarchy without any change to bind.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.vNoticeUnread;
      TextView vNoticeUnread = ViewBindings.findChildViewById(rootView, id);
      if (vNoticeUnread == null) {
        break missingId;
      }

      id = R.id.viewInsMenu;
      LinearLayout viewInsMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewInsMenu == null) {
        break missingId;
      }

      id = R.id.viewPosts;
      FrameLayout viewPosts = ViewBindings.findChildViewById(rootView, id);
      if (viewPosts == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The lookup is typed as View, so this check fails only when the ID is absent, never on the
      // view's class.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentMineBinding((RelativeLayout) rootView, btnNotice, btnPublishPosts,
          btnSetting, btnSignIn, countViews, ivAction, ivComplaints, ivHeader, ivTalentState,
          recycler, recycler1, refreshLayout, scrollView, tvCollectCount, tvFansCount,
          tvFollowCount, tvIntegral, tvLikeCount, tvNickname, vNoticeUnread, viewInsMenu, viewPosts,
          viewTitle);
    }
    // id holds the last ID tried, so the name here is that of the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
