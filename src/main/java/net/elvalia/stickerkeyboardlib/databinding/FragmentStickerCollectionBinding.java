/*
 * Exposes the two views of the sticker collection layout, a FastSelectionTabView over a
 * RecyclerView, as typed fields. inflate and bind both go through DataBindingUtil with this
 * layout's resource, which returns the concrete binding registered for that layout. The class
 * declares no variables, so callers only read its views.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.R;

/**
 * Binding of fragment_sticker_collection: the quick tabs over the sticker grid.
 */
public abstract class FragmentStickerCollectionBinding extends ViewDataBinding {
  @NonNull
  public final net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView fastSelectionTabView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewStickers;

  protected FragmentStickerCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView fastSelectionTabView,
      androidx.recyclerview.widget.RecyclerView recyclerViewStickers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastSelectionTabView = fastSelectionTabView;
    this.recyclerViewStickers = recyclerViewStickers;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentStickerCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_collection, root, attachToRoot);
  }

  /**
   * Casts whatever binding DataBindingUtil returns, so the view must come from this layout.
   */
  public static FragmentStickerCollectionBinding bind(@NonNull View view) {
    return (FragmentStickerCollectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sticker_collection);
  }
}
