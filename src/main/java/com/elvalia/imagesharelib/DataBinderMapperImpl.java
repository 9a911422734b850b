/*
 * Connects this module's four binding layouts to their binding classes. A layout id is first
 * turned into a small local number, then the root view's tag decides whether the matching Impl is
 * built. Three tables take part: layout id to local number, tag string to layout id, and binding
 * id to name. The list from collectDependencies lets lookups that yield null or 0 here go on to
 * the other modules' mappers.
 */
package com.elvalia.imagesharelib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYIMAGESHARE = 1;

  private static final int LAYOUT_FRAGMENTIMAGESHARE = 2;

  private static final int LAYOUT_FRAGMENTIMAGEVIEWER = 3;

  private static final int LAYOUT_FRAGMENTVIDEOVIEWER = 4;

  /**
   * Keys are layout ids and values are 1 to 4. SparseIntArray.get returns 0 for a missing key,
   * which is why callers test for a value above 0 instead of testing for absence.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.activity_image_share, LAYOUT_ACTIVITYIMAGESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.fragment_image_share, LAYOUT_FRAGMENTIMAGESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.fragment_image_viewer, LAYOUT_FRAGMENTIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.fragment_video_viewer, LAYOUT_FRAGMENTVIDEOVIEWER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the fragment_image_viewer layout id yields 3, while a layout id from another
    // module yields 0, skips the block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, because the layout id already matched one
      // of ours, so no other mapper gets asked.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGESHARE: {
          // Only the exact tag string ending in _0 is accepted; any other tag on a known layout
          // throws instead of falling through to null.
          if ("layout/activity_image_share_0".equals(tag)) {
            return new com.elvalia.imagesharelib.databinding.ActivityImageShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGESHARE: {
          if ("layout/fragment_image_share_0".equals(tag)) {
            return new com.elvalia.imagesharelib.databinding.FragmentImageShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEVIEWER: {
          if ("layout/fragment_image_viewer_0".equals(tag)) {
            return new com.elvalia.imagesharelib.databinding.FragmentImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOVIEWER: {
          if ("layout/fragment_video_viewer_0".equals(tag)) {
            return new com.elvalia.imagesharelib.databinding.FragmentVideoViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_viewer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same no-match value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry, and only 0 is stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds one mapper per dependency module; the capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built on first access to sKeys rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keyed by the same tag strings getDataBinder compares against, so getLayoutId and getDataBinder
   * agree on which tags are valid; it is also built lazily on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_image_share_0", com.elvalia.imagesharelib.R.layout.activity_image_share);
      sKeys.put("layout/fragment_image_share_0", com.elvalia.imagesharelib.R.layout.fragment_image_share);
      sKeys.put("layout/fragment_image_viewer_0", com.elvalia.imagesharelib.R.layout.fragment_image_viewer);
      sKeys.put("layout/fragment_video_viewer_0", com.elvalia.imagesharelib.R.layout.fragment_video_viewer);
    }
  }
}
