/*
 * Routes data-binding requests for this library's three layouts to their binding classes. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The
 * root view's tag is then checked against the expected "layout/..._0" string, and only after that
 * is the matching Impl built. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns BR ids back into names. collectDependencies lists the mappers of the
 * libraries this one builds on, so the framework can ask them about layouts not found here.
 */
package com.elvalia.imageposterlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imageposterlib.databinding.FragmentImagePosterBindingImpl;
import com.elvalia.imageposterlib.databinding.ItemPosterImageBindingImpl;
import com.elvalia.imageposterlib.databinding.PosterLayoutItemSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A
   * result of 0 therefore means "not one of this library's layouts".
   */
  private static final int LAYOUT_FRAGMENTIMAGEPOSTER = 1;

  private static final int LAYOUT_ITEMPOSTERIMAGE = 2;

  private static final int LAYOUT_POSTERLAYOUTITEMSELECTION = 3;

  /**
   * Capacity 3 matches the three layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imageposterlib.R.layout.fragment_image_poster, LAYOUT_FRAGMENTIMAGEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imageposterlib.R.layout.item_poster_image, LAYOUT_ITEMPOSTERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.imageposterlib.R.layout.poster_layout_item_selection, LAYOUT_POSTERLAYOUTITEMSELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0, fails the > 0 test and falls through to return null, which
    // leaves the request to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root without a tag cannot be matched to a variant, so this is
      // treated as an error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTIMAGEPOSTER: {
          // Only the exact tag string is accepted. A known layout id whose view carries any other
          // tag throws instead of returning null.
          if ("layout/fragment_image_poster_0".equals(tag)) {
            return new FragmentImagePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTERIMAGE: {
          if ("layout/item_poster_image_0".equals(tag)) {
            return new ItemPosterImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_image is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTERLAYOUTITEMSELECTION: {
          if ("layout/poster_layout_item_selection_0".equals(tag)) {
            return new PosterLayoutItemSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poster_layout_item_selection is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload serves layouts with several root views. A null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts is registered here, so a known id passes the tag check and still
      // ends in return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, the same value getDataBinder treats as "not one of ours".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that InnerBrLookup does not hold, for example BR.appBarViewState
    // (1).
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesharelib.DataBinderMapperImpl());
    result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Only five of the 23 BR ids are named here, so convertBrIdToString answers only for these.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.saveViewState, "saveViewState");
      sKeys.put(BR.segmentationViewState, "segmentationViewState");
      sKeys.put(BR.undoRedoViewState, "undoRedoViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against. This table and
     * INTERNAL_LAYOUT_ID_LOOKUP must be updated together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_image_poster_0", com.elvalia.imageposterlib.R.layout.fragment_image_poster);
      sKeys.put("layout/item_poster_image_0", com.elvalia.imageposterlib.R.layout.item_poster_image);
      sKeys.put("layout/poster_layout_item_selection_0", com.elvalia.imageposterlib.R.layout.poster_layout_item_selection);
    }
  }
}
