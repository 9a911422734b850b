/*
 * Creates this module's data-binding classes from a layout id and an inflated root view. The
 * layout id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag must then equal that layout's "_0" tag string before the matching binding class
 * is built. getLayoutId goes the other way, from a tag string to the layout id, and
 * convertBrIdToString names BR ids. All three use static tables that are filled once and then only
 * read.
 */
package com.elvalia.portraitlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.elvalia.portraitlib.databinding.ItemPortraitImageBindingImpl;
import com.elvalia.portraitlib.databinding.ItemPortraitNoneBindingImpl;
import com.elvalia.portraitlib.databinding.LayoutPortraitColorSelectionBindingImpl;
import com.elvalia.portraitlib.databinding.LayoutPortraitSelectionBindingImpl;
import com.elvalia.portraitlib.databinding.ViewPortraitControllerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes; unknown layouts are left to the mappers of
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ITEMPORTRAITIMAGE = 1;

  private static final int LAYOUT_ITEMPORTRAITNONE = 2;

  private static final int LAYOUT_LAYOUTPORTRAITCOLORSELECTION = 3;

  private static final int LAYOUT_LAYOUTPORTRAITSELECTION = 4;

  private static final int LAYOUT_VIEWPORTRAITCONTROLLER = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.portraitlib.R.layout.item_portrait_image, LAYOUT_ITEMPORTRAITIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.portraitlib.R.layout.item_portrait_none, LAYOUT_ITEMPORTRAITNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.portraitlib.R.layout.layout_portrait_color_selection, LAYOUT_LAYOUTPORTRAITCOLORSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.portraitlib.R.layout.layout_portrait_selection, LAYOUT_LAYOUTPORTRAITSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.portraitlib.R.layout.view_portrait_controller, LAYOUT_VIEWPORTRAITCONTROLLER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not in the table gives 0, skips the whole switch and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag throws at once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPORTRAITIMAGE: {
          // Only the "_0" tag is accepted. Any other tag on this layout's root, such as a
          // different layout's tag, throws below and names the tag it received.
          if ("layout/item_portrait_image_0".equals(tag)) {
            return new ItemPortraitImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_portrait_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPORTRAITNONE: {
          if ("layout/item_portrait_none_0".equals(tag)) {
            return new ItemPortraitNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_portrait_none is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPORTRAITCOLORSELECTION: {
          if ("layout/layout_portrait_color_selection_0".equals(tag)) {
            return new LayoutPortraitColorSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_portrait_color_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPORTRAITSELECTION: {
          if ("layout/layout_portrait_selection_0".equals(tag)) {
            return new LayoutPortraitSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_portrait_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPORTRAITCONTROLLER: {
          if ("layout/view_portrait_controller_0".equals(tag)) {
            return new ViewPortraitControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_portrait_controller is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No layout here is bound from several root views. A known layout with a tagged first view still
   * returns null, and one with an untagged first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the first view is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the map gives null, which becomes 0, the same "unknown" value that
    // SparseIntArray uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only four ids have names here. Any other id returns null, because SparseArray.get returns
    // null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers that are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class. Its table is built when the class is first used, which happens on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.initialViewState, "initialViewState");
      sKeys.put(BR.selectedItemViewState, "selectedItemViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  /**
   * Keys are the same "_0" tag strings that getDataBinder checks, so a tag found here also passes
   * that check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_portrait_image_0", com.elvalia.portraitlib.R.layout.item_portrait_image);
      sKeys.put("layout/item_portrait_none_0", com.elvalia.portraitlib.R.layout.item_portrait_none);
      sKeys.put("layout/layout_portrait_color_selection_0", com.elvalia.portraitlib.R.layout.layout_portrait_color_selection);
      sKeys.put("layout/layout_portrait_selection_0", com.elvalia.portraitlib.R.layout.layout_portrait_selection);
      sKeys.put("layout/view_portrait_controller_0", com.elvalia.portraitlib.R.layout.view_portrait_controller);
    }
  }
}
