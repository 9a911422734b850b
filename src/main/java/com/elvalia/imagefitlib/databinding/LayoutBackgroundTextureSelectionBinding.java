/*
 * Declares the typed handle for the layout_background_texture_selection layout: apply and cancel
 * images, a TabLayout of texture categories and a RecyclerView of textures, plus a bindable
 * SelectedTextureItemChangedEvent. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, which supplies the concrete subclass. The four views are public final fields,
 * so a caller wires adapters, tabs and listeners onto them directly, while the selected item comes
 * in through setSelectedItemViewState.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.event.SelectedTextureItemChangedEvent;

public abstract class LayoutBackgroundTextureSelectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageViewApply;
    @NonNull
    public final AppCompatImageView imageViewCancel;
    @NonNull
    public final TabLayout textureCategoriesTabLayout;
    @NonNull
    public final RecyclerView textureRecyclerView;
    /**
     * Last event passed to setSelectedItemViewState; null until one is set.
     */
    @Bindable
    protected SelectedTextureItemChangedEvent mSelectedItemViewState;

    protected LayoutBackgroundTextureSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
                                                      TabLayout textureCategoriesTabLayout, RecyclerView textureRecyclerView) {
        // Each view reference is final and set once from the subclass's mapped views.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewApply = imageViewApply;
        this.imageViewCancel = imageViewCancel;
        this.textureCategoriesTabLayout = textureCategoriesTabLayout;
        this.textureRecyclerView = textureRecyclerView;
    }

    /**
     * Implemented by the concrete binding; the parameter is nullable, matching the field it backs.
     */
    public abstract void setSelectedItemViewState(@Nullable SelectedTextureItemChangedEvent selectedItemViewState);

    @Nullable
    public SelectedTextureItemChangedEvent getSelectedItemViewState() {
        // Returns the stored reference directly.
        return mSelectedItemViewState;
    }

    @NonNull
    public static LayoutBackgroundTextureSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; layouts needing a custom DataBindingComponent must call the
        // overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBackgroundTextureSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false it only takes
        // layout params from root.
        return ViewDataBinding.<LayoutBackgroundTextureSelectionBinding>inflateInternal(inflater, R.layout.layout_background_texture_selection, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBackgroundTextureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBackgroundTextureSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return ViewDataBinding.<LayoutBackgroundTextureSelectionBinding>inflateInternal(inflater, R.layout.layout_background_texture_selection, null, false, component);
    }

    public static LayoutBackgroundTextureSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBackgroundTextureSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_background_texture_selection for the cast to hold.
        return (LayoutBackgroundTextureSelectionBinding)bind(component, view, R.layout.layout_background_texture_selection);
    }
}
