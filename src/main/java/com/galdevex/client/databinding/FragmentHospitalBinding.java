/*
 * Binds the fragment_hospital layout, a LinearLayout root holding a FrameLayout container, two
 * indicator views, a search ImageView and two TextViews, tvHospital and tvInstitutions. Inflation
 * delegates to bind, which looks the six ids up in declaration order. Once all are found, bind
 * passes them to the private constructor; otherwise the first absent id ends the block and is
 * reported by name.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class FragmentHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so callers can add child views to it or hand it to code that expects
   * that type.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Both indicators are kept as plain View, the most general type the binding offers for them.
   */
  @NonNull
  public final View indicatorHospital;

  @NonNull
  public final View indicatorIns;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvInstitutions;

  private FragmentHospitalBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull View indicatorHospital, @NonNull View indicatorIns, @NonNull ImageView search,
      @NonNull TextView tvHospital, @NonNull TextView tvInstitutions) {
    this.rootView = rootView;
    this.container = container;
    this.indicatorHospital = indicatorHospital;
    this.indicatorIns = indicatorIns;
    this.search = search;
    this.tvHospital = tvHospital;
    this.tvInstitutions = tvInstitutions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself accepts a null parent, but attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. With container present but indicatorIns missing, the message
    // names indicatorIns, even if later ids such as search are missing too.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicatorHospital;
      View indicatorHospital = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHospital == null) {
        break missingId;
      }

      id = R.id.indicatorIns;
      View indicatorIns = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIns == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tvInstitutions;
      TextView tvInstitutions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitutions == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException once all
      // six children are found.
      return new FragmentHospitalBinding((LinearLayout) rootView, container, indicatorHospital,
          indicatorIns, search, tvHospital, tvInstitutions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
