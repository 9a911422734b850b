/*
 * Abstract binding for a stickers layout that exposes its single RecyclerView. Static inflate and
 * bind overloads create an instance for R.layout.fragment_stickers or attach one to an existing
 * view. The overloads without a component forward to those that take one, passing
 * DataBindingUtil's default component.
 */
package net.elvalia.marketlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStickersBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewStickers;

    /**
     * Stores the RecyclerView that the concrete subclass passes in after it maps the layout's
     * views.
     */
    protected FragmentStickersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerViewStickers
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewStickers = recyclerViewStickers;
    }

    @NonNull
    public static FragmentStickersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStickersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. attachToRoot decides
        // whether the new view is added to root, which is used for layout parameters in either
        // case.
        return androidx.databinding.ViewDataBinding.<FragmentStickersBinding>inflateInternal(inflater, net.elvalia.marketlibrary.R.layout.fragment_stickers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStickersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStickersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated with no parent and is not attached, so the caller must add it to a
        // container.
        return androidx.databinding.ViewDataBinding.<FragmentStickersBinding>inflateInternal(inflater, net.elvalia.marketlibrary.R.layout.fragment_stickers, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStickersBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStickersBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds to a view that is already inflated. The cast assumes the view comes from the
        // fragment_stickers layout.
        return (FragmentStickersBinding)bind(bindingComponent, view, net.elvalia.marketlibrary.R.layout.fragment_stickers);
    }
}
