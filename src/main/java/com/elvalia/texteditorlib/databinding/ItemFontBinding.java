/*
 * Declares the typed binding for the item_font layout. It exposes the font text view and the bound
 * FontItemViewState. Static inflate and bind methods route through ViewDataBinding and cast the
 * result, and subclasses implement setViewState.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.view.fonts.FontItemViewState;

public abstract class ItemFontBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the subclass's bindings array, so it is non-null for the
     * binding's lifetime.
     */
    @NonNull
    public final AppCompatTextView font;

    @Bindable
    protected FontItemViewState mViewState;

    protected ItemFontBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, AppCompatTextView font) {
        super(_bindingComponent, _root, _localFieldCount);
        this.font = font;
    }

    /**
     * Implementations store the state and schedule a rebind. getViewState only returns the field.
     */
    public abstract void setViewState(@Nullable FontItemViewState viewState);

    @Nullable
    public FontItemViewState getViewState() {
        return mViewState;
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if item_font resolves to a different binding class.
        return (ItemFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return (ItemFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font, null, false, component);
    }
    public static ItemFontBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFontBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the view's existing layout, which must be item_font for the cast to hold.
        return (ItemFontBinding)bind(component, view, R.layout.item_font);
    }
}
