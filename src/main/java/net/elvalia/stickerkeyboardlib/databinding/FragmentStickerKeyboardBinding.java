/*
 * Gives typed access to the views of the fragment_sticker_keyboard layout and holds the keyboard
 * view state bound to them. inflate builds the view tree and its binding in one step. bind
 * attaches a binding to a view already inflated from that layout, using the default binding
 * component. The concrete subclass passes the three views in through the constructor and
 * implements setViewState, which stores the state in mViewState for getViewState to return.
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
 * Binding of fragment_sticker_keyboard: the category tabs over the chosen category.
 */
public abstract class FragmentStickerKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutCategories;

  @NonNull
  public final android.widget.FrameLayout containerStickerCollection;

  @NonNull
  public final android.widget.ProgressBar progressBarCategories;

  /**
   * Holds the last state passed to setViewState. It is null until one is set, and the subclass
   * skips binding its views while it is null.
   */
  @Bindable
  protected net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardViewState mViewState;

  protected FragmentStickerKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabLayoutCategories,
      android.widget.FrameLayout containerStickerCollection,
      android.widget.ProgressBar progressBarCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutCategories = tabLayoutCategories;
    this.containerStickerCollection = containerStickerCollection;
    this.progressBarCategories = progressBarCategories;
  }

  public abstract void setViewState(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardViewState viewState);

  @Nullable
  public net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentStickerKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_keyboard, root, attachToRoot);
  }

  public static FragmentStickerKeyboardBinding bind(@NonNull View view) {
    return (FragmentStickerKeyboardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sticker_keyboard);
  }
}
