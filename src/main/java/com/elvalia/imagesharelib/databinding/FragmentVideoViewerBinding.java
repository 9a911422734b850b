package com.elvalia.imagesharelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagesharelib.R;

/**
 * Binding for R.layout.fragment_video_viewer. The three view fields are set once in the
 * constructor and are never null, so callers can use them without checks.
 */
public abstract class FragmentVideoViewerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final VideoView videoViewPreview;

  @NonNull
  public final RelativeLayout videoViewerRoot;

  /**
   * The views come in already resolved. _localFieldCount is how many observable fields the
   * subclass tracks.
   */
  protected FragmentVideoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutBackground, VideoView videoViewPreview, RelativeLayout videoViewerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBackground = layoutBackground;
    this.videoViewPreview = videoViewPreview;
    this.videoViewerRoot = videoViewerRoot;
  }

  /**
   * Inflates with the default binding component. With attachToRoot true, the new view is added to
   * root; otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.<layout name>, root, attachToRoot, component)
   * instead
   */
  @NonNull
  @Deprecated
  public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so any other layout passed through this path would not produce
    // this binding type.
    return ViewDataBinding.<FragmentVideoViewerBinding>inflateInternal(inflater, R.layout.fragment_video_viewer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.<layout name>,
   * null, false, component)
   * instead
   */
  @NonNull
  @Deprecated
  public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is never attached here; the caller must add
    // binding.getRoot() to a parent.
    return ViewDataBinding.<FragmentVideoViewerBinding>inflateInternal(inflater, R.layout.fragment_video_viewer, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_video_viewer layout, with its layout tag
   * still set.
   */
  public static FragmentVideoViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead
   */
  @Deprecated
  public static FragmentVideoViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the layout id passed is this binding's own layout.
    return (FragmentVideoViewerBinding)bind(component, view, R.layout.fragment_video_viewer);
  }
}
