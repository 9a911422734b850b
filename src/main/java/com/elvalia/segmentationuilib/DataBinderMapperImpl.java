/*
 * Resolves data binding objects for this module's fourteen layouts: a layout resource id is mapped
 * to a local id from 1 to 14, the root view's tag is checked against the one expected tag for that
 * layout, and the matching generated binding class is constructed. getLayoutId runs the reverse
 * way, from tag string to resource id, and convertBrIdToString turns a few property ids from BR
 * back into names. The three lookup tables are static and filled once in static initializers, so
 * all instances share them and none is changed after loading. collectDependencies names the
 * mappers of the modules this one builds on.
 */
package com.elvalia.segmentationuilib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.databinding.FragmentBackgroundPagerItemBindingImpl;
import com.elvalia.segmentationuilib.databinding.FragmentSegmentationEditBindingImpl;
import com.elvalia.segmentationuilib.databinding.FragmentSegmentationMainBindingImpl;
import com.elvalia.segmentationuilib.databinding.FragmentSpiralPagerItemBindingImpl;
import com.elvalia.segmentationuilib.databinding.ItemBackgroundCustomBindingImpl;
import com.elvalia.segmentationuilib.databinding.ItemBackgroundImageBindingImpl;
import com.elvalia.segmentationuilib.databinding.ItemBackgroundRemovalBindingImpl;
import com.elvalia.segmentationuilib.databinding.ItemShapeSpiralBindingImpl;
import com.elvalia.segmentationuilib.databinding.LayoutAdjustmentBackgroundBindingImpl;
import com.elvalia.segmentationuilib.databinding.LayoutAdjustmentSpiralBindingImpl;
import com.elvalia.segmentationuilib.databinding.LayoutBackgroundSelectionBindingImpl;
import com.elvalia.segmentationuilib.databinding.LayoutMotionBindingImpl;
import com.elvalia.segmentationuilib.databinding.LayoutSpiralSelectionBindingImpl;
import com.elvalia.segmentationuilib.databinding.ViewSegmentationControllerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 14 with no gaps; zero is kept free because INTERNAL_LAYOUT_ID_LOOKUP
   * returns 0 for a layout it does not hold, so a new layout needs the next unused positive
   * number, a put below and a case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTBACKGROUNDPAGERITEM = 1;

  private static final int LAYOUT_FRAGMENTSEGMENTATIONEDIT = 2;

  private static final int LAYOUT_FRAGMENTSEGMENTATIONMAIN = 3;

  private static final int LAYOUT_FRAGMENTSPIRALPAGERITEM = 4;

  private static final int LAYOUT_ITEMBACKGROUNDCUSTOM = 5;

  private static final int LAYOUT_ITEMBACKGROUNDIMAGE = 6;

  private static final int LAYOUT_ITEMBACKGROUNDREMOVAL = 7;

  private static final int LAYOUT_ITEMSHAPESPIRAL = 8;

  private static final int LAYOUT_LAYOUTADJUSTMENTBACKGROUND = 9;

  private static final int LAYOUT_LAYOUTADJUSTMENTSPIRAL = 10;

  private static final int LAYOUT_LAYOUTBACKGROUNDSELECTION = 11;

  private static final int LAYOUT_LAYOUTMOTION = 12;

  private static final int LAYOUT_LAYOUTSPIRALSELECTION = 13;

  private static final int LAYOUT_VIEWSEGMENTATIONCONTROLLER = 14;

  /**
   * Maps Android layout resource ids to the local ids above so getDataBinder can switch on small
   * constant values; sized for its fourteen entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every local id appears exactly once; a missing put here would make that layout's id look up
    // as 0, and getDataBinder would return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_pager_item, LAYOUT_FRAGMENTBACKGROUNDPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_segmentation_edit, LAYOUT_FRAGMENTSEGMENTATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_segmentation_main, LAYOUT_FRAGMENTSEGMENTATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spiral_pager_item, LAYOUT_FRAGMENTSPIRALPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_custom, LAYOUT_ITEMBACKGROUNDCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_image, LAYOUT_ITEMBACKGROUNDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_removal, LAYOUT_ITEMBACKGROUNDREMOVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shape_spiral, LAYOUT_ITEMSHAPESPIRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_adjustment_background, LAYOUT_LAYOUTADJUSTMENTBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_adjustment_spiral, LAYOUT_LAYOUTADJUSTMENTSPIRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_selection, LAYOUT_LAYOUTBACKGROUNDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_motion, LAYOUT_LAYOUTMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_spiral_selection, LAYOUT_LAYOUTSPIRALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_segmentation_controller, LAYOUT_VIEWSEGMENTATIONCONTROLLER);
  }

  /**
   * Builds the binding for a single root view. The root must carry the tag written for its layout;
   * a null tag and a wrong tag are both thrown on, while an unregistered layout id gives null
   * without looking at the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. Example: R.layout.layout_motion gives 12,
    // the tag must then equal "layout/layout_motion_0", and a LayoutMotionBindingImpl is returned;
    // any other tag value throws IllegalArgumentException naming the received value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check comes before the switch, so every registered layout fails the same way,
      // with a RuntimeException, when the view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBACKGROUNDPAGERITEM: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below.
          if("layout/fragment_background_pager_item_0".equals(tag)) {
            return new FragmentBackgroundPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEGMENTATIONEDIT: {
          if("layout/fragment_segmentation_edit_0".equals(tag)) {
            return new FragmentSegmentationEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_segmentation_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEGMENTATIONMAIN: {
          if("layout/fragment_segmentation_main_0".equals(tag)) {
            return new FragmentSegmentationMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_segmentation_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPIRALPAGERITEM: {
          if("layout/fragment_spiral_pager_item_0".equals(tag)) {
            return new FragmentSpiralPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spiral_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDCUSTOM: {
          if("layout/item_background_custom_0".equals(tag)) {
            return new ItemBackgroundCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDIMAGE: {
          if("layout/item_background_image_0".equals(tag)) {
            return new ItemBackgroundImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDREMOVAL: {
          if("layout/item_background_removal_0".equals(tag)) {
            return new ItemBackgroundRemovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_removal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAPESPIRAL: {
          if("layout/item_shape_spiral_0".equals(tag)) {
            return new ItemShapeSpiralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shape_spiral is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADJUSTMENTBACKGROUND: {
          if("layout/layout_adjustment_background_0".equals(tag)) {
            return new LayoutAdjustmentBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adjustment_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADJUSTMENTSPIRAL: {
          if("layout/layout_adjustment_spiral_0".equals(tag)) {
            return new LayoutAdjustmentSpiralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adjustment_spiral is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBACKGROUNDSELECTION: {
          if("layout/layout_background_selection_0".equals(tag)) {
            return new LayoutBackgroundSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_background_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOTION: {
          if("layout/layout_motion_0".equals(tag)) {
            return new LayoutMotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_motion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPIRALSELECTION: {
          if("layout/layout_spiral_selection_0".equals(tag)) {
            return new LayoutSpiralSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spiral_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEGMENTATIONCONTROLLER: {
          if("layout/view_segmentation_controller_0".equals(tag)) {
            return new ViewSegmentationControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_segmentation_controller is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; no case falls through, because each one
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant: returns null for a null or empty array and for every other input too,
   * except that for a registered layout whose first view has no tag it throws RuntimeException; no
   * binding is ever built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: "layout/item_shape_spiral_0" returns
   * R.layout.item_shape_spiral, while a null tag or one not in InnerLayoutIdLookup returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing is needed because HashMap.get returns null for an unknown
    // key, and unboxing that would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup; BR.saveViewState, 14, gives "saveViewState".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding a new mapper instance per dependency module, seven in all, matching
   * the list's initial capacity; data binding consults these so layouts declared in those modules
   * can also be bound.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first entry is the mapper from the data binding base adapters library; the other six
    // come from the modules named here by full package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names by id, used by convertBrIdToString. Only the five ids listed have entries;
   * every other id converts to null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys are BR ids, so these five names line up with ids 0, 11, 14, 21 and 22.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.loadingViewState, "loadingViewState");
      sKeys.put(BR.saveViewState, "saveViewState");
      sKeys.put(BR.undoRedoViewState, "undoRedoViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  /**
   * Tag string to layout resource id, used only by getLayoutId. Being a nested class, it and its
   * static block load on first use of sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key must match, character for character, the tag literal checked in the getDataBinder
      // case for the same layout, or getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/fragment_background_pager_item_0", com.elvalia.segmentationuilib.R.layout.fragment_background_pager_item);
      sKeys.put("layout/fragment_segmentation_edit_0", com.elvalia.segmentationuilib.R.layout.fragment_segmentation_edit);
      sKeys.put("layout/fragment_segmentation_main_0", com.elvalia.segmentationuilib.R.layout.fragment_segmentation_main);
      sKeys.put("layout/fragment_spiral_pager_item_0", com.elvalia.segmentationuilib.R.layout.fragment_spiral_pager_item);
      sKeys.put("layout/item_background_custom_0", com.elvalia.segmentationuilib.R.layout.item_background_custom);
      sKeys.put("layout/item_background_image_0", com.elvalia.segmentationuilib.R.layout.item_background_image);
      sKeys.put("layout/item_background_removal_0", com.elvalia.segmentationuilib.R.layout.item_background_removal);
      sKeys.put("layout/item_shape_spiral_0", com.elvalia.segmentationuilib.R.layout.item_shape_spiral);
      sKeys.put("layout/layout_adjustment_background_0", com.elvalia.segmentationuilib.R.layout.layout_adjustment_background);
      sKeys.put("layout/layout_adjustment_spiral_0", com.elvalia.segmentationuilib.R.layout.layout_adjustment_spiral);
      sKeys.put("layout/layout_background_selection_0", com.elvalia.segmentationuilib.R.layout.layout_background_selection);
      sKeys.put("layout/layout_motion_0", com.elvalia.segmentationuilib.R.layout.layout_motion);
      sKeys.put("layout/layout_spiral_selection_0", com.elvalia.segmentationuilib.R.layout.layout_spiral_selection);
      sKeys.put("layout/view_segmentation_controller_0", com.elvalia.segmentationuilib.R.layout.view_segmentation_controller);
    }
  }
}
