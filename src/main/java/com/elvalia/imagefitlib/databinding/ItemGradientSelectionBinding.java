/*
 * Declares the typed handle for the item_gradient_selection layout: it exposes the root
 * LinearLayout and the gradient preview view, holds the bindable GradientListItemViewState, and
 * offers static inflate and bind entry points. Every entry point passes this layout id to
 * ViewDataBinding, which builds the concrete subclass. Callers then hand a view state to
 * setViewState, whose subclass implementation schedules the views to be refreshed.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientListItemViewState;

public abstract class ItemGradientSelectionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final View viewGradient;
    /**
     * Last state passed to setViewState; it is null until one is set, and getViewState returns it
     * as is.
     */
    @Bindable
    protected GradientListItemViewState mViewState;

    protected ItemGradientSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout layoutRoot, View viewGradient) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.viewGradient = viewGradient;
    }

    /**
     * Implemented by the concrete binding, which stores the state, marks it dirty and asks for a
     * rebind.
     */
    public abstract void setViewState(@Nullable GradientListItemViewState viewState);

    @Nullable
    public GradientListItemViewState getViewState() {
        return mViewState;
    }

    @NonNull
    public static ItemGradientSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so layouts that rely on a custom
        // DataBindingComponent need the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGradientSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGradientSelectionBinding>inflateInternal(inflater, R.layout.item_gradient_selection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGradientSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGradientSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout params from a container and
        // is not attached anywhere.
        return ViewDataBinding.<ItemGradientSelectionBinding>inflateInternal(inflater, R.layout.item_gradient_selection, null, false, component);
    }

    public static ItemGradientSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGradientSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind, which expects view to be the root of
        // item_gradient_selection.
        return (ItemGradientSelectionBinding)bind(component, view, R.layout.item_gradient_selection);
    }
}
