/*
 * Data binding mapper for the mirror module. It turns a layout id plus a view into the binding for
 * that layout, and turns tags and bindable ids back into layout ids and names. getDataBinder first
 * translates the resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one expected for that layout before constructing the
 * binding. Layout ids it does not know yield null.
 */
package com.elvalia.imagemirrorlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagemirrorlib.databinding.FragmentImageMirrorBindingImpl;
import com.elvalia.imagemirrorlib.databinding.ItemMirrorPreviewBindingImpl;
import com.elvalia.imagemirrorlib.databinding.ViewMirrorListViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes; unknown layouts are left to the mappers of
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTIMAGEMIRROR = 1;

  private static final int LAYOUT_ITEMMIRRORPREVIEW = 2;

  private static final int LAYOUT_VIEWMIRRORLISTVIEW = 3;

  /**
   * Sized for the three layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagemirrorlib.R.layout.fragment_image_mirror, LAYOUT_FRAGMENTIMAGEMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagemirrorlib.R.layout.item_mirror_preview, LAYOUT_ITEMMIRRORPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imagemirrorlib.R.layout.view_mirror_list_view, LAYOUT_VIEWMIRRORLISTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. fragment_image_mirror's resource id gives 1; a layout from another module gives 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag means the view cannot be matched to its layout, so this throws rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTIMAGEMIRROR: {
          // Only the tag ending in _0 is accepted for each layout; any other value throws with the
          // received tag in the message.
          if ("layout/fragment_image_mirror_0".equals(tag)) {
            return new FragmentImageMirrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_mirror is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMIRRORPREVIEW: {
          if ("layout/item_mirror_preview_0".equals(tag)) {
            return new ItemMirrorPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mirror_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMIRRORLISTVIEW: {
          if ("layout/view_mirror_list_view_0".equals(tag)) {
            return new ViewMirrorListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mirror_list_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, an untagged first view throws; with a tag, the method still returns null
    // because it builds no binding from a view array.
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
    // 0 is the answer for no layout, for null and unknown tags alike.
    if (tag == null) {
      return 0;
    }
    // E.g. "layout/item_mirror_preview_0" gives R.layout.item_mirror_preview.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup is by the BR id itself, e.g. 12 gives "mirrorConfigViewState"; ids not in
    // InnerBrLookup give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list keeps the order in which the two mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Only _all, mirrorConfigViewState and viewState are named here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.mirrorConfigViewState, "mirrorConfigViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * As a nested holder class, its map is filled the first time getLayoutId reads it, not when
     * the mapper class loads.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_image_mirror_0", com.elvalia.imagemirrorlib.R.layout.fragment_image_mirror);
      sKeys.put("layout/item_mirror_preview_0", com.elvalia.imagemirrorlib.R.layout.item_mirror_preview);
      sKeys.put("layout/view_mirror_list_view_0", com.elvalia.imagemirrorlib.R.layout.view_mirror_list_view);
    }
  }
}
