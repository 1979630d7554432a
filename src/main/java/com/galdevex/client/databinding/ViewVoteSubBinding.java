/*
 * Binds the view_vote_sub layout: a ProgressBar progressView and two TextViews, tvName and
 * tvResult. inflate needs a parent, inflates the layout into it and binds that parent, which then
 * serves as getRoot. bind looks up the three ids in declaration order. It wraps them in a holder,
 * or throws a NullPointerException naming the first one not found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class ViewVoteSubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  private ViewVoteSubBinding(@NonNull View rootView, @NonNull ProgressBar progressView,
      @NonNull TextView tvName, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tvName = tvName;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteSubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent", because it is both inflation target and
    // binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_vote_sub, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVoteSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      // A view under this id that is not a ProgressBar makes this assignment throw
      // ClassCastException instead of the missing-id error.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ViewVoteSubBinding(rootView, progressView, tvName, tvResult);
    }
    // getResourceName converts the id left from the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
