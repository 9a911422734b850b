/*
 * Gives typed access to the card, card container, image and name text of the item_magic layout,
 * and to the MagicItemViewState held in mItemViewState. The inflate and bind overloads all pass
 * R.layout.item_magic to a ViewDataBinding helper and cast the result to this type. The state goes
 * in through the abstract setItemViewState and comes back through getItemViewState.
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
import com.elvalia.magiclib.ui.magic.MagicItemViewState;

public abstract class ItemMagicBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout cardViewContainer;

  @NonNull
  public final AppCompatImageView effectImage;

  @NonNull
  public final TextView effectName;

  /**
   * The bindable property here is itemViewState, BR key 10. It is one of the three keys that
   * DataBinderMapperImpl can turn back into a name.
   */
  @Bindable
  protected MagicItemViewState mItemViewState;

  protected ItemMagicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout cardViewContainer, AppCompatImageView effectImage,
      TextView effectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewContainer = cardViewContainer;
    this.effectImage = effectImage;
    this.effectName = effectName;
  }

  public abstract void setItemViewState(@Nullable MagicItemViewState itemViewState);

  @Nullable
  public MagicItemViewState getItemViewState() {
    return mItemViewState;
  }

  @NonNull
  public static ItemMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and uses the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false creates the item view detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ItemMagicBinding>inflateInternal(inflater, R.layout.item_magic, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemMagicBinding>inflateInternal(inflater, R.layout.item_magic, root, attachToRoot, bindingComponent);
  }

  public static ItemMagicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMagicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // In DataBinderMapperImpl this layout id expects the root tag "layout/item_magic_0". Any other
    // tag throws IllegalArgumentException.
    return (ItemMagicBinding)bind(bindingComponent, view, R.layout.item_magic);
  }
}
