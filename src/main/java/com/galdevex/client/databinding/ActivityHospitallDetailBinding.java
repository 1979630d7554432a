/*
 * Binds the views of the layout R.layout.activity_hospitall_detail to typed final fields, so
 * callers reach each view without doing their own id lookups. Both inflate overloads end in bind.
 * The constructor is private, so bind is the only place a binding is built. bind looks up 47
 * required views by id in a fixed order and stops at the first one it cannot find, throwing with
 * that view's resource name. Otherwise it casts the root to FrameLayout and passes every view to
 * the constructor. An instance holds no other state, and each field keeps the same view for the
 * binding's lifetime.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.AspectRatioConstraintLayout;
import com.selvenor.widget.MainToolbar;
import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;
import com.galdevex.client.widget.ConsultView;
import com.galdevex.client.widget.StickyScrollView;
import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.Banner;

/**
 * getRoot returns the same FrameLayout object that bind received, typed narrower than
 * ViewBinding's View so callers need no cast of their own.
 */
public final class ActivityHospitallDetailBinding implements ViewBinding {
  /**
   * This field is private, unlike the view fields, and is reachable only through getRoot. bind
   * fills it by casting its argument, so the layout's root must be a FrameLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is the camel-case form of its id. Ids with underscores map the same way, so
   * R.id.activity_img fills activityImg below. Renaming an id in the layout means renaming its
   * R.id constant in bind and, to keep the pattern, its field.
   */
  @NonNull
  public final LinearLayoutCompat activityGroup;

  @NonNull
  public final ShapeableImageView activityImg;

  @NonNull
  public final LinearLayoutCompat anchorGroup;

