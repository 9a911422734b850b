/*
 * Resolves which binding class serves a view in this module. A layout resource id is reduced to a
 * small local id, the root view's tag is checked against the expected string, and the matching
 * binding is constructed. The reverse lookups turn a tag back into a layout id and a variable id
 * back into its name, each backed by a static table that is loaded on first use. Layouts and ids
 * this module does not know are handed off through collectDependencies to the mappers of five
 * other libraries.
 */
package com.elvalia.popartlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.popartlib.databinding.FragmentPopArtBindingImpl;
import com.elvalia.popartlib.databinding.ItemFilterBindingImpl;
import com.elvalia.popartlib.databinding.LayoutFilterSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTPOPART = 1;

  private static final int LAYOUT_ITEMFILTER = 2;

  private static final int LAYOUT_LAYOUTFILTERSELECTION = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pop_art, LAYOUT_FRAGMENTPOPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_selection, LAYOUT_LAYOUTFILTERSELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout from another module is absent from the table, yields 0, fails the > 0
    // test, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPOPART: {
          // The tag must equal the layout's expected string; a layout id that matches while the
          // tag differs throws instead of binding the wrong class.
          if("layout/fragment_pop_art_0".equals(tag)) {
            return new FragmentPopArtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pop_art is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERSELECTION: {
          if("layout/layout_filter_selection_0".equals(tag)) {
            return new LayoutFilterSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_selection is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path here returns null; the only other outcome is the exception thrown when a known
    // layout's first view carries no tag.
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
    // Unknown tags miss the map and give 0, the same value returned for null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the six ids registered in InnerBrLookup have names; SparseArray.get returns null for
    // any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesharelib.DataBinderMapperImpl());
    result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.hdrViewState, "hdrViewState");
      sKeys.put(BR.saveViewState, "saveViewState");
      sKeys.put(BR.selectedItemViewState, "selectedItemViewState");
      sKeys.put(BR.undoRedoViewState, "undoRedoViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_pop_art_0", com.elvalia.popartlib.R.layout.fragment_pop_art);
      sKeys.put("layout/item_filter_0", com.elvalia.popartlib.R.layout.item_filter);
      sKeys.put("layout/layout_filter_selection_0", com.elvalia.popartlib.R.layout.layout_filter_selection);
    }
  }
}
