/*
 * Typed holder for layout_portrait_selection, with one RecyclerView reference, a bindable
 * SelectedPortraitItemChangedEvent field and static inflate and bind factories. The overloads that
 * take no component forward with DataBindingUtil.getDefaultComponent() to the deprecated variants.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.layout_portrait_selection.
 * LayoutPortraitSelectionBindingImpl implements the setter, and getSelectedItemViewState returns
 * whatever it stored, or null before any call.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.portrait.event.SelectedPortraitItemChangedEvent;

public abstract class LayoutPortraitSelectionBinding extends ViewDataBinding {

    @Bindable
    protected SelectedPortraitItemChangedEvent mSelectedItemViewState;
    @NonNull
    public final RecyclerView portraitRecyclerView;

    /**
     * The RecyclerView arrives already resolved from slot 1 of the subclass's mapBindings array.
     */
    protected LayoutPortraitSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView portraitRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.portraitRecyclerView = portraitRecyclerView;
    }

    public static LayoutPortraitSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPortraitSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the view is added to root; when false, root only supplies
        // layout params.
        return ViewDataBinding.<LayoutPortraitSelectionBinding>inflateInternal(inflater, R.layout.layout_portrait_selection,
                root, attachToRoot, component);
    }

    public static LayoutPortraitSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPortraitSelectionBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is passed, so the view is returned detached.
        return ViewDataBinding.<LayoutPortraitSelectionBinding>inflateInternal(inflater, R.layout.layout_portrait_selection,
                null, false, component);
    }

    public static LayoutPortraitSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPortraitSelectionBinding bind(View view, Object component) {
        return (LayoutPortraitSelectionBinding) bind(component, view, R.layout.layout_portrait_selection);
    }

    @Nullable
    public SelectedPortraitItemChangedEvent getSelectedItemViewState() {
        return mSelectedItemViewState;
    }

    /**
     * The implementation only stores the value in mSelectedItemViewState.
     */
    public abstract void setSelectedItemViewState(@Nullable SelectedPortraitItemChangedEvent selectedItemViewState);
}
