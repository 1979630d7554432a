/*
 * Holds typed references to the seven required child views of the activity_robot layout, so
 * callers read fields instead of looking views up by id. Both inflate overloads build the view
 * tree and hand it to bind, which is the only place instances are created. bind looks up each
 * child by id and throws a NullPointerException naming the first one that is absent. After
 * construction nothing changes, and getRoot returns the ConstraintLayout the tree was bound to.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;
import com.galdevex.client.widget.TouchMoveTextView;

public final class ActivityRobotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchMoveTextView btnChat;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edt;

  @NonNull
  public final LinearLayout input;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerRecommend;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; this constructor checks nothing itself.
   */
  private ActivityRobotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchMoveTextView btnChat, @NonNull Button btnSend, @NonNull EditText edt,
      @NonNull LinearLayout input, @NonNull MainToolbar mainToolbar,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerRecommend) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnSend = btnSend;
    this.edt = edt;
    this.input = input;
    this.mainToolbar = mainToolbar;
    this.recycler = recycler;
    this.recyclerRecommend = recyclerRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, so the call returns the new root itself and bind can work on it.
    View root = inflater.inflate(R.layout.activity_robot, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument inflate passes false,
    // so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnChat;
      TouchMoveTextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.input;
      LinearLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerRecommend;
      RecyclerView recyclerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommend == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the bound root to be a
      // ConstraintLayout; any other root type fails here with a ClassCastException, not the
      // missing-view error.
      return new ActivityRobotBinding((ConstraintLayout) rootView, btnChat, btnSend, edt, input,
          mainToolbar, recycler, recyclerRecommend);
    }
    // id still holds the id that came back null. For example, if btnChat and btnSend are found but
    // edt is not, this resolves R.id.edt to its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
