/*
 * Resolves billinguilib's one binding layout, fragment_purchase: getDataBinder turns a layout
 * resource id and an inflated root into its binding class, getLayoutId maps a root tag back to the
 * layout id, and convertBrIdToString names BR ids. getDataBinder first maps the resource id to a
 * local constant and then switches on it, checking the root's tag. Unknown ids give null or 0.
 */
package com.elvalia.billinguilib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.billinguilib.databinding.FragmentPurchaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps billinguilib's layout resources to their binding classes; other layouts are left to the mappers
 * of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get answers 0 for a missing key, which the > 0
   * test reads as not one of this module's layouts.
   */
  private static final int LAYOUT_FRAGMENTPURCHASE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A binding root carries a tag naming its layout and variant; the tag is checked so a view
      // inflated from another layout is never bound with this class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPURCHASE: {
          if("layout/fragment_purchase_0".equals(tag)) {
            return new FragmentPurchaseBindingImpl(component, view);
          }
          // A known layout with an unexpected tag is rejected instead of returning null.
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only single-root layouts are mapped here, so the multi-view form answers null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only _all and viewState are named; every other BR id gives null even though BR lists it.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tables sit in nested classes, so they are filled only when a lookup first touches them,
   * not when the mapper is built.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_purchase_0", R.layout.fragment_purchase);
    }
  }
}
