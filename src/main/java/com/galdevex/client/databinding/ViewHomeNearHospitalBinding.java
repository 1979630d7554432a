/*
 * Binds the views of view_home_near_hospital, inflated straight into a caller's container: a
 * "more" TextView, a RecyclerView and another TextView. inflate attaches the layout's views to
 * parent and binds parent as the root. bind checks the three ids in order and either returns a
 * complete binding or throws naming the first one absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

import java.util.Objects;

public final class ViewHomeNearHospitalBinding implements ViewBinding {
  /**
   * The container itself, returned by getRoot; this class never creates a root view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView17;

  private ViewHomeNearHospitalBinding(@NonNull View rootView, @NonNull TextView btnMore,
      @NonNull RecyclerView recycler, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.recycler = recycler;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNearHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws on a null parent before inflating, since the views need a container to be added to
    // and searched in.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_home_near_hospital, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeNearHospitalBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnMore, recycler, textView17; a failure stores the id and breaks to the throw
    // after the block.
    missingId: {
      TextView btnMore = ViewBindings.findChildViewById(rootView, R.id.btnMore);
      if (btnMore == null) {
        id = R.id.btnMore;
        break missingId;
      }

      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }

      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
      if (textView17 == null) {
        id = R.id.textView17;
        break missingId;
      }

      // Reached only when all three views were found, so every field is non-null.
      return new ViewHomeNearHospitalBinding(rootView, btnMore, recycler, textView17);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
