/*
 * Abstract binding for a sticker list item. It holds the card, the sticker image, the item
 * container and the download-tag layout, plus a bindable StickersMarketItemViewState that a
 * subclass sets and reads when binding. Static overloads inflate R.layout.item_sticker or bind to
 * an existing view. The overloads without a component pass DataBindingUtil's default component.
 */
package net.elvalia.marketlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.elvalia.marketlibrary.R;

public abstract class ItemStickerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgStickerItem;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutStickerItem;

  @NonNull
  public final android.widget.LinearLayout layoutTagDownload;

  @Bindable
  protected net.elvalia.marketlibrary.ui.list.sticker.StickersMarketItemViewState mViewState;

  /**
   * Stores the views that the concrete subclass pulls from its mapped binding slots.
   */
  protected ItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      androidx.appcompat.widget.AppCompatImageView imgStickerItem,
      androidx.constraintlayout.widget.ConstraintLayout layoutStickerItem,
      android.widget.LinearLayout layoutTagDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgStickerItem = imgStickerItem;
    this.layoutStickerItem = layoutStickerItem;
    this.layoutTagDownload = layoutTagDownload;
  }

  /**
   * The subclass stores the state, marks it dirty and schedules the rebind that pushes values to
   * the views.
   */
  public abstract void setViewState(
      @Nullable net.elvalia.marketlibrary.ui.list.sticker.StickersMarketItemViewState viewState);

  @Nullable
  public net.elvalia.marketlibrary.ui.list.sticker.StickersMarketItemViewState getViewState() {
    // Returns the last state set, which is null before setViewState is called.
    return mViewState;
  }

  public static net.elvalia.marketlibrary.databinding.ItemStickerBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static net.elvalia.marketlibrary.databinding.ItemStickerBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller must place it in a
    // container.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sticker, null, false, component);
  }

  public static net.elvalia.marketlibrary.databinding.ItemStickerBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static net.elvalia.marketlibrary.databinding.ItemStickerBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the item is added to it at
    // once.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sticker, root, attachToRoot, component);
  }

  public static net.elvalia.marketlibrary.databinding.ItemStickerBinding bind(
      @NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static net.elvalia.marketlibrary.databinding.ItemStickerBinding bind(
      @NonNull android.view.View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the item_sticker layout.
    return (ItemStickerBinding) bind(component, view, R.layout.item_sticker);
  }
}
