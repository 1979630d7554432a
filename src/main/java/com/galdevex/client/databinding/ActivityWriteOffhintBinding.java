/*
 * Gives typed, non-null access to the three views that bind finds under the activity_write_offhint
 * layout root, a LinearLayoutCompat. The inflate overloads build the tree and pass its root to
 * bind. bind checks btnCancel, btnNext and hint in that order before calling the private
 * constructor. The first absent id ends in a NullPointerException naming it.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

/**
 * A view binding class for the layout file {@code activity_write_offhint.xml}.
 * <p>
 * This class provides access to all views in the layout. It is used to inflate
 * the layout and bind its views.
 */
public final class ActivityWriteOffhintBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnNext;

    public final AppCompatTextView hint;

    /**
     * Private, so instances come only from bind, which passes only lookups already confirmed
     * non-null.
     */
    private ActivityWriteOffhintBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNext,
            @NonNull AppCompatTextView hint) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.hint = hint;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWriteOffhintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWriteOffhintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root itself, while a non-null
        // parent still gives it matching LayoutParams. Any attaching is done by the addView below.
        View root = inflater.inflate(R.layout.activity_write_offhint, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWriteOffhintBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one ends in the exception below.
        int id;
        // A failed lookup breaks to the throw after this block while id still holds the failed id.
        // For example, with btnCancel present but btnNext missing, the message names btnNext and
        // hint is never looked up.
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.hint;
            AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            // The LinearLayoutCompat cast runs only after all three views are found. A root of
            // another type fails here with ClassCastException.
            return new ActivityWriteOffhintBinding((LinearLayoutCompat) rootView, btnCancel,
                    btnNext, hint);
        }
        // getResourceName turns the integer id into its declared resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
