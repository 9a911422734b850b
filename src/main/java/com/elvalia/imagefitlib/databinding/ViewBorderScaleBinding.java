/*
 * Defines the abstract binding for the border scale layout, which exposes a container
 * RelativeLayout, a seek bar and a text view. Each is held in a final field that a concrete
 * subclass sets once through the constructor. Callers obtain an instance only through the static
 * methods. The inflate and bind overloads without a component supply DataBindingUtil's default
 * component and delegate. The deprecated Object-component overloads call ViewDataBinding with the
 * view_border_scale layout id.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.R;

public abstract class ViewBorderScaleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutSeekBarBorder;

    @NonNull
    public final AppCompatSeekBar seekBarBorder;

    @NonNull
    public final AppCompatTextView textViewScaleBorder;

    /**
     * Stores the three views as passed; _localFieldCount tells the base how many observable fields
     * to track.
     */
    protected ViewBorderScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout layoutSeekBarBorder, AppCompatSeekBar seekBarBorder,
                                     AppCompatTextView textViewScaleBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSeekBarBorder = layoutSeekBarBorder;
        this.seekBarBorder = seekBarBorder;
        this.textViewScaleBorder = textViewScaleBorder;
    }

    @NonNull
    public static ViewBorderScaleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards the parent and attach flag unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewBorderScaleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // The tree is added to root only when attachToRoot is true; with a null root it stays
        // unattached.
        return (ViewBorderScaleBinding) ViewDataBinding.<ViewBorderScaleBinding>inflateInternal(
                inflater, R.layout.view_border_scale, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ViewBorderScaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ViewBorderScaleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the view detached and without parent layout
        // params; the caller attaches it.
        return (ViewBorderScaleBinding) ViewDataBinding.<ViewBorderScaleBinding>inflateInternal(
                inflater, R.layout.view_border_scale, null, false, bindingComponent);
    }

    public static ViewBorderScaleBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ViewBorderScaleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout's binding to build for the view; the
        // result is cast to this type.
        return (ViewBorderScaleBinding) bind(bindingComponent, view, R.layout.view_border_scale);
    }
}
