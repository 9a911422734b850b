/*
 * Gives typed access to the three sticker preview images and the download area of the
 * item_collection_not_downloaded layout, and holds the CollectionNotDownloadedItem view state that
 * fills them. Callers get an instance through inflate or bind, each of which resolves through
 * ViewDataBinding with that one layout id. They then hand the state to the abstract setViewState,
 * which a concrete subclass implements by storing the state and scheduling a rebind. getViewState
 * returns the last stored state.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.stickerlibdata.CollectionNotDownloadedItem;

import net.elvalia.stickerkeyboardlib.R;

@SuppressWarnings("unchecked")
public abstract class ItemCollectionNotDownloadedBinding extends ViewDataBinding {
  /**
   * First preview image, loaded from the state's first sticker URL.
   */
  @NonNull
  public final AppCompatImageView imageViewStickerPreviewOne;

  /**
   * Third preview image, loaded from the state's third sticker URL.
   */
  @NonNull
  public final AppCompatImageView imageViewStickerPreviewThree;

  /**
   * Second preview image, loaded from the state's second sticker URL.
   */
  @NonNull
  public final AppCompatImageView imageViewStickerPreviewTwo;

  /**
   * Download area exposed for the caller. No state value is bound to it.
   */
  @NonNull
  public final LinearLayout layoutDownload;

  /**
   * Current view state. It stays null until setViewState runs.
   */
  @Bindable
  protected CollectionNotDownloadedItem mViewState;

  protected ItemCollectionNotDownloadedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageViewStickerPreviewOne,
      AppCompatImageView imageViewStickerPreviewThree,
      AppCompatImageView imageViewStickerPreviewTwo, LinearLayout layoutDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewStickerPreviewOne = imageViewStickerPreviewOne;
    this.imageViewStickerPreviewThree = imageViewStickerPreviewThree;
    this.imageViewStickerPreviewTwo = imageViewStickerPreviewTwo;
    this.layoutDownload = layoutDownload;
  }

  public abstract void setViewState(@Nullable CollectionNotDownloadedItem viewState);

  @Nullable
  public CollectionNotDownloadedItem getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemCollectionNotDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionNotDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionNotDownloadedBinding>inflateInternal(inflater, R.layout.item_collection_not_downloaded, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionNotDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params are not resolved and the view is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionNotDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionNotDownloadedBinding>inflateInternal(inflater, R.layout.item_collection_not_downloaded, null, false, component);
  }

  @NonNull
  public static ItemCollectionNotDownloadedBinding bind(@NonNull View view) {
    // The view must have been inflated from item_collection_not_downloaded for the lookup by
    // layout id to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionNotDownloadedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCollectionNotDownloadedBinding)bind(component, view, R.layout.item_collection_not_downloaded);
  }
}
