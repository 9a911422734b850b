/*
 * Declares a binding for view_item_story_indicator that holds no view references, only the
 * bindable indicator state, with factories that inflate or bind that layout using the default
 * component.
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
import com.elvalia.homepagelib.stories.pager.StoryIndicatorViewState;

/**
 * Binding for view_item_story_indicator: the mark of one page of a story, bright while the page shows.
 */
public abstract class ViewItemStoryIndicatorBinding extends ViewDataBinding {
  /**
   * Holds the last state passed to setItemViewState; it is null until one is set.
   */
  @Bindable
  protected StoryIndicatorViewState mItemViewState;

  /**
   * The binding declares no view fields, so only the component, the root and the observed-field
   * count are passed on.
   */
  protected ViewItemStoryIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewState(@Nullable StoryIndicatorViewState itemViewState);

  @Nullable
  public StoryIndicatorViewState getItemViewState() {
    return mItemViewState;
  }

  @NonNull
  public static ViewItemStoryIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewItemStoryIndicatorBinding>inflateInternal(inflater, R.layout.view_item_story_indicator, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from view_item_story_indicator.
   */
  public static ViewItemStoryIndicatorBinding bind(@NonNull View view) {
    return (ViewItemStoryIndicatorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_item_story_indicator);
  }
}
