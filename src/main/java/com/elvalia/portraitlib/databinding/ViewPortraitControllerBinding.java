/*
 * Typed holder for view_portrait_controller that exposes a ColorSelectionView, an
 * ImagePortraitSelectionView and a TabLayout, along with a bindable
 * PortraitControllerInitialViewState. The static inflate overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to deprecated variants, which call
 * ViewDataBinding.inflateInternal with R.layout.view_portrait_controller. bind wraps an already
 * inflated view in the same way. A concrete subclass must implement setInitialViewState, and
 * getInitialViewState returns mInitialViewState, which is null until set.
 */
package com.elvalia.portraitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.portraitlib.PortraitControllerInitialViewState;
import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.portrait.selection.color.ColorSelectionView;
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView;

public abstract class ViewPortraitControllerBinding extends ViewDataBinding {

    /**
     * The two selection views and tabLayoutPortrait arrive already resolved from the subclass and
     * are final, so the binding keeps the same view instances for its lifetime.
     */
    @NonNull
    public final ColorSelectionView colorSelectionView;
    @NonNull
    public final ImagePortraitSelectionView imagePortraitSelectionView;
    @NonNull
    public final TabLayout tabLayoutPortrait;
    @Bindable
    protected PortraitControllerInitialViewState mInitialViewState;

    /**
     * _localFieldCount sizes the base class's tracking of observable fields; the three views are
     * stored in the same order as they are passed.
     */
    protected ViewPortraitControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ColorSelectionView colorSelectionView, ImagePortraitSelectionView imagePortraitSelectionView,
                                            TabLayout tabLayoutPortrait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorSelectionView = colorSelectionView;
        this.imagePortraitSelectionView = imagePortraitSelectionView;
        this.tabLayoutPortrait = tabLayoutPortrait;
    }

    public static ViewPortraitControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPortraitControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated view is added to root; when false, root only
        // supplies layout params.
        return ViewDataBinding.<ViewPortraitControllerBinding>inflateInternal(inflater, R.layout.view_portrait_controller,
                root, attachToRoot, component);
    }

    public static ViewPortraitControllerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPortraitControllerBinding inflate(LayoutInflater inflater, Object component) {
        // Passes no parent, so the view comes back detached.
        return ViewDataBinding.<ViewPortraitControllerBinding>inflateInternal(inflater, R.layout.view_portrait_controller,
                null, false, component);
    }

    public static ViewPortraitControllerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPortraitControllerBinding bind(View view, Object component) {
        // Wraps a view that was already inflated from view_portrait_controller.
        return (ViewPortraitControllerBinding) bind(component, view, R.layout.view_portrait_controller);
    }

    @Nullable
    public PortraitControllerInitialViewState getInitialViewState() {
        return mInitialViewState;
    }

    /**
     * Left to the concrete subclass, which decides whether setting the state raises dirty bits and
     * requests a rebind.
     */
    public abstract void setInitialViewState(@Nullable PortraitControllerInitialViewState initialViewState);
}
