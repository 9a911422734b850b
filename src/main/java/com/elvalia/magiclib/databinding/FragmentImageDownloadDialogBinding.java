/*
 * Gives typed access to the five views of the fragment_image_download_dialog layout and to the
 * ImageDownloadDialogViewState bound to it. An instance comes from one of the inflate overloads,
 * or from bind on an existing view. Every path ends in a ViewDataBinding helper given
 * R.layout.fragment_image_download_dialog, and the result is cast to this type. The state goes in
 * through setViewState, which is abstract here, and comes back through getViewState.
 */
package com.elvalia.magiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.R;
import com.elvalia.magiclib.ui.download.ImageDownloadDialogViewState;

public abstract class FragmentImageDownloadDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonRetry;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadingDescription;

  @NonNull
  public final AppCompatImageView imageViewErrorIcon;

  @NonNull
  public final TextView progressIndicator;

  @Bindable
  protected ImageDownloadDialogViewState mViewState;

  protected FragmentImageDownloadDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView buttonRetry, ProgressBar downloadProgress,
      TextView downloadingDescription, AppCompatImageView imageViewErrorIcon,
      TextView progressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.downloadProgress = downloadProgress;
    this.downloadingDescription = downloadingDescription;
    this.imageViewErrorIcon = imageViewErrorIcon;
    this.progressIndicator = progressIndicator;
  }

  public abstract void setViewState(@Nullable ImageDownloadDialogViewState viewState);

  @Nullable
  public ImageDownloadDialogViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentImageDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, then uses the two-argument overload, which inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false means the new view has no parent, and no parent layout
    // parameters are applied to it.
    return ViewDataBinding.<FragmentImageDownloadDialogBinding>inflateInternal(inflater, R.layout.fragment_image_download_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentImageDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // view stays detached. With true, the view is added to root.
    return ViewDataBinding.<FragmentImageDownloadDialogBinding>inflateInternal(inflater, R.layout.fragment_image_download_dialog, root, attachToRoot, bindingComponent);
  }

  public static FragmentImageDownloadDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageDownloadDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // When DataBinderMapperImpl.getDataBinder handles this layout id, a root tag other than
    // "layout/fragment_image_download_dialog_0" throws IllegalArgumentException.
    return (FragmentImageDownloadDialogBinding)bind(bindingComponent, view, R.layout.fragment_image_download_dialog);
  }
}
