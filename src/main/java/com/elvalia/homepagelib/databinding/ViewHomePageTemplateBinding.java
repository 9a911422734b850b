/*
 * Holds direct references to the three required children of the view_home_page_template layout,
 * whose root is a ConstraintLayout. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id and either builds the holder or throws, naming the first id it could not
 * find.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;

public final class ViewHomePageTemplateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView buttonTopLeft;

    @NonNull
    public final ConstraintLayout layoutProBadge;

    @NonNull
    public final AppCompatTextView textViewAppName;

    private ViewHomePageTemplateBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView buttonTopLeft,
        @NonNull ConstraintLayout layoutProBadge,
        @NonNull AppCompatTextView textViewAppName) {
        this.rootView = rootView;
        this.buttonTopLeft = buttonTopLeft;
        this.layoutProBadge = layoutProBadge;
        this.textViewAppName = textViewAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomePageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomePageTemplateBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so bind receives the layout root
        // itself. With attachToParent true and a null parent, the addView call throws.
        View root = inflater.inflate(R.layout.view_home_page_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomePageTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before the null check, so a break leaves id holding the first
        // missing one. Example: if buttonTopLeft is found but layoutProBadge is not, the message
        // names R.id.layoutProBadge.
        missingId: {
            id = R.id.buttonTopLeft;
            AppCompatImageView buttonTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (buttonTopLeft == null) {
                break missingId;
            }

            id = R.id.layoutProBadge;
            ConstraintLayout layoutProBadge = ViewBindings.findChildViewById(rootView, id);
            if (layoutProBadge == null) {
                break missingId;
            }

            id = R.id.textViewAppName;
            AppCompatTextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
            if (textViewAppName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewHomePageTemplateBinding((ConstraintLayout) rootView, buttonTopLeft,
                layoutProBadge, textViewAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
