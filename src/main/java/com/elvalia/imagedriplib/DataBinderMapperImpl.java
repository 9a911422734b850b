/*
 * Maps this library's layout resource ids and view tags to their binding classes for androidx data
 * binding. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a private code
 * from 1 to 17. The root view's tag is then checked against the expected tag string, and only then
 * is the matching binding created. InnerLayoutIdLookup runs the reverse direction, from tag to
 * layout id, and InnerBrLookup turns BR ids back into property names. The tables are filled in
 * static initializers and only read afterwards, so the methods hold no per-instance state.
 */
package com.elvalia.imagedriplib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.databinding.DripItemBackgroundImageCenterBindingImpl;
import com.elvalia.imagedriplib.databinding.DripItemBackgroundImageEndBindingImpl;
import com.elvalia.imagedriplib.databinding.DripItemBackgroundImageStartBindingImpl;
import com.elvalia.imagedriplib.databinding.DripItemBackgroundNoneBindingImpl;
import com.elvalia.imagedriplib.databinding.DripLayoutBackgroundSelectionBindingImpl;
import com.elvalia.imagedriplib.databinding.FragmentDripBindingImpl;
import com.elvalia.imagedriplib.databinding.FragmentDripEditBindingImpl;
import com.elvalia.imagedriplib.databinding.ItemColorPickerCenterBindingImpl;
import com.elvalia.imagedriplib.databinding.ItemColorPickerEndBindingImpl;
import com.elvalia.imagedriplib.databinding.ItemColorPickerStartBindingImpl;
import com.elvalia.imagedriplib.databinding.ItemDripImageCenterBindingImpl;
import com.elvalia.imagedriplib.databinding.ItemDripImageEndBindingImpl;
import com.elvalia.imagedriplib.databinding.ItemDripImageStartBindingImpl;
import com.elvalia.imagedriplib.databinding.ItemDripNoneBindingImpl;
import com.elvalia.imagedriplib.databinding.LayoutColorSelectionBindingImpl;
import com.elvalia.imagedriplib.databinding.LayoutDripSelectionBindingImpl;
import com.elvalia.imagedriplib.databinding.ViewDripControllerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes for the 17 layouts start at 1 so that 0, which SparseIntArray.get returns for a
   * missing key, can mean the layout does not belong to this module.
   */
  private static final int LAYOUT_DRIPITEMBACKGROUNDIMAGECENTER = 1;

  private static final int LAYOUT_DRIPITEMBACKGROUNDIMAGEEND = 2;

  private static final int LAYOUT_DRIPITEMBACKGROUNDIMAGESTART = 3;

  private static final int LAYOUT_DRIPITEMBACKGROUNDNONE = 4;

  private static final int LAYOUT_DRIPLAYOUTBACKGROUNDSELECTION = 5;

  private static final int LAYOUT_FRAGMENTDRIP = 6;

  private static final int LAYOUT_FRAGMENTDRIPEDIT = 7;

  private static final int LAYOUT_ITEMCOLORPICKERCENTER = 8;

  private static final int LAYOUT_ITEMCOLORPICKEREND = 9;

  private static final int LAYOUT_ITEMCOLORPICKERSTART = 10;

  private static final int LAYOUT_ITEMDRIPIMAGECENTER = 11;

  private static final int LAYOUT_ITEMDRIPIMAGEEND = 12;

  private static final int LAYOUT_ITEMDRIPIMAGESTART = 13;

  private static final int LAYOUT_ITEMDRIPNONE = 14;

  private static final int LAYOUT_LAYOUTCOLORSELECTION = 15;

  private static final int LAYOUT_LAYOUTDRIPSELECTION = 16;

  private static final int LAYOUT_VIEWDRIPCONTROLLER = 17;

  /**
   * Keyed by R.layout id and valued by the private code above; capacity 17 matches the number of
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout must appear here, in the switch of getDataBinder, and in InnerLayoutIdLookup;
    // adding it to only some of them makes the paths disagree, for example a tag that getLayoutId
    // resolves to a layout id for which getDataBinder then returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drip_item_background_image_center, LAYOUT_DRIPITEMBACKGROUNDIMAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drip_item_background_image_end, LAYOUT_DRIPITEMBACKGROUNDIMAGEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drip_item_background_image_start, LAYOUT_DRIPITEMBACKGROUNDIMAGESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drip_item_background_none, LAYOUT_DRIPITEMBACKGROUNDNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drip_layout_background_selection, LAYOUT_DRIPLAYOUTBACKGROUNDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drip, LAYOUT_FRAGMENTDRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drip_edit, LAYOUT_FRAGMENTDRIPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_picker_center, LAYOUT_ITEMCOLORPICKERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_picker_end, LAYOUT_ITEMCOLORPICKEREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_picker_start, LAYOUT_ITEMCOLORPICKERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drip_image_center, LAYOUT_ITEMDRIPIMAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drip_image_end, LAYOUT_ITEMDRIPIMAGEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drip_image_start, LAYOUT_ITEMDRIPIMAGESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drip_none, LAYOUT_ITEMDRIPNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_color_selection, LAYOUT_LAYOUTCOLORSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drip_selection, LAYOUT_LAYOUTDRIPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_drip_controller, LAYOUT_VIEWDRIPCONTROLLER);
  }

  /**
   * Builds the binding for a single-root layout. Trace for R.layout.fragment_drip: the lookup
   * gives 6, the switch reaches LAYOUT_FRAGMENTDRIP, the tag must equal "layout/fragment_drip_0",
   * and a FragmentDripBindingImpl is returned for that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that this module does not own is absent from the table, so get yields 0 and the
    // method skips to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns; a null tag there is an error rather
      // than a miss, so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape: the tag must match exactly via equals, otherwise
        // IllegalArgumentException reports the layout name and the tag received; no case falls
        // through to the next.
        case  LAYOUT_DRIPITEMBACKGROUNDIMAGECENTER: {
          if("layout/drip_item_background_image_center_0".equals(tag)) {
            return new DripItemBackgroundImageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_item_background_image_center is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIPITEMBACKGROUNDIMAGEEND: {
          if("layout/drip_item_background_image_end_0".equals(tag)) {
            return new DripItemBackgroundImageEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_item_background_image_end is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIPITEMBACKGROUNDIMAGESTART: {
          if("layout/drip_item_background_image_start_0".equals(tag)) {
            return new DripItemBackgroundImageStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_item_background_image_start is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIPITEMBACKGROUNDNONE: {
          if("layout/drip_item_background_none_0".equals(tag)) {
            return new DripItemBackgroundNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_item_background_none is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIPLAYOUTBACKGROUNDSELECTION: {
          if("layout/drip_layout_background_selection_0".equals(tag)) {
            return new DripLayoutBackgroundSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drip_layout_background_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIP: {
          if("layout/fragment_drip_0".equals(tag)) {
            return new FragmentDripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIPEDIT: {
          if("layout/fragment_drip_edit_0".equals(tag)) {
            return new FragmentDripEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drip_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPICKERCENTER: {
          if("layout/item_color_picker_center_0".equals(tag)) {
            return new ItemColorPickerCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPICKEREND: {
          if("layout/item_color_picker_end_0".equals(tag)) {
            return new ItemColorPickerEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPICKERSTART: {
          if("layout/item_color_picker_start_0".equals(tag)) {
            return new ItemColorPickerStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIPIMAGECENTER: {
          if("layout/item_drip_image_center_0".equals(tag)) {
            return new ItemDripImageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drip_image_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIPIMAGEEND: {
          if("layout/item_drip_image_end_0".equals(tag)) {
            return new ItemDripImageEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drip_image_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIPIMAGESTART: {
          if("layout/item_drip_image_start_0".equals(tag)) {
            return new ItemDripImageStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drip_image_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIPNONE: {
          if("layout/item_drip_none_0".equals(tag)) {
            return new ItemDripNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drip_none is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLORSELECTION: {
          if("layout/layout_color_selection_0".equals(tag)) {
            return new LayoutColorSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_color_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRIPSELECTION: {
          if("layout/layout_drip_selection_0".equals(tag)) {
            return new LayoutDripSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drip_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDRIPCONTROLLER: {
          if("layout/view_drip_controller_0".equals(tag)) {
            return new ViewDripControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_drip_controller is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table; null means this mapper does not
    // own the layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views, where the tag of the first view stands
   * for the whole set.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases listed, a known layout id with a non-null tag still ends at the null return,
      // so this overload never builds a binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as "layout/item_drip_none_0" into
   * R.layout.item_drip_none, or 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, because an unknown tag makes the HashMap
    // return null and unboxing that would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null for ids not in the nine-entry table; for
   * example BR.viewState (22) gives "viewState", while BR.hdrViewState (6) gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module builds on, base adapters first, so their
   * layouts and BR ids can be resolved alongside this module's own. Each call makes a new list and
   * new mapper instances; capacity 6 matches the six entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access to sKeys, not when the outer class loads.
   * Only the BR ids put in its static block can be named; every other BR constant maps to null.
   */
  private static class InnerBrLookup {
    /**
     * Holds nine ids; the capacity of 9 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // _all maps to its own name like any other id, so convertBrIdToString(0) returns "_all"
      // rather than null.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.initialViewState, "initialViewState");
      sKeys.put(BR.itemViewState, "itemViewState");
      sKeys.put(BR.loadingViewState, "loadingViewState");
      sKeys.put(BR.saveViewState, "saveViewState");
      sKeys.put(BR.savingViewState, "savingViewState");
      sKeys.put(BR.selectedItemViewState, "selectedItemViewState");
      sKeys.put(BR.undoRedoViewState, "undoRedoViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  /**
   * Built lazily like InnerBrLookup. Keys are the exact tag strings that getDataBinder compares
   * against, and values are R.layout ids, so each entry mirrors one line of
   * INTERNAL_LAYOUT_ID_LOOKUP through its tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 17 up to a 32-slot table, whose 0.75 load threshold
     * of 24 holds all 17 entries without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/drip_item_background_image_center_0", R.layout.drip_item_background_image_center);
      sKeys.put("layout/drip_item_background_image_end_0", R.layout.drip_item_background_image_end);
      sKeys.put("layout/drip_item_background_image_start_0", R.layout.drip_item_background_image_start);
      sKeys.put("layout/drip_item_background_none_0", R.layout.drip_item_background_none);
      sKeys.put("layout/drip_layout_background_selection_0", R.layout.drip_layout_background_selection);
      sKeys.put("layout/fragment_drip_0", R.layout.fragment_drip);
      sKeys.put("layout/fragment_drip_edit_0", R.layout.fragment_drip_edit);
      sKeys.put("layout/item_color_picker_center_0", R.layout.item_color_picker_center);
      sKeys.put("layout/item_color_picker_end_0", R.layout.item_color_picker_end);
      sKeys.put("layout/item_color_picker_start_0", R.layout.item_color_picker_start);
      sKeys.put("layout/item_drip_image_center_0", R.layout.item_drip_image_center);
      sKeys.put("layout/item_drip_image_end_0", R.layout.item_drip_image_end);
      sKeys.put("layout/item_drip_image_start_0", R.layout.item_drip_image_start);
      sKeys.put("layout/item_drip_none_0", R.layout.item_drip_none);
      sKeys.put("layout/layout_color_selection_0", R.layout.layout_color_selection);
      sKeys.put("layout/layout_drip_selection_0", R.layout.layout_drip_selection);
      sKeys.put("layout/view_drip_controller_0", R.layout.view_drip_controller);
    }
  }
}
