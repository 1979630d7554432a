/*
 * Binds the views of view_home_ke_pu, a layout whose views are inflated straight into a caller's
 * container: a "more" button, a divider, two ViewKePuItem entries and two text views. inflate adds
 * the views to parent and then passes parent to bind, which looks up each id beneath it in a fixed
 * order. bind either returns a binding with all six views set or throws naming the first one not
 * found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.widget.ViewKePuItem;

import java.util.Objects;

public final class ViewHomeKePuBinding implements ViewBinding {
  /**
   * The container given to inflate, or the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final View divider6;

  /**
   * The first of two entries of the same custom type, told apart only by their separate ids.
   */
  @NonNull
  public final ViewKePuItem itemView1;

  @NonNull
  public final ViewKePuItem itemView2;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvChapter;

  private ViewHomeKePuBinding(@NonNull View rootView, @NonNull TextView btnMore,
      @NonNull View divider6, @NonNull ViewKePuItem itemView1, @NonNull ViewKePuItem itemView2,
      @NonNull TextView textView17, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.divider6 = divider6;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.textView17 = textView17;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeKePuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before inflating, because parent is
    // the only root the views get.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_home_ke_pu, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeKePuBinding bind(@NonNull View rootView) {
    int id;
    // The order is btnMore, divider6, itemView1, itemView2, textView17, tvChapter; if both item
    // views are absent, only itemView1 is named.
    missingId: {
      TextView btnMore = ViewBindings.findChildViewById(rootView, R.id.btnMore);
      if (btnMore == null) {
        id = R.id.btnMore;
        break missingId;
      }

      View divider6 = ViewBindings.findChildViewById(rootView, R.id.divider6);
      if (divider6 == null) {
        id = R.id.divider6;
        break missingId;
      }

      // The generic lookup casts to ViewKePuItem on assignment, so a view with this id of another
      // class fails with a ClassCastException.
      ViewKePuItem itemView1 = ViewBindings.findChildViewById(rootView, R.id.itemView1);
      if (itemView1 == null) {
        id = R.id.itemView1;
        break missingId;
      }

      ViewKePuItem itemView2 = ViewBindings.findChildViewById(rootView, R.id.itemView2);
      if (itemView2 == null) {
        id = R.id.itemView2;
        break missingId;
      }

      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
      if (textView17 == null) {
        id = R.id.textView17;
        break missingId;
      }

      TextView tvChapter = ViewBindings.findChildViewById(rootView, R.id.tvChapter);
      if (tvChapter == null) {
        id = R.id.tvChapter;
        break missingId;
      }

      // Runs only after all six checks pass, so no field of the binding is null.
      return new ViewHomeKePuBinding(rootView, btnMore, divider6, itemView1, itemView2, textView17,
          tvChapter);
    }
    // The stored id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
