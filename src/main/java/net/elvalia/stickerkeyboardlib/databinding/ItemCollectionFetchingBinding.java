/*
 * Gives typed access to the progress bar and info text of the item_collection_fetching layout and
 * holds the CollectionFetchingItem bound to them. inflate builds the views together with their
 * binding, and bind wraps a view already inflated from that layout. Both use DataBindingUtil's
 * default component. The subclass passes the two views to the constructor and implements
 * setViewState, which stores the item returned by getViewState.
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
 * Binding of item_collection_fetching: a remote collection loading or failed to load.
 */
public abstract class ItemCollectionFetchingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBarFetching;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewFetchingInfo;

  /**
   * Holds the item last passed to setViewState. It is null until one is set, and no view is bound
   * while it is null.
   */
  @Bindable
  protected net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem mViewState;

  protected ItemCollectionFetchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBarFetching,
      androidx.appcompat.widget.AppCompatTextView textViewFetchingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarFetching = progressBarFetching;
    this.textViewFetchingInfo = textViewFetchingInfo;
  }

  public abstract void setViewState(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem viewState);

  @Nullable
  public net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemCollectionFetchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_collection_fetching, root, attachToRoot);
  }

  public static ItemCollectionFetchingBinding bind(@NonNull View view) {
    return (ItemCollectionFetchingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_collection_fetching);
  }
}
