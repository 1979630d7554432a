/*
 * Gives typed, non-null access to the views of the activity_user_home_page layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the tree from R.layout.activity_user_home_page
 * and pass its root to bind. bind resolves twelve ids in a fixed order and hands the results to
 * the private constructor. If any id is absent, no instance is created and a NullPointerException
 * names the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout file {@code activity_user_home_page.xml}.
 * <p>
 * This class provides access to all views in the layout. It is used to inflate
 * the layout and bind its views.
 */
public final class ActivityUserHomePageBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final LinearLayoutCompat llFans;

    public final LinearLayoutCompat llFocus;

    public final TabLayout tabLayout;

    public final Toolbar toolBar;

    public final AppCompatTextView tvFansNum;

    /**
     * Though named like the text fields around it, this is typed as an AppCompatImageView, and
     * bind assigns its lookup to that type.
     */
    public final AppCompatImageView tvFocus;

    public final AppCompatTextView tvFocusNum;

    public final AppCompatTextView tvGender;

    /**
     * Typed as a ShapeableImageView, not a text view, despite its name.
     */
    public final ShapeableImageView tvHeader;

    public final AppCompatTextView tvName;

    public final ViewPager2 viewPager;

    /**
     * Only bind calls this constructor, and it passes only lookups already checked for null. Once
     * stored, the references never change.
     */
    private ActivityUserHomePageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat llFans,
            @NonNull LinearLayoutCompat llFocus, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvFansNum,
            @NonNull AppCompatImageView tvFocus, @NonNull AppCompatTextView tvFocusNum,
            @NonNull AppCompatTextView tvGender, @NonNull ShapeableImageView tvHeader,
            @NonNull AppCompatTextView tvName, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.llFans = llFans;
        this.llFocus = llFocus;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.tvFansNum = tvFansNum;
        this.tvFocus = tvFocus;
        this.tvFocusNum = tvFocusNum;
        this.tvGender = tvGender;
        this.tvHeader = tvHeader;
        this.tvName = tvName;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout root that all twelve public fields were found under.
        return rootView;
    }

    @NonNull
    public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach. The root therefore comes back detached and
        // without parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so that the inflater returns the layout root itself, while
        // a non-null parent still shapes its LayoutParams. The explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.activity_user_home_page, parent, false);
        // A true flag with a null parent fails at addView, so attaching requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so a missing id leaves the root attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityUserHomePageBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one ends in the exception below.
        int id;
        // A failed lookup breaks to the shared throw after this block, with id still set to the id
        // that was not found. For example, if app_bar is missing, the block exits at once and none
        // of the other eleven ids are searched.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.ll_fans;
            LinearLayoutCompat llFans = ViewBindings.findChildViewById(rootView, id);
            if (llFans == null) {
                break missingId;
            }

            id = R.id.ll_focus;
            LinearLayoutCompat llFocus = ViewBindings.findChildViewById(rootView, id);
            if (llFocus == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_fans_num;
            AppCompatTextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFansNum == null) {
                break missingId;
            }

            id = R.id.tv_focus;
            // findChildViewById is generic, and the assignment target picks the type without a
            // checked lookup. A view of some other class under tv_focus would throw
            // ClassCastException at this assignment rather than the missing-id error.
            AppCompatImageView tvFocus = ViewBindings.findChildViewById(rootView, id);
            if (tvFocus == null) {
                break missingId;
            }

            id = R.id.tv_focus_num;
            AppCompatTextView tvFocusNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFocusNum == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_header;
            ShapeableImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout runs only once every lookup has succeeded. A root of
            // another type fails here with ClassCastException.
            return new ActivityUserHomePageBinding((CoordinatorLayout) rootView, appBar, llFans,
                    llFocus, tabLayout, toolBar, tvFansNum, tvFocus, tvFocusNum, tvGender, tvHeader,
                    tvName, viewPager);
        }
        // Resolves the failed integer id to its full resource name, so the exception text points
        // to the id as declared in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
