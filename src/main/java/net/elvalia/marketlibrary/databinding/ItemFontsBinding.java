/*
 * Abstract binding for a font list item. It holds the card, the item container and the
 * download-tag layout, plus the bindable mViewState that a subclass's setViewState fills and its
 * binding pass reads. Static overloads inflate R.layout.item_fonts or bind to an existing view.
 * The overloads without a component forward with DataBindingUtil's default component.
 */
package net.elvalia.marketlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.elvalia.marketlibrary.R;

public abstract class ItemFontsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.RelativeLayout layoutFontItem;

  @NonNull
  public final android.widget.LinearLayout layoutTagDownload;

  @Bindable
  protected net.elvalia.marketlibrary.ui.list.fonts.FontsMarketItemViewState mViewState;

  protected ItemFontsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView, android.widget.RelativeLayout layoutFontItem,
      android.widget.LinearLayout layoutTagDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutFontItem = layoutFontItem;
    this.layoutTagDownload = layoutTagDownload;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setViewState(
      @Nullable net.elvalia.marketlibrary.ui.list.fonts.FontsMarketItemViewState viewState);

  @Nullable
  public net.elvalia.marketlibrary.ui.list.fonts.FontsMarketItemViewState getViewState() {
    // Returns the last value stored by setViewState, which is null before any is set.
    return mViewState;
  }

  public static net.elvalia.marketlibrary.databinding.ItemFontsBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static net.elvalia.marketlibrary.databinding.ItemFontsBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller places it, for example
    // in a list adapter's holder.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_fonts, null, false, component);
  }

  public static net.elvalia.marketlibrary.databinding.ItemFontsBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static net.elvalia.marketlibrary.databinding.ItemFontsBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. attachToRoot decides whether the item is added to it at
    // once.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_fonts, root, attachToRoot, component);
  }

  public static net.elvalia.marketlibrary.databinding.ItemFontsBinding bind(
      @NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static net.elvalia.marketlibrary.databinding.ItemFontsBinding bind(
      @NonNull android.view.View view, @Nullable Object component) {
    // The cast assumes the view came from the item_fonts layout.
    return (ItemFontsBinding) bind(component, view, R.layout.item_fonts);
  }
}
