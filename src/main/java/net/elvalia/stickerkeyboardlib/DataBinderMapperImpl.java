/*
 * Maps this module's layouts to their generated binding classes. A layout resource id is first
 * turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then
 * match the expected string before the matching binding is built. Tag strings, layout ids and BR
 * ids are also translated through two lazily built tables. The mappers of the libraries this
 * module depends on are listed for the framework to consult as well.
 */
package net.elvalia.stickerkeyboardlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.elvalia.stickerkeyboardlib.databinding.FragmentStickerCollectionBindingImpl;
import net.elvalia.stickerkeyboardlib.databinding.FragmentStickerKeyboardBindingImpl;
import net.elvalia.stickerkeyboardlib.databinding.ItemCollectionDownloadingBindingImpl;
import net.elvalia.stickerkeyboardlib.databinding.ItemCollectionFetchingBindingImpl;
import net.elvalia.stickerkeyboardlib.databinding.ItemCollectionHeaderBindingImpl;
import net.elvalia.stickerkeyboardlib.databinding.ItemCollectionLoadingBindingImpl;
import net.elvalia.stickerkeyboardlib.databinding.ItemCollectionNotDownloadedBindingImpl;
import net.elvalia.stickerkeyboardlib.databinding.ItemStickerCollectionBindingImpl;
import net.elvalia.stickerkeyboardlib.databinding.ViewKeyboardTabItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for a missing key. A check of > 0
   * therefore means the layout belongs to this module.
   */
  private static final int LAYOUT_FRAGMENTSTICKERCOLLECTION = 1;

  private static final int LAYOUT_FRAGMENTSTICKERKEYBOARD = 2;

  private static final int LAYOUT_ITEMCOLLECTIONDOWNLOADING = 3;

  private static final int LAYOUT_ITEMCOLLECTIONFETCHING = 4;

  private static final int LAYOUT_ITEMCOLLECTIONHEADER = 5;

  private static final int LAYOUT_ITEMCOLLECTIONLOADING = 6;

  private static final int LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED = 7;

  private static final int LAYOUT_ITEMSTICKERCOLLECTION = 8;

  private static final int LAYOUT_VIEWKEYBOARDTABITEM = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_collection, LAYOUT_FRAGMENTSTICKERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_keyboard, LAYOUT_FRAGMENTSTICKERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_downloading, LAYOUT_ITEMCOLLECTIONDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_fetching, LAYOUT_ITEMCOLLECTIONFETCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_header, LAYOUT_ITEMCOLLECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_loading, LAYOUT_ITEMCOLLECTIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_not_downloaded, LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_collection, LAYOUT_ITEMSTICKERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_keyboard_tab_item, LAYOUT_VIEWKEYBOARDTABITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_collection_header maps to 5. The tag must then equal
    // "layout/item_collection_header_0". A layout not in the table maps to 0 and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException. A tag that is present but
      // different throws IllegalArgumentException from the matching case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSTICKERCOLLECTION: {
          if("layout/fragment_sticker_collection_0".equals(tag)) {
            return new FragmentStickerCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERKEYBOARD: {
          if("layout/fragment_sticker_keyboard_0".equals(tag)) {
            return new FragmentStickerKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONDOWNLOADING: {
          if("layout/item_collection_downloading_0".equals(tag)) {
            return new ItemCollectionDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONFETCHING: {
          if("layout/item_collection_fetching_0".equals(tag)) {
            return new ItemCollectionFetchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_fetching is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONHEADER: {
          if("layout/item_collection_header_0".equals(tag)) {
            return new ItemCollectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONLOADING: {
          if("layout/item_collection_loading_0".equals(tag)) {
            return new ItemCollectionLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED: {
          if("layout/item_collection_not_downloaded_0".equals(tag)) {
            return new ItemCollectionNotDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_not_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERCOLLECTION: {
          if("layout/item_sticker_collection_0".equals(tag)) {
            return new ItemStickerCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYBOARDTABITEM: {
          if("layout/view_keyboard_tab_item_0".equals(tag)) {
            return new ViewKeyboardTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_keyboard_tab_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // A null tag yields 0, and so does any tag absent from InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the six ids registered in InnerBrLookup resolve. For example, 22 gives "viewState",
    // while 1 (appBarViewState) has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, in a fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.fontslib.DataBinderMapperImpl());
    result.add(new net.elvalia.marketlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR id to name table that backs convertBrIdToString. A missing id yields null.
   */
  private static class InnerBrLookup {
    /**
     * Holds six of the twenty-three BR ids. The nested class is loaded on first use of
     * convertBrIdToString, so the table is built only then.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.collectionFetchingItem, "collectionFetchingItem");
      sKeys.put(BR.collectionHeader, "collectionHeader");
      sKeys.put(BR.proViewState, "proViewState");
      sKeys.put(BR.stickerItemViewState, "stickerItemViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  /**
   * Maps each tag string checked in getDataBinder to a layout resource id for getLayoutId. It is
   * built lazily, on first access, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_sticker_collection_0", net.elvalia.marketlibrary.R.layout.fragment_sticker_collection);
      sKeys.put("layout/fragment_sticker_keyboard_0", net.elvalia.marketlibrary.R.layout.fragment_sticker_keyboard);
      sKeys.put("layout/item_collection_downloading_0", net.elvalia.marketlibrary.R.layout.item_collection_downloading);
      sKeys.put("layout/item_collection_fetching_0", net.elvalia.marketlibrary.R.layout.item_collection_fetching);
      sKeys.put("layout/item_collection_header_0", net.elvalia.marketlibrary.R.layout.item_collection_header);
      sKeys.put("layout/item_collection_loading_0", net.elvalia.marketlibrary.R.layout.item_collection_loading);
      sKeys.put("layout/item_collection_not_downloaded_0", net.elvalia.marketlibrary.R.layout.item_collection_not_downloaded);
      sKeys.put("layout/item_sticker_collection_0", net.elvalia.marketlibrary.R.layout.item_sticker_collection);
      sKeys.put("layout/view_keyboard_tab_item_0", net.elvalia.marketlibrary.R.layout.view_keyboard_tab_item);
    }
  }
}
