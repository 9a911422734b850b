/*
 * Creates the data-binding object for a view inflated from one of this package's eight layouts,
 * and maps layout tags and property keys to ids and names. A layout resource id is first turned by
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 8, which picks the switch branch. The
 * view's tag must then match that layout's expected string exactly. getLayoutId goes the other
 * way, from a tag string to a resource id, and convertBrIdToString turns a BR key into a name.
 * collectDependencies lists three further mappers in other packages.
 */
package com.elvalia.homepagelib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.homepagelib.databinding.FragmentStoryItemBindingImpl;
import com.elvalia.homepagelib.databinding.FragmentStoryPagerBindingImpl;
import com.elvalia.homepagelib.databinding.IncludeFiveButtonsBindingImpl;
import com.elvalia.homepagelib.databinding.IncludeFourButtonsBindingImpl;
import com.elvalia.homepagelib.databinding.IncludeTwoButtonsBindingImpl;
import com.elvalia.homepagelib.databinding.ItemStoryFeedBindingImpl;
import com.elvalia.homepagelib.databinding.ViewHomePageBindingImpl;
import com.elvalia.homepagelib.databinding.ViewItemStoryIndicatorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout is not one of the eight here.
   */
  private static final int LAYOUT_FRAGMENTSTORYITEM = 1;

  private static final int LAYOUT_FRAGMENTSTORYPAGER = 2;

  private static final int LAYOUT_INCLUDEFIVEBUTTONS = 3;

  private static final int LAYOUT_INCLUDEFOURBUTTONS = 4;

  private static final int LAYOUT_INCLUDETWOBUTTONS = 5;

  private static final int LAYOUT_ITEMSTORYFEED = 6;

  private static final int LAYOUT_VIEWHOMEPAGE = 7;

  private static final int LAYOUT_VIEWITEMSTORYINDICATOR = 8;

  /**
   * Maps each R.layout id to its local number. The capacity of 8 matches the eight entries put in
   * the block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_item, LAYOUT_FRAGMENTSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_pager, LAYOUT_FRAGMENTSTORYPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_five_buttons, LAYOUT_INCLUDEFIVEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_four_buttons, LAYOUT_INCLUDEFOURBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_two_buttons, LAYOUT_INCLUDETWOBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_feed, LAYOUT_ITEMSTORYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_page, LAYOUT_VIEWHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_indicator, LAYOUT_VIEWITEMSTORYINDICATOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A view from a known layout that has no tag fails
      // here with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSTORYITEM: {
          // The tag must be exactly the layout path with the suffix _0. A view from this layout
          // that carries any other tag throws instead of falling back.
          if ("layout/fragment_story_item_0".equals(tag)) {
            return new FragmentStoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYPAGER: {
          if ("layout/fragment_story_pager_0".equals(tag)) {
            return new FragmentStoryPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFIVEBUTTONS: {
          if ("layout/include_five_buttons_0".equals(tag)) {
            return new IncludeFiveButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_five_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFOURBUTTONS: {
          if ("layout/include_four_buttons_0".equals(tag)) {
            return new IncludeFourButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_four_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETWOBUTTONS: {
          if ("layout/include_two_buttons_0".equals(tag)) {
            return new IncludeTwoButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_two_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYFEED: {
          if ("layout/item_story_feed_0".equals(tag)) {
            return new ItemStoryFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEPAGE: {
          if ("layout/view_home_page_0".equals(tag)) {
            return new ViewHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSTORYINDICATOR: {
          if ("layout/view_item_story_indicator_0".equals(tag)) {
            return new ViewItemStoryIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_story_indicator is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id outside the lookup, such as one from another package. It returns
    // null without reading the tag.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws. No
    // binding is built, so this overload returns null whenever it returns at all.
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
    // A null tag and a tag not in InnerLayoutIdLookup both give 0. For example,
    // "layout/view_home_page_0" gives R.layout.view_home_page.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any key outside the four in InnerBrLookup. BR.viewState (22) gives
    // "viewState", while BR.hdrViewState (6) gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. A new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds only four of the 23 BR keys, so the capacity of 4 is exact.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.appBarViewState, "appBarViewState");
      sKeys.put(BR.itemViewState, "itemViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same eight tag strings that getDataBinder accepts, each mapped to the
     * R.layout id of its layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_story_item_0", R.layout.fragment_story_item);
      sKeys.put("layout/fragment_story_pager_0", R.layout.fragment_story_pager);
      sKeys.put("layout/include_five_buttons_0", R.layout.include_five_buttons);
      sKeys.put("layout/include_four_buttons_0", R.layout.include_four_buttons);
      sKeys.put("layout/include_two_buttons_0", R.layout.include_two_buttons);
      sKeys.put("layout/item_story_feed_0", R.layout.item_story_feed);
      sKeys.put("layout/view_home_page_0", R.layout.view_home_page);
      sKeys.put("layout/view_item_story_indicator_0", R.layout.view_item_story_indicator);
    }
  }
}
