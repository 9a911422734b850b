package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for drip_layout_background_selection. It exposes the background RecyclerView
 * and the colour image, and holds a SelectedBackgroundItemChangedEvent that a subclass sets. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with that
 * layout id. The overloads without a component use the default component from DataBindingUtil.
 */
public abstract class DripLayoutBackgroundSelectionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView backgroundRecyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgColor;

    /**
     * This field is null until setSelectedItemViewState runs, and getSelectedItemViewState returns
     * it as stored.
     */
    @Bindable
    protected com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemChangedEvent mSelectedItemViewState;

    /**
     * The constructor only keeps the two view references; everything bound to them is done by a
     * subclass.
     */
    protected DripLayoutBackgroundSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView backgroundRecyclerView
        , androidx.appcompat.widget.AppCompatImageView imgColor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundRecyclerView = backgroundRecyclerView;
        this.imgColor = imgColor;
    }

    /**
     * An implementation must record the event and schedule a rebind so imgColor picks up its tint.
     */
    public abstract void setSelectedItemViewState(@Nullable com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemChangedEvent SelectedItemViewState);

    @Nullable
    public com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemChangedEvent getSelectedItemViewState() {
        return mSelectedItemViewState;
    }

    @NonNull
    public static DripLayoutBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DripLayoutBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This is the overload that every inflate call on this class with a parent argument ends
        // in.
        return ViewDataBinding.<DripLayoutBackgroundSelectionBinding>inflateInternal(inflater, com.elvalia.imagedriplib.R.layout.drip_layout_background_selection, root, attachToRoot, component);
    }
    @NonNull
    public static DripLayoutBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DripLayoutBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent means the root layout parameters are not resolved against any
        // container.
        return ViewDataBinding.<DripLayoutBackgroundSelectionBinding>inflateInternal(inflater, com.elvalia.imagedriplib.R.layout.drip_layout_background_selection, null, false, component);
    }
    @NonNull
    public static DripLayoutBackgroundSelectionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DripLayoutBackgroundSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from drip_layout_background_selection.
        return (DripLayoutBackgroundSelectionBinding)bind(component, view, com.elvalia.imagedriplib.R.layout.drip_layout_background_selection);
    }
}
