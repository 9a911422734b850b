/*
 * Abstract binding for a glitch list item that holds only the current GlitchItemViewState.
 * ItemGlitchListBindingImpl implements setViewState and pushes the state's image, name, colors and
 * visibilities into six tagged views.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemViewState;

/**
 * Typed access to the item_glitch_list layout; its views carry no ids.
 */
public abstract class ItemGlitchListBinding extends ViewDataBinding {
  @Bindable
  protected GlitchItemViewState mViewState;

  protected ItemGlitchListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null state rebinds every view as VISIBLE, with null text and zero colors.
   */
  public abstract void setViewState(@Nullable GlitchItemViewState viewState);

  @Nullable
  public GlitchItemViewState getViewState() {
    return mViewState;
  }
}
