/*
 * Declares the typed binding for the item_preset layout. It exposes the selectBorder image view
 * and holds a PresetBaseItemViewState under the variable name itemViewState. Static inflate and
 * bind methods route through ViewDataBinding and cast the result, and subclasses implement
 * setItemViewState.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.view.preset.PresetBaseItemViewState;

public abstract class ItemPresetBinding extends ViewDataBinding {
    /**
     * Filled by the constructor from the subclass's bindings array, and non-null from then on.
     */
    @NonNull
    public final ShapeableImageView selectBorder;

    @Bindable
    protected PresetBaseItemViewState mItemViewState;

    protected ItemPresetBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, ShapeableImageView selectBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBorder = selectBorder;
    }

    /**
     * Implementations store the state and schedule a rebind. The getter only reads the field.
     */
    public abstract void setItemViewState(@Nullable PresetBaseItemViewState itemViewState);

    @Nullable
    public PresetBaseItemViewState getItemViewState() {
        return mItemViewState;
    }

    @NonNull
    public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if item_preset resolves to another binding class.
        return (ItemPresetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_preset, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and false, so no parent layout params are applied.
        return (ItemPresetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_preset, null, false, component);
    }
    public static ItemPresetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPresetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_preset for this cast to succeed.
        return (ItemPresetBinding)bind(component, view, R.layout.item_preset);
    }
}
