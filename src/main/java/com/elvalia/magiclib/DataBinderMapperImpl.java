/*
 * Turns the resource ids and root-view tags of four layouts into their binding objects, and maps
 * BR keys back to property names. A layout id is first changed into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the one string expected for that
 * layout before the matching binding is built. getLayoutId goes the other way, from a tag string
 * to a resource id, and collectDependencies returns seven further mapper instances.
 */
package com.elvalia.magiclib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.R;
import com.elvalia.magiclib.databinding.FragmentImageDownloadDialogBindingImpl;
import com.elvalia.magiclib.databinding.FragmentMagicImageBindingImpl;
import com.elvalia.magiclib.databinding.ItemMagicBindingImpl;
import com.elvalia.magiclib.databinding.ItemNoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout not in this table.
   */
  private static final int LAYOUT_FRAGMENTIMAGEDOWNLOADDIALOG = 1;

  private static final int LAYOUT_FRAGMENTMAGICIMAGE = 2;

  private static final int LAYOUT_ITEMMAGIC = 3;

  private static final int LAYOUT_ITEMNONE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_download_dialog, LAYOUT_FRAGMENTIMAGEDOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_magic_image, LAYOUT_FRAGMENTMAGICIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magic, LAYOUT_ITEMMAGIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_none, LAYOUT_ITEMNONE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table gets 0, skips the switch and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each layout's root is matched by a tag such as "layout/item_magic_0". Without a tag the
      // view cannot be matched, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTIMAGEDOWNLOADDIALOG: {
          // The tag must equal this exact string. For example, a root tagged "layout/item_none_0"
          // that is passed with R.layout.fragment_image_download_dialog throws below instead of
          // building the wrong binding.
          if ("layout/fragment_image_download_dialog_0".equals(tag)) {
            return new FragmentImageDownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAGICIMAGE: {
          if ("layout/fragment_magic_image_0".equals(tag)) {
            return new FragmentMagicImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_magic_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGIC: {
          if ("layout/item_magic_0".equals(tag)) {
            return new ItemMagicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_magic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNONE: {
          if ("layout/item_none_0".equals(tag)) {
            return new ItemNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_none is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This returns null on every path. For a known layout it only checks that the first view
    // carries a tag.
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
    // A tag that is not in the table, such as "layout/other_0", gives null here and so returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only _all, itemViewState and viewState have names. Any other key, such as BR.hdrViewState
    // (6), returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesharelib.DataBinderMapperImpl());
    result.add(new com.elvalia.magiclib.magiclibdata.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested holder class, the table is built only when convertBrIdToString first
   * reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.itemViewState, "itemViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so a tag change must
     * be made in both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_image_download_dialog_0", R.layout.fragment_image_download_dialog);
      sKeys.put("layout/fragment_magic_image_0", R.layout.fragment_magic_image);
      sKeys.put("layout/item_magic_0", R.layout.item_magic);
      sKeys.put("layout/item_none_0", R.layout.item_none);
    }
  }
}
