/*
 * Binds the close-button layout, whose root view is the button itself. bind casts the given root
 * to CloseBtnImage and stores that same object as both the root and the btnClose field. The
 * premium screen bindings reach it through their nested btnClose binding.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.offerabtest.CloseBtnImage;
import com.telriro.premiumhelper.R;

public final class GrowthCloseXButtonBinding implements ViewBinding {
    @NonNull
    private final CloseBtnImage rootView;

    /**
     * Refers to the same object as rootView, so getRoot and btnClose are interchangeable.
     */
    @NonNull
    public final CloseBtnImage btnClose;

    private GrowthCloseXButtonBinding(@NonNull CloseBtnImage rootView,
            @NonNull CloseBtnImage btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public CloseBtnImage getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowthCloseXButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthCloseXButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.growth_close_x_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthCloseXButtonBinding bind(@NonNull View rootView) {
        // A null root is reported by name here rather than at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done, because the button is the root; a root of another type throws
        // ClassCastException.
        CloseBtnImage btnClose = (CloseBtnImage) rootView;

        return new GrowthCloseXButtonBinding((CloseBtnImage) rootView, btnClose);
    }
}
