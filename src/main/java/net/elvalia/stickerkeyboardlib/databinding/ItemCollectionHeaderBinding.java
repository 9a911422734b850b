/*
 * Gives typed access to the views of the item_collection_header layout and holds the
 * CollectionHeader model that feeds them. The static inflate and bind entry points either inflate
 * that layout or attach to a view already inflated from it, and every path ends in a
 * ViewDataBinding call keyed by the same layout id. A concrete subclass implements the abstract
 * setter that stores the model and schedules a rebind. getCollectionHeader then returns whatever
 * that setter last stored.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.R;
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionHeader;

@SuppressWarnings("unchecked")
public abstract class ItemCollectionHeaderBinding extends ViewDataBinding {
  /**
   * Crown image whose visibility is rewritten from the model on each rebind.
   */
  @NonNull
  public final AppCompatImageView imageViewCrown;

  /**
   * Badge view that is shown or hidden from the model's new-badge visibility.
   */
  @NonNull
  public final View viewNewBadge;

  /**
   * Last model passed to the setter. It stays null until the setter runs.
   */
  @Bindable
  protected CollectionHeader mCollectionHeader;

  protected ItemCollectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewCrown, View viewNewBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCrown = imageViewCrown;
    this.viewNewBadge = viewNewBadge;
  }

  public abstract void setCollectionHeader(@Nullable CollectionHeader collectionHeader);

  @Nullable
  public CollectionHeader getCollectionHeader() {
    return mCollectionHeader;
  }

  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever default component DataBindingUtil currently holds, which may be null when
    // none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionHeaderBinding>inflateInternal(inflater, R.layout.item_collection_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, so its root layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionHeaderBinding>inflateInternal(inflater, R.layout.item_collection_header, null, false, component);
  }

  @NonNull
  public static ItemCollectionHeaderBinding bind(@NonNull View view) {
    // The view must come from item_collection_header, because the lookup is keyed by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectionHeaderBinding)bind(component, view, R.layout.item_collection_header);
  }
}
