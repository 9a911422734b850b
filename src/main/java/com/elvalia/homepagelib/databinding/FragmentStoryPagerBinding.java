/*
 * Declares the four story pager views that callers reach directly, the bound viewState, and static
 * factories that inflate or bind the layout with the default binding component. Storing viewState
 * and redrawing from it are left to the concrete subclass.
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
import com.elvalia.homepagelib.stories.pager.StoryPagerViewState;

/**
 * Binding for fragment_story_pager: the pages of one story, their indicators and the button to the feature.
 */
public abstract class FragmentStoryPagerBinding extends ViewDataBinding {
  /**
   * The only child that the subclass fills from the view state; it takes its text from the title.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView buttonTry;

  /**
   * The binding only holds the pager, the indicator row and the close button; it never sets their
   * content.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPagerStory;

  @NonNull
  public final android.widget.LinearLayout layoutIndicators;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView buttonClose;

  @Bindable
  protected StoryPagerViewState mViewState;

  protected FragmentStoryPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView buttonTry, androidx.viewpager2.widget.ViewPager2 viewPagerStory, android.widget.LinearLayout layoutIndicators, androidx.appcompat.widget.AppCompatImageView buttonClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTry = buttonTry;
    this.viewPagerStory = viewPagerStory;
    this.layoutIndicators = layoutIndicators;
    this.buttonClose = buttonClose;
  }

  /**
   * Implementations store the state and schedule a rebind rather than updating views at once.
   */
  public abstract void setViewState(@Nullable StoryPagerViewState viewState);

  @Nullable
  public StoryPagerViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentStoryPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentStoryPagerBinding>inflateInternal(inflater, R.layout.fragment_story_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStoryPagerBinding bind(@NonNull View view) {
    return (FragmentStoryPagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_story_pager);
  }
}
