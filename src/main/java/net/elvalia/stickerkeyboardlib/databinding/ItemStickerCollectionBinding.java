/*
 * Gives typed access to the single image of the item_sticker_collection layout and holds the
 * StickerCollectionItemViewState bound to it. The static inflate and bind overloads all resolve
 * through ViewDataBinding with that layout id, and the non-deprecated ones fill in
 * DataBindingUtil's default component. A concrete subclass implements the abstract setter that
 * stores the state. The getter returns the last stored value.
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
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionItemViewState;

@SuppressWarnings("unchecked")
public abstract class ItemStickerCollectionBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes: the collection item image.
   */
  @NonNull
  public final AppCompatImageView imageViewCollectionItem;

  /**
   * State last passed to the setter. It stays null until the setter runs.
   */
  @Bindable
  protected StickerCollectionItemViewState mStickerItemViewState;

  protected ItemStickerCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewCollectionItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCollectionItem = imageViewCollectionItem;
  }

  /**
   * Abstract, so each subclass decides how the stored state reaches the image view.
   */
  public abstract void setStickerItemViewState(
      @Nullable StickerCollectionItemViewState stickerItemViewState);

  @Nullable
  public StickerCollectionItemViewState getStickerItemViewState() {
    return mStickerItemViewState;
  }

  @NonNull
  public static ItemStickerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which can be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemStickerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStickerCollectionBinding>inflateInternal(inflater, R.layout.item_sticker_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemStickerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStickerCollectionBinding>inflateInternal(inflater, R.layout.item_sticker_collection, null, false, component);
  }

  @NonNull
  public static ItemStickerCollectionBinding bind(@NonNull View view) {
    // The view must come from item_sticker_collection, because the lookup is keyed by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemStickerCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemStickerCollectionBinding)bind(component, view, R.layout.item_sticker_collection);
  }
}
