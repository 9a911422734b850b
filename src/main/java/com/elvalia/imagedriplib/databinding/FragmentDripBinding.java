/*
 * Abstract binding for the fragment_drip layout, whose only exposed view is the FrameLayout
 * rootDripContainer. It declares no bindable variable. Its static inflate and bind overloads end
 * in ViewDataBinding.inflateInternal or bind with the fragment_drip layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDripBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootDripContainer;

    /**
     * The constructor stores the container reference and passes the field count to the base class.
     */
    protected FragmentDripBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootDripContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootDripContainer = rootDripContainer;
    }

    @NonNull
    public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload with a parent argument ends here.
        return ViewDataBinding.<FragmentDripBinding>inflateInternal(inflater, com.elvalia.imagedriplib.R.layout.fragment_drip, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent leaves the root's layout parameters unresolved against any
        // container.
        return ViewDataBinding.<FragmentDripBinding>inflateInternal(inflater, com.elvalia.imagedriplib.R.layout.fragment_drip, null, false, component);
    }
    @NonNull
    public static FragmentDripBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDripBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_drip layout.
        return (FragmentDripBinding)bind(component, view, com.elvalia.imagedriplib.R.layout.fragment_drip);
    }
}
