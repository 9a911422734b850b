/*
 * Maps this library's layout resource ids and view tags to their binding classes, and maps
 * bindable-property ids to names, for the data binding runtime. getDataBinder first turns an
 * R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the one string that layout expects before it builds the matching binding.
 * getLayoutId goes the other way, from a tag string back to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. collectDependencies
 * returns three other mappers, one of them from the androidx data binding library.
 */
package com.elvalia.imagefitlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.databinding.FragmentImageFitBindingImpl;
import com.elvalia.imagefitlib.databinding.ItemBackgroundSelectionBindingImpl;
import com.elvalia.imagefitlib.databinding.ItemColorSelectionBindingImpl;
import com.elvalia.imagefitlib.databinding.ItemGradientSelectionBindingImpl;
import com.elvalia.imagefitlib.databinding.ItemTextureImageBindingImpl;
import com.elvalia.imagefitlib.databinding.ItemTextureNoneBindingImpl;
import com.elvalia.imagefitlib.databinding.LayoutBackgroundTextureSelectionBindingImpl;
import com.elvalia.imagefitlib.databinding.ViewBackgroundSelectionBindingImpl;
import com.elvalia.imagefitlib.databinding.ViewBlurSelectionBindingImpl;
import com.elvalia.imagefitlib.databinding.ViewBorderScaleBindingImpl;
import com.elvalia.imagefitlib.databinding.ViewColorSelectionBindingImpl;
import com.elvalia.imagefitlib.databinding.ViewCompoundImageFitBindingImpl;
import com.elvalia.imagefitlib.databinding.ViewGradientSelectionBindingImpl;
import com.elvalia.imagefitlib.databinding.ViewTextureSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 14 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean a layout this mapper does not know; each id has one put in the static block and one case
   * in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTIMAGEFIT = 1;

  private static final int LAYOUT_ITEMBACKGROUNDSELECTION = 2;

  private static final int LAYOUT_ITEMCOLORSELECTION = 3;

  private static final int LAYOUT_ITEMGRADIENTSELECTION = 4;

  private static final int LAYOUT_ITEMTEXTUREIMAGE = 5;

  private static final int LAYOUT_ITEMTEXTURENONE = 6;

  private static final int LAYOUT_LAYOUTBACKGROUNDTEXTURESELECTION = 7;

  private static final int LAYOUT_VIEWBACKGROUNDSELECTION = 8;

  private static final int LAYOUT_VIEWBLURSELECTION = 9;

  private static final int LAYOUT_VIEWBORDERSCALE = 10;

  private static final int LAYOUT_VIEWCOLORSELECTION = 11;

  private static final int LAYOUT_VIEWCOMPOUNDIMAGEFIT = 12;

  private static final int LAYOUT_VIEWGRADIENTSELECTION = 13;

  private static final int LAYOUT_VIEWTEXTURESELECTION = 14;

  /**
   * Translates R.layout ids into the local ids above; its capacity of 14 equals the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout takes four matching edits: a new local constant, a put here, a switch case
    // in getDataBinder, and an InnerLayoutIdLookup entry with the same tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_fit, LAYOUT_FRAGMENTIMAGEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_selection, LAYOUT_ITEMBACKGROUNDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_selection, LAYOUT_ITEMCOLORSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gradient_selection, LAYOUT_ITEMGRADIENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_texture_image, LAYOUT_ITEMTEXTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_texture_none, LAYOUT_ITEMTEXTURENONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_texture_selection, LAYOUT_LAYOUTBACKGROUNDTEXTURESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_background_selection, LAYOUT_VIEWBACKGROUNDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_blur_selection, LAYOUT_VIEWBLURSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_border_scale, LAYOUT_VIEWBORDERSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color_selection, LAYOUT_VIEWCOLORSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_compound_image_fit, LAYOUT_VIEWCOMPOUNDIMAGEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gradient_selection, LAYOUT_VIEWGRADIENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_texture_selection, LAYOUT_VIEWTEXTURESELECTION);
  }

  /**
   * A layoutId not in the table falls through to null, and a known one throws RuntimeException if
   * the view has no tag or IllegalArgumentException if the tag is wrong. For example,
   * R.layout.view_border_scale maps to 10, so a view tagged "layout/view_border_scale_0" yields a
   * ViewBorderScaleBindingImpl, while a view tagged "layout/view_blur_selection_0" makes it throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table reads back as 0, which the check below treats as a layout
    // this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known here, so views of unknown layouts never
      // reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0", the same
      // strings InnerLayoutIdLookup uses as keys; a tag that differs in any character throws
      // instead of being skipped.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTIMAGEFIT: {
          if ("layout/fragment_image_fit_0".equals(tag)) {
            return new FragmentImageFitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_fit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDSELECTION: {
          if ("layout/item_background_selection_0".equals(tag)) {
            return new ItemBackgroundSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORSELECTION: {
          if ("layout/item_color_selection_0".equals(tag)) {
            return new ItemColorSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADIENTSELECTION: {
          if ("layout/item_gradient_selection_0".equals(tag)) {
            return new ItemGradientSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gradient_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTUREIMAGE: {
          if ("layout/item_texture_image_0".equals(tag)) {
            return new ItemTextureImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_texture_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTURENONE: {
          if ("layout/item_texture_none_0".equals(tag)) {
            return new ItemTextureNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_texture_none is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBACKGROUNDTEXTURESELECTION: {
          if ("layout/layout_background_texture_selection_0".equals(tag)) {
            return new LayoutBackgroundTextureSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_background_texture_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBACKGROUNDSELECTION: {
          if ("layout/view_background_selection_0".equals(tag)) {
            return new ViewBackgroundSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_background_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBLURSELECTION: {
          if ("layout/view_blur_selection_0".equals(tag)) {
            return new ViewBlurSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_blur_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBORDERSCALE: {
          if ("layout/view_border_scale_0".equals(tag)) {
            return new ViewBorderScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_border_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLORSELECTION: {
          if ("layout/view_color_selection_0".equals(tag)) {
            return new ViewColorSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_color_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPOUNDIMAGEFIT: {
          if ("layout/view_compound_image_fit_0".equals(tag)) {
            return new ViewCompoundImageFitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_compound_image_fit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGRADIENTSELECTION: {
          if ("layout/view_gradient_selection_0".equals(tag)) {
            return new ViewGradientSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gradient_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEXTURESELECTION: {
          if ("layout/view_texture_selection_0".equals(tag)) {
            return new ViewTextureSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_texture_selection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case either
    // returns or throws.
    return null;
  }

  /**
   * For a null or empty array it returns null, and for a known layout whose first view has no tag
   * it throws; every other path, known layout or not, returns null, and no binding is built for
   * any layout here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries of views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/item_texture_none_0" into R.layout.item_texture_none, and gives 0
   * for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This first use of InnerLayoutIdLookup is what loads that class and fills its map, because
    // Java initializes a nested class on first access.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id not in InnerBrLookup; only 4 of BR's 23 ids are there, so
   * BR.hdrViewState (6) gives null while BR.titleViewState (20) gives "titleViewState".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on each call; the capacity of 3 matches the three
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The id-to-name table sits in its own class so that the SparseArray is built on first use by
   * convertBrIdToString, not when this mapper loads; its capacity of 4 equals the number of
   * entries put.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.selectedItemViewState, "selectedItemViewState");
      sKeys.put(BR.titleViewState, "titleViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  /**
   * Same holder pattern for the tag-to-layout table used by getLayoutId; its 14 keys must stay
   * identical to the tags compared in getDataBinder, or getLayoutId and getDataBinder would
   * disagree about which tag a layout has.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/fragment_image_fit_0", com.elvalia.imagefitlib.R.layout.fragment_image_fit);
      sKeys.put("layout/item_background_selection_0", com.elvalia.imagefitlib.R.layout.item_background_selection);
      sKeys.put("layout/item_color_selection_0", com.elvalia.imagefitlib.R.layout.item_color_selection);
      sKeys.put("layout/item_gradient_selection_0", com.elvalia.imagefitlib.R.layout.item_gradient_selection);
      sKeys.put("layout/item_texture_image_0", com.elvalia.imagefitlib.R.layout.item_texture_image);
      sKeys.put("layout/item_texture_none_0", com.elvalia.imagefitlib.R.layout.item_texture_none);
      sKeys.put("layout/layout_background_texture_selection_0", com.elvalia.imagefitlib.R.layout.layout_background_texture_selection);
      sKeys.put("layout/view_background_selection_0", com.elvalia.imagefitlib.R.layout.view_background_selection);
      sKeys.put("layout/view_blur_selection_0", com.elvalia.imagefitlib.R.layout.view_blur_selection);
      sKeys.put("layout/view_border_scale_0", com.elvalia.imagefitlib.R.layout.view_border_scale);
      sKeys.put("layout/view_color_selection_0", com.elvalia.imagefitlib.R.layout.view_color_selection);
      sKeys.put("layout/view_compound_image_fit_0", com.elvalia.imagefitlib.R.layout.view_compound_image_fit);
      sKeys.put("layout/view_gradient_selection_0", com.elvalia.imagefitlib.R.layout.view_gradient_selection);
      sKeys.put("layout/view_texture_selection_0", com.elvalia.imagefitlib.R.layout.view_texture_selection);
    }
  }
}
