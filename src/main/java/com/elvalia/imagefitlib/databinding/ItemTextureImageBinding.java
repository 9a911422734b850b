/*
 * Declares the typed handle for the item_texture_image layout, exposing the card root, the item
 * container, the selected-mode overlay container and the preview image, plus the bindable
 * ImageTextureItemViewState. Static inflate and bind methods hand the layout id to
 * ViewDataBinding, which creates the concrete subclass. setViewState, implemented there, stores a
 * new state and queues a refresh of the views, and getViewState only returns what was last stored.
 */
package com.elvalia.imagefitlib.databinding;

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

import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureItemViewState;

public abstract class ItemTextureImageBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardViewRoot;
    @NonNull
    public final FrameLayout containerItem;
    @NonNull
    public final FrameLayout containerSelectedMode;
    @NonNull
    public final AppCompatImageView imageViewPreview;
    /**
     * Read by the concrete binding's binding pass; null until setViewState runs.
     */
    @Bindable
    protected ImageTextureItemViewState mViewState;

    protected ItemTextureImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CardView cardViewRoot, FrameLayout containerItem, FrameLayout containerSelectedMode,
                                      AppCompatImageView imageViewPreview) {
        // The four view references are fixed at construction and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewRoot = cardViewRoot;
        this.containerItem = containerItem;
        this.containerSelectedMode = containerSelectedMode;
        this.imageViewPreview = imageViewPreview;
    }

    /**
     * The subclass stores the state, marks it dirty and requests a rebind; null is accepted.
     */
    public abstract void setViewState(@Nullable ImageTextureItemViewState viewState);

    @Nullable
    public ImageTextureItemViewState getViewState() {
        return mViewState;
    }

    @NonNull
    public static ItemTextureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so custom binding adapters need the overload that
        // takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTextureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout params.
        return ViewDataBinding.<ItemTextureImageBinding>inflateInternal(inflater, R.layout.item_texture_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTextureImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTextureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return ViewDataBinding.<ItemTextureImageBinding>inflateInternal(inflater, R.layout.item_texture_image, null, false, component);
    }

    public static ItemTextureImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTextureImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_texture_image; the cast narrows the ViewDataBinding
        // result.
        return (ItemTextureImageBinding)bind(component, view, R.layout.item_texture_image);
    }
}
