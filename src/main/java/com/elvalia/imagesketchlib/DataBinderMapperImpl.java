/*
 * Turns a layout resource id and an inflated view into the matching binding object for eight
 * sketch layouts. A resource id is first reduced to a small local id through a lookup table. The
 * view's tag string is then checked against the exact expected tag before the binding is
 * constructed. Two reverse tables turn a tag back into a resource id and a variable id into its
 * name. collectDependencies returns three further mappers, one per dependent package.
 */
package com.elvalia.imagesketchlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagesketchlib.databinding.FragmentSketchEditBindingImpl;
import com.elvalia.imagesketchlib.databinding.ItemSketchBackgroundBindingImpl;
import com.elvalia.imagesketchlib.databinding.ItemSketchColorBindingImpl;
import com.elvalia.imagesketchlib.databinding.ItemSketchModeBindingImpl;
import com.elvalia.imagesketchlib.databinding.LayoutSketchEditBindingImpl;
import com.elvalia.imagesketchlib.databinding.LayoutSketchModeBindingImpl;
import com.elvalia.imagesketchlib.databinding.LayoutSketchProgressControllerBindingImpl;
import com.elvalia.imagesketchlib.databinding.ViewSketchModeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves 0 to
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTSKETCHEDIT = 1;

  private static final int LAYOUT_ITEMSKETCHBACKGROUND = 2;

  private static final int LAYOUT_ITEMSKETCHCOLOR = 3;

  private static final int LAYOUT_ITEMSKETCHMODE = 4;

  private static final int LAYOUT_LAYOUTSKETCHEDIT = 5;

  private static final int LAYOUT_LAYOUTSKETCHMODE = 6;

  private static final int LAYOUT_LAYOUTSKETCHPROGRESSCONTROLLER = 7;

  private static final int LAYOUT_VIEWSKETCHMODE = 8;

  /**
   * Capacity 8 matches the eight entries put in the static block below. Every key is a layout id
   * from the imagesharelib R class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.fragment_sketch_edit, LAYOUT_FRAGMENTSKETCHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.item_sketch_background, LAYOUT_ITEMSKETCHBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.item_sketch_color, LAYOUT_ITEMSKETCHCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.item_sketch_mode, LAYOUT_ITEMSKETCHMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.layout_sketch_edit, LAYOUT_LAYOUTSKETCHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.layout_sketch_mode, LAYOUT_LAYOUTSKETCHMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.layout_sketch_progress_controller, LAYOUT_LAYOUTSKETCHPROGRESSCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagesharelib.R.layout.view_sketch_mode, LAYOUT_VIEWSKETCHMODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0, so the method falls through to return null.
    // A known layout such as item_sketch_color yields 3 and reaches its case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout has to carry its tag, so an untagged view is treated as an error rather
      // than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSKETCHEDIT: {
          // The tag must equal this exact string, including the _0 suffix. Any other value throws,
          // even when the layout id is right, instead of returning null.
          if ("layout/fragment_sketch_edit_0".equals(tag)) {
            return new FragmentSketchEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sketch_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKETCHBACKGROUND: {
          if ("layout/item_sketch_background_0".equals(tag)) {
            return new ItemSketchBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKETCHCOLOR: {
          if ("layout/item_sketch_color_0".equals(tag)) {
            return new ItemSketchColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKETCHMODE: {
          if ("layout/item_sketch_mode_0".equals(tag)) {
            return new ItemSketchModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKETCHEDIT: {
          if ("layout/layout_sketch_edit_0".equals(tag)) {
            return new LayoutSketchEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sketch_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKETCHMODE: {
          if ("layout/layout_sketch_mode_0".equals(tag)) {
            return new LayoutSketchModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sketch_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKETCHPROGRESSCONTROLLER: {
          if ("layout/layout_sketch_progress_controller_0".equals(tag)) {
            return new LayoutSketchProgressControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sketch_progress_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSKETCHMODE: {
          if ("layout/view_sketch_mode_0".equals(tag)) {
            return new ViewSketchModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sketch_mode is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not one of the eight this mapper knows.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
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
    // A null tag and an unknown tag both give 0. The null check on tmpVal keeps a missing entry
    // from being unboxed.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids missing from the table, so only the five ids listed in
    // InnerBrLookup resolve to a name. For example, BR.hdrViewState (6) gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, and each call builds fresh instances of
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.magiclib.magiclibdata.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its table is built only when convertBrIdToString first touches this holder class, because a
   * nested class's static block runs on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.appBarViewState, "appBarViewState");
      sKeys.put(BR.loadingViewState, "loadingViewState");
      sKeys.put(BR.savingViewState, "savingViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  /**
   * Mirrors INTERNAL_LAYOUT_ID_LOOKUP through tags. Each key is the tag string that getDataBinder
   * checks, and each value is the matching resource id. Both tables have to list the same eight
   * layouts, or a tag could resolve to an id that getDataBinder then rejects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_sketch_edit_0", com.elvalia.imagesharelib.R.layout.fragment_sketch_edit);
      sKeys.put("layout/item_sketch_background_0", com.elvalia.imagesharelib.R.layout.item_sketch_background);
      sKeys.put("layout/item_sketch_color_0", com.elvalia.imagesharelib.R.layout.item_sketch_color);
      sKeys.put("layout/item_sketch_mode_0", com.elvalia.imagesharelib.R.layout.item_sketch_mode);
      sKeys.put("layout/layout_sketch_edit_0", com.elvalia.imagesharelib.R.layout.layout_sketch_edit);
      sKeys.put("layout/layout_sketch_mode_0", com.elvalia.imagesharelib.R.layout.layout_sketch_mode);
      sKeys.put("layout/layout_sketch_progress_controller_0", com.elvalia.imagesharelib.R.layout.layout_sketch_progress_controller);
      sKeys.put("layout/view_sketch_mode_0", com.elvalia.imagesharelib.R.layout.view_sketch_mode);
    }
  }
}
