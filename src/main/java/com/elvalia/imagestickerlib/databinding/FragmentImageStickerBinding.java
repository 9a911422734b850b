/*
 * Typed access to the views of fragment_image_sticker: the apply and cancel buttons, the sticker
 * canvas and the container that holds the sticker keyboard. inflate and bind both go through
 * DataBindingUtil, which finds the concrete binding class for the layout through the registered
 * mappers.
 */
package com.elvalia.imagestickerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagestickerlib.R;

/**
 * Binding of fragment_image_sticker: the photo with its stickers over the sticker keyboard.
 */
public abstract class FragmentImageStickerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewApply;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewCancel;

  @NonNull
  public final com.elvalia.imagestickerlib.view.StickerEditView stickerEditView;

  @NonNull
  public final android.widget.FrameLayout stickerKeyboardContainer;

  /**
   * The view fields are final and are filled once from the views found at inflation;
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected FragmentImageStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imageViewApply,
      androidx.appcompat.widget.AppCompatImageView imageViewCancel,
      com.elvalia.imagestickerlib.view.StickerEditView stickerEditView,
      android.widget.FrameLayout stickerKeyboardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.stickerEditView = stickerEditView;
    this.stickerKeyboardContainer = stickerKeyboardContainer;
  }

  @NonNull
  public static FragmentImageStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself, as ImageStickerFragment does by returning it from onCreateView.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_image_sticker, root, attachToRoot);
  }

  public static FragmentImageStickerBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_image_sticker, whose root carries that
    // layout's tag.
    return (FragmentImageStickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_image_sticker);
  }
}
