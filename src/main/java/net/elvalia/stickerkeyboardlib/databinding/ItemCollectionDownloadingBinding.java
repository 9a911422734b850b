/*
 * Gives typed access to the progress bar and info text of the item_collection_downloading layout
 * and holds the CollectionDownloadingItem bound to them. inflate creates the view tree with its
 * binding, and bind attaches a binding to a view already inflated from that layout. Both go
 * through DataBindingUtil. The subclass supplies the two views through the constructor and
 * implements setViewState, which stores the item that getViewState returns.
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
 * Binding of item_collection_downloading: the progress of a collection whose stickers download.
 */
public abstract class ItemCollectionDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBarDownloading;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewDownloadingInfo;

  /**
   * Holds the item last given to setViewState. It stays null until then, and nothing is bound
   * while it is null.
   */
  @Bindable
  protected net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem mViewState;

  protected ItemCollectionDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBarDownloading,
      androidx.appcompat.widget.AppCompatTextView textViewDownloadingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarDownloading = progressBarDownloading;
    this.textViewDownloadingInfo = textViewDownloadingInfo;
  }

  public abstract void setViewState(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem viewState);

  @Nullable
  public net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemCollectionDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_collection_downloading, root, attachToRoot);
  }

  public static ItemCollectionDownloadingBinding bind(@NonNull View view) {
    return (ItemCollectionDownloadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_collection_downloading);
  }
}
