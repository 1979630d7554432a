/*
 * Gives typed, non-null access to the six views bind finds under the activity_verify_phone layout
 * root. The inflate overloads build that tree and hand its root to bind. bind checks each id in
 * turn and only then calls the private constructor. If an id is absent, a NullPointerException
 * names the first one missing.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.galdevex.client.R;

/**
 * A view binding class for the layout file {@code activity_verify_phone.xml}.
 * <p>
 * This class provides access to all views in the layout. It is used to inflate
 * the layout and bind its views.
 */
public final class ActivityVerifyPhoneBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final AppCompatImageView editClear;

    public final AppCompatEditText editPhone;

    public final AppCompatButton save;

    public final MainToolbar toolbar;

    public final AppCompatTextView tvPhone;

    /**
     * Typed as plain View, so any class of view carrying the view3 id satisfies the lookup.
     */
    public final View view3;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private ActivityVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView editClear, @NonNull AppCompatEditText editPhone,
            @NonNull AppCompatButton save, @NonNull MainToolbar toolbar,
            @NonNull AppCompatTextView tvPhone, @NonNull View view3) {
        this.rootView = rootView;
        this.editClear = editClear;
        this.editPhone = editPhone;
        this.save = save;
        this.toolbar = toolbar;
        this.tvPhone = tvPhone;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind was given, which is the top of the tree the six
        // fields live under.
        return rootView;
    }

    @NonNull
    public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root rather than parent, and
        // parent, if given, only supplies LayoutParams. Attaching happens by hand below.
        View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one ends in the exception below.
        int id;
        // Each failed check breaks past the return to the throw below. id then still holds the id
        // being checked, so the first missing one is what gets reported.
        missingId: {
            id = R.id.edit_clear;
            AppCompatImageView editClear = ViewBindings.findChildViewById(rootView, id);
            if (editClear == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.save;
            AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.view3;
            // With a View target, this check can only fail when the id is absent, never because of
            // the view's class.
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all six lookups pass. A root of a
            // different type throws ClassCastException here.
            return new ActivityVerifyPhoneBinding((ConstraintLayout) rootView, editClear,
                    editPhone, save, toolbar, tvPhone, view3);
        }
        // Converts the integer id to its full resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
