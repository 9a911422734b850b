/*
 * Holds typed references to the top bar template's views: a title, a primary and a secondary icon,
 * a badge text inside a badge frame, and the ConstraintLayout root, which is also exposed as
 * layoutTopBar. inflate builds the tree from view_home_page_template_topbar and passes the root to
 * bind. bind resolves the five children in a fixed order and either builds the holder or throws,
 * naming the first id not found. Every field is final and set once in the private constructor.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;

public final class ViewHomePageTemplateTopbarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView buttonBadge;

    @NonNull
    public final AppCompatImageView buttonIcon;

    @NonNull
    public final AppCompatImageView buttonSecondaryIcon;

    @NonNull
    public final FrameLayout layoutButtonBadge;

    @NonNull
    public final ConstraintLayout layoutTopBar;

    @NonNull
    public final AppCompatTextView textViewTitle;

    private ViewHomePageTemplateTopbarBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView buttonBadge,
        @NonNull AppCompatImageView buttonIcon,
        @NonNull AppCompatImageView buttonSecondaryIcon,
        @NonNull FrameLayout layoutButtonBadge,
        @NonNull ConstraintLayout layoutTopBar,
        @NonNull AppCompatTextView textViewTitle) {
        this.rootView = rootView;
        this.buttonBadge = buttonBadge;
        this.buttonIcon = buttonIcon;
        this.buttonSecondaryIcon = buttonSecondaryIcon;
        this.layoutButtonBadge = layoutButtonBadge;
        this.layoutTopBar = layoutTopBar;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomePageTemplateTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomePageTemplateTopbarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The view is always inflated unattached and only added to parent on request, so bind sees
        // the layout root rather than the parent. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.view_home_page_template_topbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomePageTemplateTopbarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: badge, icon, secondary icon, badge frame, title. id holds
        // the most recent one, so the first missing child is reported. Example: if the first three
        // are found and layoutButtonBadge is absent, the exception names R.id.layoutButtonBadge
        // and textViewTitle is never searched.
        missingId: {
            id = R.id.buttonBadge;
            AppCompatTextView buttonBadge = ViewBindings.findChildViewById(rootView, id);
            if (buttonBadge == null) {
                break missingId;
            }

            id = R.id.buttonIcon;
            AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }

            id = R.id.buttonSecondaryIcon;
            AppCompatImageView buttonSecondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondaryIcon == null) {
                break missingId;
            }

            id = R.id.layoutButtonBadge;
            FrameLayout layoutButtonBadge = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonBadge == null) {
                break missingId;
            }

            // layoutTopBar is the root cast directly, so no lookup can fail for it. A root of any
            // other type throws ClassCastException here.
            ConstraintLayout layoutTopBar = (ConstraintLayout) rootView;

            id = R.id.textViewTitle;
            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView for getRoot and once as layoutTopBar.
            return new ViewHomePageTemplateTopbarBinding((ConstraintLayout) rootView, buttonBadge,
                buttonIcon, buttonSecondaryIcon, layoutButtonBadge, layoutTopBar, textViewTitle);
        }
        // getResourceName turns the id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
