/*
 * Declares the image view and bound variable of the story page layout, and the static entry points
 * that build a binding from an inflater or from an existing view. Both entry points use the
 * default binding component. The concrete subclass supplies setItemViewState and the redraw logic.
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
import com.elvalia.homepagelib.stories.pager.StoryItemViewState;

/**
 * Binding for fragment_story_item: one page of a story.
 */
public abstract class FragmentStoryItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewStoryItem;

  /**
   * Read back by getItemViewState. In the shown code only the subclass setter writes it, so a
   * direct write would not schedule a rebind.
   */
  @Bindable
  protected StoryItemViewState mItemViewState;

  protected FragmentStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewStoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewStoryItem = imageViewStoryItem;
  }

  public abstract void setItemViewState(@Nullable StoryItemViewState itemViewState);

  @Nullable
  public StoryItemViewState getItemViewState() {
    return mItemViewState;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentStoryItemBinding>inflateInternal(inflater, R.layout.fragment_story_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStoryItemBinding bind(@NonNull View view) {
    return (FragmentStoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_story_item);
  }
}
