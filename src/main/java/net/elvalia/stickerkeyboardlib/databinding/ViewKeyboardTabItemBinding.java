/*
 * Gives typed access to the name text and new badge of the view_keyboard_tab_item layout and holds
 * the StickerKeyboardCategoryTabItem bound to them. inflate builds the view tree with its binding,
 * and bind wraps a view already inflated from that layout. The subclass fills both view fields
 * through the constructor and implements setItemViewState, which stores the tab item that
 * getItemViewState returns.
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
 * Binding of view_keyboard_tab_item: a category tab with its name and new badge.
 */
public abstract class ViewKeyboardTabItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewTabName;

  @NonNull
  public final android.view.View viewNewBadge;

  /**
   * Holds the tab item last passed to setItemViewState. It is null until then, and the views stay
   * unbound while it is null.
   */
  @Bindable
  protected net.elvalia.stickerkeyboardlib.ui.keyboard.tab.StickerKeyboardCategoryTabItem mItemViewState;

  protected ViewKeyboardTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView textViewTabName,
      android.view.View viewNewBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewTabName = textViewTabName;
    this.viewNewBadge = viewNewBadge;
  }

  public abstract void setItemViewState(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.tab.StickerKeyboardCategoryTabItem itemViewState);

  @Nullable
  public net.elvalia.stickerkeyboardlib.ui.keyboard.tab.StickerKeyboardCategoryTabItem getItemViewState() {
    return mItemViewState;
  }

  @NonNull
  public static ViewKeyboardTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_keyboard_tab_item, root, attachToRoot);
  }

  public static ViewKeyboardTabItemBinding bind(@NonNull View view) {
    return (ViewKeyboardTabItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_keyboard_tab_item);
  }
}
