/*
 * Binds the post-publishing layout, which has a LinearLayoutCompat root, to nine typed child
 * views: a CheckBox, two AppCompatEditTexts, a RecyclerView, a MainToolbar and four
 * AppCompatTextViews. inflate builds the view tree and passes it to bind. bind resolves the nine
 * IDs one by one, in the same order as the fields. A holder is returned only when all nine are
 * present; otherwise binding stops at the first null and the exception names that ID. Callers read
 * and write the children through the public final fields.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.selvenor.widget.MainToolbar;

/**
 * Binding for R.layout.activity_publish_post with a LinearLayoutCompat root;
 * every child view is required.
 */
public final class ActivityPublishPostBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayoutCompat, so getRoot returns that type rather than a plain
   * LinearLayout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkView;

  /**
   * etContent and etTitle are separate AppCompatEditText children resolved by separate IDs; the
   * holder does not read their text.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MainToolbar toolbar;

  /**
   * The four AppCompatTextView fields are each found by their own ID, and each one must exist for
   * binding to succeed.
   */
  @NonNull
  public final AppCompatTextView tvAddTopic;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Private: instances are created only by bind, after every argument has been checked as
   * non-null.
   */
  private ActivityPublishPostBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkView, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatEditText etTitle, @NonNull RecyclerView recycler,
      @NonNull MainToolbar toolbar, @NonNull AppCompatTextView tvAddTopic,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvAddTopic = tvAddTopic;
    this.tvCount = tvCount;
    this.tvModel = tvModel;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so bind receives the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_publish_post, parent, false);
    // A true flag with a null parent throws at addView, since parent is not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPostBinding bind(@NonNull View rootView) {
    int id;
    // id tracks which of the nine lookups is running, so a break leaves it set to the one that
    // returned null.
    missingId: {
      id = R.id.checkView;
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddTopic;
      AppCompatTextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      // Example: if checkView through tvAddTopic are all found but tvCount is null, id is
      // R.id.tvCount at the break, and tvModel and tvNum are never looked up.
      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvModel;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvNum;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The argument order matches the constructor parameters. The cast requires the layout root
      // to be a LinearLayoutCompat, or ClassCastException is thrown.
      return new ActivityPublishPostBinding((LinearLayoutCompat) rootView, checkView, etContent,
          etTitle, recycler, toolbar, tvAddTopic, tvCount, tvModel, tvNum);
    }
    // getResourceName expands the failing ID into package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
