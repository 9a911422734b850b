/*
 * Holds the typed reference to the RecyclerView in layout_portrait_color_selection, which has no
 * bindable variables, and offers static factories to inflate or attach that layout. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_portrait_color_selection.
 */
package com.elvalia.portraitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.portraitlib.R;

public abstract class LayoutPortraitColorSelectionBinding extends ViewDataBinding {

    /**
     * No binding expression writes to this view; the implementation's executeBindings only clears
     * dirty flags.
     */
    @NonNull
    public final RecyclerView recyclerViewColorSelection;

    protected LayoutPortraitColorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  RecyclerView recyclerViewColorSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewColorSelection = recyclerViewColorSelection;
    }

    public static LayoutPortraitColorSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPortraitColorSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // provides layout params.
        return ViewDataBinding.<LayoutPortraitColorSelectionBinding>inflateInternal(inflater, R.layout.layout_portrait_color_selection,
                root, attachToRoot, component);
    }

    public static LayoutPortraitColorSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPortraitColorSelectionBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent, so the view is returned unattached.
        return ViewDataBinding.<LayoutPortraitColorSelectionBinding>inflateInternal(inflater, R.layout.layout_portrait_color_selection,
                null, false, component);
    }

    public static LayoutPortraitColorSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPortraitColorSelectionBinding bind(View view, Object component) {
        // Wraps a view that was already inflated from layout_portrait_color_selection.
        return (LayoutPortraitColorSelectionBinding) bind(component, view, R.layout.layout_portrait_color_selection);
    }
}
