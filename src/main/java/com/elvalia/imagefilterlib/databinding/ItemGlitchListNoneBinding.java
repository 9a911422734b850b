/*
 * Abstract binding for the glitch list's "none" item. It holds the one view with an id and the
 * current GlitchItemNoneViewState. ItemGlitchListNoneBindingImpl supplies setViewState, which
 * stores the state and schedules a rebind that sets only the selection background's visibility.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemNoneViewState;

/**
 * Typed access to the item_glitch_list_none layout. Only imageViewGlitchNone has an id, so it is the
 * only public view.
 */
public abstract class ItemGlitchListNoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewGlitchNone;

  @Bindable
  protected GlitchItemNoneViewState mViewState;

  protected ItemGlitchListNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewGlitchNone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewGlitchNone = imageViewGlitchNone;
  }

  /**
   * The implementation stores mViewState before flagging it dirty, so the next pass reads the new
   * state. A null state leaves the background VISIBLE.
   */
  public abstract void setViewState(@Nullable GlitchItemNoneViewState viewState);

  @Nullable
  public GlitchItemNoneViewState getViewState() {
    return mViewState;
  }
}
