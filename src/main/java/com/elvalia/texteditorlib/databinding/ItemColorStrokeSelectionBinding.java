/*
 * Declares the typed binding for the item_color_stroke_selection layout, holding the bound
 * ColorStrokeItemViewState. Its static inflate and bind entry points all route through
 * ViewDataBinding and cast the result to this type. Subclasses implement setViewState to store the
 * state and schedule a rebind.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.view.color.stroke.ColorStrokeItemViewState;

public abstract class ItemColorStrokeSelectionBinding extends ViewDataBinding {
    @Bindable
    protected ColorStrokeItemViewState mViewState;

    protected ItemColorStrokeSelectionBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value in mViewState and request a rebind, because the getter only
     * reads the field.
     */
    public abstract void setViewState(@Nullable ColorStrokeItemViewState viewState);

    @Nullable
    public ColorStrokeItemViewState getViewState() {
        return mViewState;
    }

    @NonNull
    public static ItemColorStrokeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemColorStrokeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout resolves to a binding of another class.
        return (ItemColorStrokeSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_color_stroke_selection, root, attachToRoot, component);
    }
    @NonNull
    public static ItemColorStrokeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemColorStrokeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new view stays detached and gets no parent layout
        // params.
        return (ItemColorStrokeSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_color_stroke_selection, null, false, component);
    }
    public static ItemColorStrokeSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemColorStrokeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already come from the item_color_stroke_selection layout for this cast to
        // succeed.
        return (ItemColorStrokeSelectionBinding)bind(component, view, R.layout.item_color_stroke_selection);
    }
}
