/*
 * Gives typed access to the loading info text of the item_collection_loading layout and holds the
 * CollectionFetchingItem that describes the progress. The static inflate and bind methods all
 * resolve through ViewDataBinding using that one layout id. The non-deprecated overloads fill in
 * DataBindingUtil's default component. A concrete subclass implements the abstract setter that
 * stores the item and schedules the view update, and the getter returns the last stored item.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.R;
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem;

@SuppressWarnings("unchecked")
public abstract class ItemCollectionLoadingBinding extends ViewDataBinding {
  /**
   * Text view that shows the item's loading description after each rebind.
   */
  @NonNull
  public final AppCompatTextView textViewLoadingInfo;

  /**
   * Last item given to the setter. It stays null until the setter runs.
   */
  @Bindable
  protected CollectionFetchingItem mCollectionFetchingItem;

  protected ItemCollectionLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textViewLoadingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLoadingInfo = textViewLoadingInfo;
  }

  public abstract void setCollectionFetchingItem(@Nullable CollectionFetchingItem collectionFetchingItem);

  @Nullable
  public CollectionFetchingItem getCollectionFetchingItem() {
    return mCollectionFetchingItem;
  }

  @NonNull
  public static ItemCollectionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionLoadingBinding>inflateInternal(inflater, R.layout.item_collection_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionLoadingBinding>inflateInternal(inflater, R.layout.item_collection_loading, null, false, component);
  }

  @NonNull
  public static ItemCollectionLoadingBinding bind(@NonNull View view) {
    // The view must have been inflated from item_collection_loading, because the lookup uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectionLoadingBinding)bind(component, view, R.layout.item_collection_loading);
  }
}
