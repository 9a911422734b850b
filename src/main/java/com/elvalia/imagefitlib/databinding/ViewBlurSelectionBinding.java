/*
 * Defines the abstract binding for the blur selection layout, which exposes an action bar, apply
 * and cancel image views and a seek bar for the blur level. Each view is a final field that a
 * concrete subclass supplies once through the constructor. Callers obtain an instance only through
 * the static methods. The inflate and bind overloads without a component supply DataBindingUtil's
 * default component and delegate. The deprecated Object-component overloads call ViewDataBinding
 * with the view_blur_selection layout id.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.R;

public abstract class ViewBlurSelectionBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final AppCompatImageView imageViewApply;

    @NonNull
    public final AppCompatImageView imageViewCancel;

    @NonNull
    public final AppCompatSeekBar seekBarBlurLevel;

    /**
     * Fields are assigned in the order given; the subclass decides which mapped slot feeds each
     * argument, so the two image views depend on that mapping.
     */
    protected ViewBlurSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RelativeLayout actionBar, AppCompatImageView imageViewApply,
                                       AppCompatImageView imageViewCancel, AppCompatSeekBar seekBarBlurLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.imageViewApply = imageViewApply;
        this.imageViewCancel = imageViewCancel;
        this.seekBarBlurLevel = seekBarBlurLevel;
    }

    @NonNull
    public static ViewBlurSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards the parent and attach flag unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewBlurSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; with a null root nothing
        // is attached.
        return (ViewBlurSelectionBinding) ViewDataBinding.<ViewBlurSelectionBinding>inflateInternal(
                inflater, R.layout.view_blur_selection, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ViewBlurSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less variant that falls back to the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewBlurSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the new view detached with no parent layout
        // params, so the caller must add it itself.
        return (ViewBlurSelectionBinding) ViewDataBinding.<ViewBlurSelectionBinding>inflateInternal(
                inflater, R.layout.view_blur_selection, null, false, bindingComponent);
    }

    public static ViewBlurSelectionBinding bind(@NonNull View view) {
        // Binds an already-inflated view instead of creating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ViewBlurSelectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout's binding to build for the view; the
        // result is cast to this type.
        return (ViewBlurSelectionBinding) bind(bindingComponent, view, R.layout.view_blur_selection);
    }
}
