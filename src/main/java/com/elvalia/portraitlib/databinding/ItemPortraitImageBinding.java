/*
 * Gives typed access to one portrait picker card and the item state shown on it. The views arrive
 * through the constructor and are kept as final fields, so callers reach them without looking them
 * up. Each inflate or bind overload without a component passes DataBindingUtil's default component
 * to its deprecated sibling. The sibling then calls ViewDataBinding with the item_portrait_image
 * layout id. A concrete subclass supplies setViewState, and getViewState reads the stored state
 * back.
 */
package com.elvalia.portraitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitItemViewState;

/**
 * Base binding for the item_portrait_image layout. It exposes the card's views and holds the
 * ImagePortraitItemViewState that the implementation binds.
 */
public abstract class ItemPortraitImageBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardViewRoot;
    @NonNull
    public final FrameLayout containerItem;
    @NonNull
    public final FrameLayout containerSelectedMode;
    @NonNull
    public final AppCompatImageView imageViewPreview;
    @Bindable
    protected ImagePortraitItemViewState mViewState;

    protected ItemPortraitImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CardView cardViewRoot, FrameLayout containerItem, FrameLayout containerSelectedMode,
                                      AppCompatImageView imageViewPreview) {
        // _localFieldCount tells ViewDataBinding how many observable fields it must track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewRoot = cardViewRoot;
        this.containerItem = containerItem;
        this.containerSelectedMode = containerSelectedMode;
        this.imageViewPreview = imageViewPreview;
    }

    /**
     * With attachToRoot true the card is added to root; with false, root only supplies layout
     * params.
     */
    public static ItemPortraitImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPortraitImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemPortraitImageBinding>inflateInternal(inflater, R.layout.item_portrait_image,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the card gets no layout params from one until it is added
     * somewhere.
     */
    public static ItemPortraitImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPortraitImageBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemPortraitImageBinding>inflateInternal(inflater, R.layout.item_portrait_image,
                null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new one.
     */
    public static ItemPortraitImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPortraitImageBinding bind(View view, Object component) {
        // view must be the root of an inflated item_portrait_image layout.
        return (ItemPortraitImageBinding) bind(component, view, R.layout.item_portrait_image);
    }

    /**
     * May return null, as the annotation allows.
     */
    @Nullable
    public ImagePortraitItemViewState getViewState() {
        return mViewState;
    }

    public abstract void setViewState(@Nullable ImagePortraitItemViewState viewState);
}
