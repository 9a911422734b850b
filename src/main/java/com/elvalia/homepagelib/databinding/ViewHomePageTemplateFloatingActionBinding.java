/*
 * Holds typed references to the views of the view_home_page_template_floating_action layout: an
 * icon, an action text and the ConstraintLayout root, which is exposed twice, as getRoot and as
 * layoutRoot. inflate builds the tree and calls bind. bind resolves the children by id and throws
 * with the resource name of the first one missing.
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

public final class ViewHomePageTemplateFloatingActionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageViewIcon;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final AppCompatTextView textViewActionText;

    private ViewHomePageTemplateFloatingActionBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView imageViewIcon,
        @NonNull ConstraintLayout layoutRoot,
        @NonNull AppCompatTextView textViewActionText) {
        this.rootView = rootView;
        this.imageViewIcon = imageViewIcon;
        this.layoutRoot = layoutRoot;
        this.textViewActionText = textViewActionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomePageTemplateFloatingActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomePageTemplateFloatingActionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates unattached and adds the view by hand when asked, so bind always gets the root.
        // A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.view_home_page_template_floating_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomePageTemplateFloatingActionBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the child that was missing.
        // Example: if imageViewIcon is absent, the exception names that resource.
        missingId: {
            id = R.id.imageViewIcon;
            AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }

            // layoutRoot is the root view itself, not a lookup, so it can never be the missing id.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.textViewActionText;
            AppCompatTextView textViewActionText = ViewBindings.findChildViewById(rootView, id);
            if (textViewActionText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new ViewHomePageTemplateFloatingActionBinding((ConstraintLayout) rootView,
                imageViewIcon, layoutRoot, textViewActionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
