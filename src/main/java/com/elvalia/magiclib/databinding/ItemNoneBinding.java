/*
 * Gives typed access to the views of the item_none layout. It has the same four view fields as
 * ItemMagicBinding but binds a NoneItemViewState instead of a MagicItemViewState. Every inflate
 * and bind overload passes R.layout.item_none to a ViewDataBinding helper and casts the result to
 * this type. The state is written through the abstract setItemViewState and read through
 * getItemViewState.
 */
package com.elvalia.magiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.R;
import com.elvalia.magiclib.ui.magic.NoneItemViewState;

public abstract class ItemNoneBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout cardViewContainer;

  @NonNull
  public final AppCompatImageView effectImage;

  @NonNull
  public final TextView effectName;

  /**
   * This field has the same name as the one in ItemMagicBinding, so both bind under the
   * itemViewState property, BR key 10.
   */
  @Bindable
  protected NoneItemViewState mItemViewState;

  protected ItemNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout cardViewContainer, AppCompatImageView effectImage,
      TextView effectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewContainer = cardViewContainer;
    this.effectImage = effectImage;
    this.effectName = effectName;
  }

  public abstract void setItemViewState(@Nullable NoneItemViewState itemViewState);

  @Nullable
  public NoneItemViewState getItemViewState() {
    return mItemViewState;
  }

  @NonNull
  public static ItemNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and uses the two-argument overload, which has no parent and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<ItemNoneBinding>inflateInternal(inflater, R.layout.item_none, null, false, bindingComponent);
  }

  @NonNull
  public static ItemNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemNoneBinding>inflateInternal(inflater, R.layout.item_none, root, attachToRoot, bindingComponent);
  }

  public static ItemNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // In DataBinderMapperImpl this layout id expects the root tag "layout/item_none_0". Any other
    // tag throws IllegalArgumentException.
    return (ItemNoneBinding)bind(bindingComponent, view, R.layout.item_none);
  }
}
