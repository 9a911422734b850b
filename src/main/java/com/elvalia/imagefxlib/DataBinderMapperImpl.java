/*
 * Maps this module's layout resource ids to binding classes. A layout id is first turned into a
 * small local constant, and the root view's tag is then checked against the expected tag string
 * before the matching binding is built. Reverse tables turn a tag string back into a layout id and
 * a BR id back into its property name. collectDependencies returns the mappers of four other
 * modules alongside this one.
 */
package com.elvalia.imagefxlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefxlib.databinding.FragmentLightFxBindingImpl;
import com.elvalia.imagefxlib.databinding.ItemFxImageBindingImpl;
import com.elvalia.imagefxlib.databinding.ItemFxNoneBindingImpl;
import com.elvalia.imagefxlib.databinding.LayoutFxSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout that is not in this module.
   */
  private static final int LAYOUT_FRAGMENTLIGHTFX = 1;

  private static final int LAYOUT_ITEMFXIMAGE = 2;

  private static final int LAYOUT_ITEMFXNONE = 3;

  private static final int LAYOUT_LAYOUTFXSELECTION = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagefxlib.R.layout.fragment_light_fx, LAYOUT_FRAGMENTLIGHTFX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagefxlib.R.layout.item_fx_image, LAYOUT_ITEMFXIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagefxlib.R.layout.item_fx_none, LAYOUT_ITEMFXNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagefxlib.R.layout.layout_fx_selection, LAYOUT_LAYOUTFXSELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, skips the switch and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout the view was inflated from, so a view without one cannot be
      // matched and fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLIGHTFX: {
          // Each layout has only a _0 tag here, so any other tag throws rather than build a
          // binding for the wrong view tree.
          if ("layout/fragment_light_fx_0".equals(tag)) {
            return new FragmentLightFxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_light_fx is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFXIMAGE: {
          if ("layout/item_fx_image_0".equals(tag)) {
            return new ItemFxImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fx_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFXNONE: {
          if ("layout/item_fx_none_0".equals(tag)) {
            return new ItemFxNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fx_none is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFXSELECTION: {
          if ("layout/layout_fx_selection_0".equals(tag)) {
            return new LayoutFxSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fx_selection is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For the multi-root form, a null or empty array returns null. For a known layout, only the
    // first view's tag is checked for presence, and no binding is built, so the method returns
    // null unless it throws.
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
    // A null tag returns 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids without an entry return null; only _all, selectedItemViewState and viewState are
    // registered here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder defers building the name table until convertBrIdToString first reads sKeys,
   * through ordinary Java class initialisation.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(com.elvalia.imagefxlib.BR.selectedItemViewState, "selectedItemViewState");
      sKeys.put(com.elvalia.imagefxlib.BR.viewState, "viewState");
    }
  }

  /**
   * The inverse of the tag check in getDataBinder: each expected tag string maps to the layout id
   * whose binding accepts it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_light_fx_0", com.elvalia.imagefxlib.R.layout.fragment_light_fx);
      sKeys.put("layout/item_fx_image_0", com.elvalia.imagefxlib.R.layout.item_fx_image);
      sKeys.put("layout/item_fx_none_0", com.elvalia.imagefxlib.R.layout.item_fx_none);
      sKeys.put("layout/layout_fx_selection_0", com.elvalia.imagefxlib.R.layout.layout_fx_selection);
    }
  }
}
