/*
 * Defines the abstract binding for the background selection layout: a recycler view of background
 * choices plus the blur, color, gradient and texture selection views. Each view is exposed as a
 * final field that is set once in the constructor by a concrete subclass. Callers obtain an
 * instance only through the static inflate and bind methods. The overloads without a component
 * supply DataBindingUtil's default component and delegate. The deprecated overloads that take the
 * component as Object do the work through ViewDataBinding, passing the view_background_selection
 * layout id.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureSelectionView;

public abstract class ViewBackgroundSelectionBinding extends ViewDataBinding {
    @NonNull
    public final BlurSelectionView blurSelectionView;

    @NonNull
    public final ColorSelectionView colorSelectionView;

    @NonNull
    public final GradientSelectionView gradientSelectionView;

    @NonNull
    public final RecyclerView recyclerViewBackgrounds;

    @NonNull
    public final ImageTextureSelectionView textureSelectionView;

    /**
     * Stores each view exactly as the subclass passes it; _localFieldCount tells the base how many
     * observable fields it must track.
     */
    protected ViewBackgroundSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             BlurSelectionView blurSelectionView, ColorSelectionView colorSelectionView,
                                             GradientSelectionView gradientSelectionView,
                                             RecyclerView recyclerViewBackgrounds, ImageTextureSelectionView textureSelectionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurSelectionView = blurSelectionView;
        this.colorSelectionView = colorSelectionView;
        this.gradientSelectionView = gradientSelectionView;
        this.recyclerViewBackgrounds = recyclerViewBackgrounds;
        this.textureSelectionView = textureSelectionView;
    }

    @NonNull
    public static ViewBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object bindingComponent) {
        // The inflated tree is added to root only when attachToRoot is true; a null root leaves
        // the tree unattached.
        return (ViewBackgroundSelectionBinding) ViewDataBinding.<ViewBackgroundSelectionBinding>inflateInternal(
                inflater, R.layout.view_background_selection, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ViewBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload with a parent, but without one, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the new view has no parent and gets no layout
        // params from one; the caller must add it to a hierarchy itself.
        return (ViewBackgroundSelectionBinding) ViewDataBinding.<ViewBackgroundSelectionBinding>inflateInternal(
                inflater, R.layout.view_background_selection, null, false, bindingComponent);
    }

    public static ViewBackgroundSelectionBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ViewBackgroundSelectionBinding bind(@NonNull View view,
                                                      @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout's binding to build for the view; the
        // result is cast to this type.
        return (ViewBackgroundSelectionBinding) bind(bindingComponent, view, R.layout.view_background_selection);
    }
}
