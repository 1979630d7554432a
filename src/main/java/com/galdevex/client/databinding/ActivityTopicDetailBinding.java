/*
 * Gives typed, non-null access to the views of the activity_topic_detail layout, so callers never
 * look views up by id themselves. Either inflate overload builds the tree from
 * R.layout.activity_topic_detail and hands its root to bind. bind finds thirteen ids below that
 * root, wraps the searchLayout include in its own binding, and passes everything to the private
 * constructor. Every field is final, so an instance stays tied to the one tree it was bound to. A
 * layout lacking any of the ids fails in bind with a NullPointerException that names the first id
 * not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;

/**
 * A view binding class for the layout file {@code activity_topic_detail.xml}.
 * <p>
 * This class provides access to all views in the layout. It is used to inflate
 * the layout and bind its views.
 */
public final class ActivityTopicDetailBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final AppCompatTextView collectNum;

    public final AppCompatImageView ivPublish;

    public final LinearLayoutCompat llContent;

    public final LinearLayoutCompat llNum;

    public final AppCompatTextView lookNum;

    public final AppCompatTextView postNum;

    public final RecyclerView recycler;

    public final MySmartRefreshLayout refresh;

    /**
     * Unlike the other public fields, this holds a binding object for the included search layout
     * rather than a view, so the include's contents are reached through that nested binding.
     */
    public final IncludeTopicSearchLayoutBinding searchLayout;

    public final MainToolbar toolbar;

    public final AppCompatTextView tvCollect;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvTitle;

    private ActivityTopicDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView collectNum, @NonNull AppCompatImageView ivPublish,
            @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llNum,
            @NonNull AppCompatTextView lookNum, @NonNull AppCompatTextView postNum,
            @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refresh,
            @NonNull IncludeTopicSearchLayoutBinding searchLayout, @NonNull MainToolbar toolbar,
            @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.collectNum = collectNum;
        this.ivPublish = ivPublish;
        this.llContent = llContent;
        this.llNum = llNum;
        this.lookNum = lookNum;
        this.postNum = postNum;
        this.recycler = recycler;
        this.refresh = refresh;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.tvCollect = tvCollect;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, cast to ConstraintLayout. That is the top of the
        // tree every public field was found under.
        return rootView;
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived LayoutParams and stays detached, so
        // the caller has to add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses attachToRoot false even when attaching. That way parent only supplies
        // matching LayoutParams, and the returned view is the layout's own root rather than the
        // parent, which bind needs. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
        // If attachToParent is true, parent must be non-null, because parent.addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one ends in the exception below.
        int id;
        // Every failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the single throw below. At that point id holds the last id tried, which is
        // the one that failed. For example, if collect_num is found but iv_publish is not, id
        // equals R.id.iv_publish when the throw runs, and the later ids are never searched.
        missingId: {
            id = R.id.collect_num;
            AppCompatTextView collectNum = ViewBindings.findChildViewById(rootView, id);
            if (collectNum == null) {
                break missingId;
            }

            id = R.id.iv_publish;
            AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
            if (ivPublish == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayoutCompat llNum = ViewBindings.findChildViewById(rootView, id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.look_num;
            AppCompatTextView lookNum = ViewBindings.findChildViewById(rootView, id);
            if (lookNum == null) {
                break missingId;
            }

            id = R.id.post_num;
            AppCompatTextView postNum = ViewBindings.findChildViewById(rootView, id);
            if (postNum == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh;
            MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            // Fetched as a plain View, because the typed access to the include comes from the
            // nested binding built next rather than from this reference.
            View searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            // The nested binding is created before the remaining lookups. It is therefore built
            // even when a later id, such as toolbar, turns out to be missing.
            IncludeTopicSearchLayoutBinding binding_searchLayout = IncludeTopicSearchLayoutBinding.bind(searchLayout);

            id = R.id.toolbar;
            MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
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

            // The cast runs only after all thirteen lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-id error.
            return new ActivityTopicDetailBinding((ConstraintLayout) rootView, collectNum,
                    ivPublish, llContent, llNum, lookNum, postNum, recycler, refresh,
                    binding_searchLayout, toolbar, tvCollect, tvContent, tvTitle);
        }
        // getResourceName returns the full package:type/entry form, so the message names the
        // missing id as written in the layout rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
