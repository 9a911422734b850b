/*
 * Defines the abstract binding for the color selection layout, which exposes apply and cancel
 * image views and a recycler view of colors. Each view is a final field set once through the
 * constructor by a concrete subclass. Callers obtain an instance only through the static methods.
 * The inflate and bind overloads without a component supply DataBindingUtil's default component
 * and delegate. The deprecated Object-component overloads call ViewDataBinding with the
 * view_color_selection layout id.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagefitlib.R;

public abstract class ViewColorSelectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageViewApply;

    @NonNull
    public final AppCompatImageView imageViewCancel;

    @NonNull
    public final RecyclerView recyclerViewColors;

    /**
     * Stores the views as given; the subclass chooses which mapped slot feeds each argument, so
     * the apply and cancel fields rely on that mapping.
     */
    protected ViewColorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
                                        RecyclerView recyclerViewColors) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewApply = imageViewApply;
        this.imageViewCancel = imageViewCancel;
        this.recyclerViewColors = recyclerViewColors;
    }

    @NonNull
    public static ViewColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards the parent and attach flag unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object bindingComponent) {
        // The inflated tree is added to root only when attachToRoot is true; a null root leaves it
        // unattached.
        return (ViewColorSelectionBinding) ViewDataBinding.<ViewColorSelectionBinding>inflateInternal(
                inflater, R.layout.view_color_selection, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ViewColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant without a parent, falling back to the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the view detached with no parent layout
        // params, so the caller must attach it.
        return (ViewColorSelectionBinding) ViewDataBinding.<ViewColorSelectionBinding>inflateInternal(
                inflater, R.layout.view_color_selection, null, false, bindingComponent);
    }

    public static ViewColorSelectionBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ViewColorSelectionBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout's binding to build for the view; the
        // result is cast to this type.
        return (ViewColorSelectionBinding) bind(bindingComponent, view, R.layout.view_color_selection);
    }
}
