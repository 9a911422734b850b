/*
 * Abstract binding for the drip_item_background_none layout. It exposes four views as final fields
 * and holds a NoneBackgroundItemViewState that a subclass's setViewState fills in. Each static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DripItemBackgroundNoneBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardViewRoot;

    @NonNull
    public final android.widget.FrameLayout containerItem;

    @NonNull
    public final android.widget.FrameLayout containerSelectedMode;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewPreview;

    @Bindable
    protected com.elvalia.imagedriplib.view.background.selection.NoneBackgroundItemViewState mViewState;

    /**
     * The constructor only stores the view references a subclass hands in; _localFieldCount passes
     * straight to the base class.
     */
    protected DripItemBackgroundNoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardViewRoot
        , android.widget.FrameLayout containerItem
        , android.widget.FrameLayout containerSelectedMode
        , androidx.appcompat.widget.AppCompatImageView imageViewPreview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewRoot = cardViewRoot;
        this.containerItem = containerItem;
        this.containerSelectedMode = containerSelectedMode;
        this.imageViewPreview = imageViewPreview;
    }

    /**
     * An implementation must store the state and schedule a rebind for the views to change.
     */
    public abstract void setViewState(@Nullable com.elvalia.imagedriplib.view.background.selection.NoneBackgroundItemViewState ViewState);

    @Nullable
    public com.elvalia.imagedriplib.view.background.selection.NoneBackgroundItemViewState getViewState() {
        return mViewState;
    }

    @NonNull
    public static DripItemBackgroundNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DripItemBackgroundNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DripItemBackgroundNoneBinding>inflateInternal(inflater, com.elvalia.imagedriplib.R.layout.drip_item_background_none, root, attachToRoot, component);
    }
    @NonNull
    public static DripItemBackgroundNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DripItemBackgroundNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the layout's root parameters are not resolved
        // against any container.
        return ViewDataBinding.<DripItemBackgroundNoneBinding>inflateInternal(inflater, com.elvalia.imagedriplib.R.layout.drip_item_background_none, null, false, component);
    }
    @NonNull
    public static DripItemBackgroundNoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DripItemBackgroundNoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from drip_item_background_none, because the result
        // is cast to this type.
        return (DripItemBackgroundNoneBinding)bind(component, view, com.elvalia.imagedriplib.R.layout.drip_item_background_none);
    }
}