  /**
   * banner and bannerEnvironmental share the type Banner, so swapping their ids in bind would
   * still compile. Only the id decides which view lands in which field, and the same holds for the
   * four RecyclerView fields and the many TextView fields.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerEnvironmental;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView collect;

  @NonNull
  public final LinearLayoutCompat commentEditGroup;

  @NonNull
  public final ConstraintLayout commentGroup;

  @NonNull
  public final AppCompatTextView consultFree;

  @NonNull
  public final AspectRatioConstraintLayout consultGroup;

  @NonNull
  public final ConsultView consultView;

  @NonNull
  public final LinearLayoutCompat consultingGroup;

  @NonNull
  public final LinearLayoutCompat cooperationGroup;

  @NonNull
  public final TextView cooperationName;

  @NonNull
  public final TextView detailIntroduce;

  @NonNull
  public final TextView detailIntroduceAll;

  @NonNull
  public final TextView detailIntroduceMore;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayoutCompat doctorGroup;

  @NonNull
  public final RecyclerView doctorRecycler;

  @NonNull
  public final LinearLayoutCompat environmentalGroup;

  @NonNull
  public final TextView environmentalName;

  @NonNull
  public final TextView expertsName;

  @NonNull
  public final AppCompatTextView forward;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final LinearLayoutCompat honorGroup;

  @NonNull
  public final TextView honorName;

  @NonNull
  public final RecyclerView honorRecycler;

  @NonNull
  public final LinearLayoutCompat introduceGroup;

  @NonNull
  public final TextView introduceName;

  @NonNull
  public final AppCompatTextView like;

  @NonNull
  public final TextView location;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final AppCompatTextView moreServe;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final StickyScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat serviceGroup;

  @NonNull
  public final LinearLayoutCompat serviceLayout;

  @NonNull
  public final ConstraintLayout titleBarView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final LinearLayoutCompat viewComment;

  @NonNull
  public final LinearLayoutCompat viewContent;

  /**
   * Only bind calls this constructor, and it stores each argument as is. The parameter order must
   * match the argument list at the end of bind, and a mistake there can compile unnoticed because
   * neighbours such as detailIntroduce, detailIntroduceAll and detailIntroduceMore share a type.
   */
  private ActivityHospitallDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat activityGroup, @NonNull ShapeableImageView activityImg,
      @NonNull LinearLayoutCompat anchorGroup, @NonNull Banner banner,
      @NonNull Banner bannerEnvironmental, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView collect, @NonNull LinearLayoutCompat commentEditGroup,
      @NonNull ConstraintLayout commentGroup, @NonNull AppCompatTextView consultFree,
      @NonNull AspectRatioConstraintLayout consultGroup, @NonNull ConsultView consultView,
      @NonNull LinearLayoutCompat consultingGroup, @NonNull LinearLayoutCompat cooperationGroup,
      @NonNull TextView cooperationName, @NonNull TextView detailIntroduce,
      @NonNull TextView detailIntroduceAll, @NonNull TextView detailIntroduceMore,
      @NonNull TextView distance, @NonNull LinearLayoutCompat doctorGroup,
      @NonNull RecyclerView doctorRecycler, @NonNull LinearLayoutCompat environmentalGroup,
      @NonNull TextView environmentalName, @NonNull TextView expertsName,
      @NonNull AppCompatTextView forward, @NonNull ShapeableImageView header,
      @NonNull LinearLayoutCompat honorGroup, @NonNull TextView honorName,
      @NonNull RecyclerView honorRecycler, @NonNull LinearLayoutCompat introduceGroup,
      @NonNull TextView introduceName, @NonNull AppCompatTextView like, @NonNull TextView location,
      @NonNull AppCompatTextView more, @NonNull AppCompatTextView moreServe,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerComment,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull StickyScrollView scrollView,
      @NonNull LinearLayoutCompat serviceGroup, @NonNull LinearLayoutCompat serviceLayout,
      @NonNull ConstraintLayout titleBarView, @NonNull TextView titleName,
      @NonNull MainToolbar toolbar, @NonNull TextView tvCommentCount,
      @NonNull LinearLayoutCompat viewComment, @NonNull LinearLayoutCompat viewContent) {
    this.rootView = rootView;
    this.activityGroup = activityGroup;
    this.activityImg = activityImg;
    this.anchorGroup = anchorGroup;
    this.banner = banner;
    this.bannerEnvironmental = bannerEnvironmental;
    this.btnBack = btnBack;
    this.collect = collect;
    this.commentEditGroup = commentEditGroup;
    this.commentGroup = commentGroup;
    this.consultFree = consultFree;
    this.consultGroup = consultGroup;
    this.consultView = consultView;
    this.consultingGroup = consultingGroup;
    this.cooperationGroup = cooperationGroup;
    this.cooperationName = cooperationName;
    this.detailIntroduce = detailIntroduce;
    this.detailIntroduceAll = detailIntroduceAll;
    this.detailIntroduceMore = detailIntroduceMore;
    this.distance = distance;
    this.doctorGroup = doctorGroup;
    this.doctorRecycler = doctorRecycler;
    this.environmentalGroup = environmentalGroup;
    this.environmentalName = environmentalName;
    this.expertsName = expertsName;
    this.forward = forward;
    this.header = header;
    this.honorGroup = honorGroup;
    this.honorName = honorName;
    this.honorRecycler = honorRecycler;
    this.introduceGroup = introduceGroup;
    this.introduceName = introduceName;
    this.like = like;
    this.location = location;
    this.more = more;
    this.moreServe = moreServe;
    this.recycler = recycler;
    this.recyclerComment = recyclerComment;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.serviceGroup = serviceGroup;
    this.serviceLayout = serviceLayout;
    this.titleBarView = titleBarView;
    this.titleName = titleName;
    this.toolbar = toolbar;
    this.tvCommentCount = tvCommentCount;
    this.viewComment = viewComment;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout_ attributes are not turned into
   * LayoutParams until the caller adds the view somewhere. Use the three-argument form when a
   * parent is known.
   */
  @NonNull
  public static ActivityHospitallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the addView branch of the other overload is skipped, so a null parent is
    // never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams for the inflated root even when attachToParent is
   * false. attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityHospitallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent instead of the new root, and bind needs the root of this layout.
    View root = inflater.inflate(R.layout.activity_hospitall_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This also accepts a view inflated elsewhere from this layout. ViewBindings.findChildViewById
   * searches below rootView, and rootView itself must be a FrameLayout for the final cast.
   */
  @NonNull
  public static ActivityHospitallDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block exits to the throw on the first null, and the return inside it is the only
    // way out on success. Any lookup added here needs its own id assignment and null check placed
    // before that return.
    missingId: {
      // Worked case: if every view exists except R.id.collect, the first six lookups succeed. id
      // is left at R.id.collect when the seventh breaks out, the exception names that id, and
      // views after it are never looked up.
      id = R.id.activityGroup;
      // findChildViewById is generic, so this assignment casts whatever view carries the id. A
      // view of another class with the same id throws ClassCastException here, rather than the
      // missing-view exception at the end of bind.
      LinearLayoutCompat activityGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityGroup == null) {
        break missingId;
      }

      id = R.id.activity_img;
      ShapeableImageView activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.anchorGroup;
      LinearLayoutCompat anchorGroup = ViewBindings.findChildViewById(rootView, id);
      if (anchorGroup == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerEnvironmental;
      Banner bannerEnvironmental = ViewBindings.findChildViewById(rootView, id);
      if (bannerEnvironmental == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collect;
      AppCompatTextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.commentEditGroup;
      LinearLayoutCompat commentEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentEditGroup == null) {
        break missingId;
      }

      id = R.id.commentGroup;
      ConstraintLayout commentGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentGroup == null) {
        break missingId;
      }

      id = R.id.consult_free;
      AppCompatTextView consultFree = ViewBindings.findChildViewById(rootView, id);
      if (consultFree == null) {
        break missingId;
      }

      id = R.id.consultGroup;
      AspectRatioConstraintLayout consultGroup = ViewBindings.findChildViewById(rootView, id);
      if (consultGroup == null) {
        break missingId;
      }

      // Ids in this layout mix camel case and underscores, as with consult_view beside
      // consultGroup. The R.id constant must match the layout's spelling exactly, while the local
      // and the field use camel case either way.
      id = R.id.consult_view;
      ConsultView consultView = ViewBindings.findChildViewById(rootView, id);
      if (consultView == null) {
        break missingId;
      }

      id = R.id.consultingGroup;
      LinearLayoutCompat consultingGroup = ViewBindings.findChildViewById(rootView, id);
      if (consultingGroup == null) {
        break missingId;
      }

      id = R.id.cooperationGroup;
      LinearLayoutCompat cooperationGroup = ViewBindings.findChildViewById(rootView, id);
      if (cooperationGroup == null) {
        break missingId;
      }

      id = R.id.cooperation_name;
      TextView cooperationName = ViewBindings.findChildViewById(rootView, id);
      if (cooperationName == null) {
        break missingId;
      }

      id = R.id.detailIntroduce;
      TextView detailIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (detailIntroduce == null) {
        break missingId;
      }

      id = R.id.detailIntroduceAll;
      TextView detailIntroduceAll = ViewBindings.findChildViewById(rootView, id);
      if (detailIntroduceAll == null) {
        break missingId;
      }

      id = R.id.detailIntroduceMore;
      TextView detailIntroduceMore = ViewBindings.findChildViewById(rootView, id);
      if (detailIntroduceMore == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so the reported id is the first missing
      // one in that order, which need not match where the view sits in the layout.
      id = R.id.doctorGroup;
      LinearLayoutCompat doctorGroup = ViewBindings.findChildViewById(rootView, id);
      if (doctorGroup == null) {
        break missingId;
      }

      id = R.id.doctor_recycler;
      RecyclerView doctorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (doctorRecycler == null) {
        break missingId;
      }

      id = R.id.environmentalGroup;
      LinearLayoutCompat environmentalGroup = ViewBindings.findChildViewById(rootView, id);
      if (environmentalGroup == null) {
        break missingId;
      }

      id = R.id.environmental_name;
      TextView environmentalName = ViewBindings.findChildViewById(rootView, id);
      if (environmentalName == null) {
        break missingId;
      }

      id = R.id.experts_name;
      TextView expertsName = ViewBindings.findChildViewById(rootView, id);
      if (expertsName == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatTextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.header;
      ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.honorGroup;
      LinearLayoutCompat honorGroup = ViewBindings.findChildViewById(rootView, id);
      if (honorGroup == null) {
        break missingId;
      }

      id = R.id.honor_name;
      TextView honorName = ViewBindings.findChildViewById(rootView, id);
      if (honorName == null) {
        break missingId;
      }

      id = R.id.honor_recycler;
      RecyclerView honorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (honorRecycler == null) {
        break missingId;
      }

      id = R.id.introduceGroup;
      LinearLayoutCompat introduceGroup = ViewBindings.findChildViewById(rootView, id);
      if (introduceGroup == null) {
        break missingId;
      }

      id = R.id.introduce_name;
      TextView introduceName = ViewBindings.findChildViewById(rootView, id);
      if (introduceName == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatTextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreServe;
      AppCompatTextView moreServe = ViewBindings.findChildViewById(rootView, id);
      if (moreServe == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerComment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The layout must hold a MySmartRefreshLayout, or a subclass of it, under this id. A plain
      // view with the id passes the null check but fails the implicit cast.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      StickyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceGroup;
      LinearLayoutCompat serviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (serviceGroup == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayoutCompat serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      ConstraintLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.viewComment;
      LinearLayoutCompat viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayoutCompat viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // This line is reached only when all 47 lookups succeeded. The root's class has not been
      // checked until here, so a non-FrameLayout root with every id present still fails, with
      // ClassCastException.
      return new ActivityHospitallDetailBinding((FrameLayout) rootView, activityGroup, activityImg,
          anchorGroup, banner, bannerEnvironmental, btnBack, collect, commentEditGroup,
          commentGroup, consultFree, consultGroup, consultView, consultingGroup, cooperationGroup,
          cooperationName, detailIntroduce, detailIntroduceAll, detailIntroduceMore, distance,
          doctorGroup, doctorRecycler, environmentalGroup, environmentalName, expertsName, forward,
          header, honorGroup, honorName, honorRecycler, introduceGroup, introduceName, like,
          location, more, moreServe, recycler, recyclerComment, refreshLayout, scrollView,
          serviceGroup, serviceLayout, titleBarView, titleName, toolbar, tvCommentCount,
          viewComment, viewContent);
    }
    // id still holds the lookup that failed. getResourceName turns it into the package:type/entry
    // form, which for the worked case above ends in id/collect.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, while a view or root of the wrong class
    // surfaces as ClassCastException. A caller handling binding failures sees both types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
