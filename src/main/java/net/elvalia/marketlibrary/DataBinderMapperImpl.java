/*
 * getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds that layout's binding class. getLayoutId goes the
 * other way, from tag to layout id, through InnerLayoutIdLookup. convertBrIdToString turns BR ids
 * into names through InnerBrLookup. The switch, both lookup tables and the LAYOUT_ constants must
 * list the same six layouts, or a layout binds in one direction but not the other.
 */
package net.elvalia.marketlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.elvalia.marketlibrary.databinding.FragmentMarketBindingImpl;
import net.elvalia.marketlibrary.databinding.FragmentMarketDetailBindingImpl;
import net.elvalia.marketlibrary.databinding.FragmentStickerMarketDetailBindingImpl;
import net.elvalia.marketlibrary.databinding.FragmentStickersBindingImpl;
import net.elvalia.marketlibrary.databinding.ItemFontsBindingImpl;
import net.elvalia.marketlibrary.databinding.ItemStickerBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. For any other layout it returns
 * null, and the mappers from collectDependencies get a chance to handle it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTSTICKERS = 1;

  private static final int LAYOUT_ITEMSTICKER = 2;

  private static final int LAYOUT_FRAGMENTMARKET = 3;

  private static final int LAYOUT_FRAGMENTMARKETDETAIL = 4;

  private static final int LAYOUT_FRAGMENTSTICKERMARKETDETAIL = 5;

  private static final int LAYOUT_ITEMFONTS = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stickers, LAYOUT_FRAGMENTSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker, LAYOUT_ITEMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_detail, LAYOUT_FRAGMENTMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_market_detail, LAYOUT_FRAGMENTSTICKERMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fonts, LAYOUT_ITEMFONTS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_sticker gives 2, and a layout id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated without data binding's tag throws here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSTICKERS: {
          // Only this exact tag is accepted. Any other tag for a known layout throws
          // IllegalArgumentException with the received tag in its message.
          if("layout/fragment_stickers_0".equals(tag)) {
            return new FragmentStickersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stickers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKER: {
          if("layout/item_sticker_0".equals(tag)) {
            return new ItemStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKET: {
          if("layout/fragment_market_0".equals(tag)) {
            return new FragmentMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETDETAIL: {
          if("layout/fragment_market_detail_0".equals(tag)) {
            return new FragmentMarketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERMARKETDETAIL: {
          if("layout/fragment_sticker_market_detail_0".equals(tag)) {
            return new FragmentStickerMarketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_market_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTS: {
          if("layout/item_fonts_0".equals(tag)) {
            return new ItemFontsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fonts is invalid. Received: " + tag);
        }
      }
    }
    // Returning null for ids that are not ours lets the mappers from collectDependencies try them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper binds no layout from an array of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_fonts_0" gives R.layout.item_fonts. The null check keeps unboxing
    // from throwing on an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0, 13 and 22 are listed. SparseArray.get returns null for any other BR id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Dependencies are listed in order: the base adapters' mapper first, then android_core's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this table is filled by its static block only on first use, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.proViewState, "proViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  /**
   * This table is built only when getLayoutId first runs, and its keys must match the tags checked
   * in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_stickers_0", R.layout.fragment_stickers);
      sKeys.put("layout/item_sticker_0", R.layout.item_sticker);
      sKeys.put("layout/fragment_market_0", R.layout.fragment_market);
      sKeys.put("layout/fragment_market_detail_0", R.layout.fragment_market_detail);
      sKeys.put("layout/fragment_sticker_market_detail_0", R.layout.fragment_sticker_market_detail);
      sKeys.put("layout/item_fonts_0", R.layout.item_fonts);
    }
  }
}
