/*
 * Maps the thirteen layout resources listed here to their binding classes for androidx data
 * binding. A layout resource id is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then match the string made of "layout/", the
 * layout name and "_0" before the matching binding is built, and a missing or mismatched tag
 * throws. getLayoutId runs the other way, from tag string to resource id. convertBrIdToString
 * names a few property ids, and collectDependencies returns the mappers of other modules that this
 * one lists.
 */
package com.elvalia.imagefilterlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.databinding.FragmentImageFilterBindingImpl;
import com.elvalia.imagefilterlib.databinding.ItemAdjustListBindingImpl;
import com.elvalia.imagefilterlib.databinding.ItemFilterListBindingImpl;
import com.elvalia.imagefilterlib.databinding.ItemFilterListNoneBindingImpl;
import com.elvalia.imagefilterlib.databinding.ItemGlitchListBindingImpl;
import com.elvalia.imagefilterlib.databinding.ItemGlitchListNoneBindingImpl;
import com.elvalia.imagefilterlib.databinding.ItemOverlayListBindingImpl;
import com.elvalia.imagefilterlib.databinding.ItemOverlayListNoneBindingImpl;
import com.elvalia.imagefilterlib.databinding.ViewAdjustListBindingImpl;
import com.elvalia.imagefilterlib.databinding.ViewFilterControllerBindingImpl;
import com.elvalia.imagefilterlib.databinding.ViewFilterListBindingImpl;
import com.elvalia.imagefilterlib.databinding.ViewGlitchListBindingImpl;
import com.elvalia.imagefilterlib.databinding.ViewOverlayListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 13 so that 0, which SparseIntArray.get returns for an absent key,
   * can mean an unknown layout; each code must stay unique and above zero for the switch below to
   * work.
   */
  private static final int LAYOUT_FRAGMENTIMAGEFILTER = 1;

  private static final int LAYOUT_ITEMADJUSTLIST = 2;

  private static final int LAYOUT_ITEMFILTERLIST = 3;

  private static final int LAYOUT_ITEMFILTERLISTNONE = 4;

  private static final int LAYOUT_ITEMGLITCHLIST = 5;

  private static final int LAYOUT_ITEMGLITCHLISTNONE = 6;

  private static final int LAYOUT_ITEMOVERLAYLIST = 7;

  private static final int LAYOUT_ITEMOVERLAYLISTNONE = 8;

  private static final int LAYOUT_VIEWADJUSTLIST = 9;

  private static final int LAYOUT_VIEWFILTERCONTROLLER = 10;

  private static final int LAYOUT_VIEWFILTERLIST = 11;

  private static final int LAYOUT_VIEWGLITCHLIST = 12;

  private static final int LAYOUT_VIEWOVERLAYLIST = 13;

  /**
   * Maps resource id to local code; the initial capacity of 13 matches the number of entries put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_filter, LAYOUT_FRAGMENTIMAGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adjust_list, LAYOUT_ITEMADJUSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_list, LAYOUT_ITEMFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_list_none, LAYOUT_ITEMFILTERLISTNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_glitch_list, LAYOUT_ITEMGLITCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_glitch_list_none, LAYOUT_ITEMGLITCHLISTNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overlay_list, LAYOUT_ITEMOVERLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overlay_list_none, LAYOUT_ITEMOVERLAYLISTNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_adjust_list, LAYOUT_VIEWADJUSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_controller, LAYOUT_VIEWFILTERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_list, LAYOUT_VIEWFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_glitch_list, LAYOUT_VIEWGLITCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overlay_list, LAYOUT_VIEWOVERLAYLIST);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag throws RuntimeException before any
      // case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.item_filter_list maps to 3 and reaches LAYOUT_ITEMFILTERLIST, which
      // builds ItemFilterListBindingImpl only if the tag equals "layout/item_filter_list_0"; any
      // other tag value throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTIMAGEFILTER: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match instead of causing a cast error.
          if ("layout/fragment_image_filter_0".equals(tag)) {
            return new FragmentImageFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADJUSTLIST: {
          if ("layout/item_adjust_list_0".equals(tag)) {
            return new ItemAdjustListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adjust_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERLIST: {
          if ("layout/item_filter_list_0".equals(tag)) {
            return new ItemFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERLISTNONE: {
          if ("layout/item_filter_list_none_0".equals(tag)) {
            return new ItemFilterListNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_list_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGLITCHLIST: {
          if ("layout/item_glitch_list_0".equals(tag)) {
            return new ItemGlitchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_glitch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGLITCHLISTNONE: {
          if ("layout/item_glitch_list_none_0".equals(tag)) {
            return new ItemGlitchListNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_glitch_list_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAYLIST: {
          if ("layout/item_overlay_list_0".equals(tag)) {
            return new ItemOverlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAYLISTNONE: {
          if ("layout/item_overlay_list_none_0".equals(tag)) {
            return new ItemOverlayListNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlay_list_none is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADJUSTLIST: {
          if ("layout/view_adjust_list_0".equals(tag)) {
            return new ViewAdjustListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_adjust_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERCONTROLLER: {
          if ("layout/view_filter_controller_0".equals(tag)) {
            return new ViewFilterControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERLIST: {
          if ("layout/view_filter_list_0".equals(tag)) {
            return new ViewFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGLITCHLIST: {
          if ("layout/view_glitch_list_0".equals(tag)) {
            return new ViewGlitchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_glitch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOVERLAYLIST: {
          if ("layout/view_overlay_list_0".equals(tag)) {
            return new ViewOverlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_overlay_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  /**
   * Handles layouts with several root views: it returns null for every input, throwing only when
   * the layout is known and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return at once, so views[0] below is never read out of range.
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

  /**
   * Looks up a root view tag string and returns its layout resource id; a null or unrecognized tag
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing map entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id, or null for ids not in InnerBrLookup; for instance
   * BR.hdrViewState (6) has no entry and gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of five mappers on each call; the capacity of 5 matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.filterdatalib.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only four of the 23 BR ids get names here, which is why the sparse array's capacity is 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.savingViewState, "savingViewState");
      sKeys.put(BR.titleViewState, "titleViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, so getLayoutId and
   * getDataBinder agree only while both use identical strings for each layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_image_filter_0", R.layout.fragment_image_filter);
      sKeys.put("layout/item_adjust_list_0", R.layout.item_adjust_list);
      sKeys.put("layout/item_filter_list_0", R.layout.item_filter_list);
      sKeys.put("layout/item_filter_list_none_0", R.layout.item_filter_list_none);
      sKeys.put("layout/item_glitch_list_0", R.layout.item_glitch_list);
      sKeys.put("layout/item_glitch_list_none_0", R.layout.item_glitch_list_none);
      sKeys.put("layout/item_overlay_list_0", R.layout.item_overlay_list);
      sKeys.put("layout/item_overlay_list_none_0", R.layout.item_overlay_list_none);
      sKeys.put("layout/view_adjust_list_0", R.layout.view_adjust_list);
      sKeys.put("layout/view_filter_controller_0", R.layout.view_filter_controller);
      sKeys.put("layout/view_filter_list_0", R.layout.view_filter_list);
      sKeys.put("layout/view_glitch_list_0", R.layout.view_glitch_list);
      sKeys.put("layout/view_overlay_list_0", R.layout.view_overlay_list);
    }
  }
}
