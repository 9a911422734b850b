/*
 * Declares the icon and title view fields and the bindable StoryFeedItemViewState for one feed
 * item, with inflate and bind factories for R.layout.item_story_feed.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.stories.feed.StoryFeedItemViewState;

/**
 * Binding for item_story_feed: one story of the feed, its icon and title.
 */
public abstract class ItemStoryFeedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewStory;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewStory;

  /**
   * Holds the last state given to setItemViewState; it is null until one is set.
   */
  @Bindable
  protected StoryFeedItemViewState mItemViewState;

  /**
   * The two views are assigned once from the subclass's mapped slots and stay final.
   */
  protected ItemStoryFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewStory, androidx.appcompat.widget.AppCompatTextView textViewStory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewStory = imageViewStory;
    this.textViewStory = textViewStory;
  }

  public abstract void setItemViewState(@Nullable StoryFeedItemViewState itemViewState);

  @Nullable
  public StoryFeedItemViewState getItemViewState() {
    return mItemViewState;
  }

  /**
   * Only the default binding component is offered; no overload takes a bindingComponent.
   */
  @NonNull
  public static ItemStoryFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemStoryFeedBinding>inflateInternal(inflater, R.layout.item_story_feed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStoryFeedBinding bind(@NonNull View view) {
    return (ItemStoryFeedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_story_feed);
  }
}
