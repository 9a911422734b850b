/*
 * Resolves Android layout resource ids to binding objects for the five layouts of this package,
 * and turns tag strings and property ids back into layout ids and names. getDataBinder first maps
 * the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 5, then checks the
 * root view's tag against the single expected string before constructing the matching BindingImpl
 * class. getLayoutId and convertBrIdToString read two tables held in nested classes, and
 * collectDependencies lists the mappers of the libraries this package builds on.
 */
package com.elvalia.photoeditorlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.photoeditorlib.databinding.ActivityPhotoEditorBindingImpl;
import com.elvalia.photoeditorlib.databinding.FragmentPhotoEditorBindingImpl;
import com.elvalia.photoeditorlib.databinding.ViewCropControllerBindingImpl;
import com.elvalia.photoeditorlib.databinding.ViewEffectControllerBindingImpl;
import com.elvalia.photoeditorlib.databinding.ViewMainBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so the later
   * check localizedLayoutId > 0 can tell a known layout from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYPHOTOEDITOR = 1;

  private static final int LAYOUT_FRAGMENTPHOTOEDITOR = 2;

  private static final int LAYOUT_VIEWCROPCONTROLLER = 3;

  private static final int LAYOUT_VIEWEFFECTCONTROLLER = 4;

  private static final int LAYOUT_VIEWMAINBOTTOM = 5;

  /**
   * Sized for exactly the five layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_editor, LAYOUT_ACTIVITYPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_editor, LAYOUT_FRAGMENTPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_crop_controller, LAYOUT_VIEWCROPCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_effect_controller, LAYOUT_VIEWEFFECTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_bottom, LAYOUT_VIEWMAINBOTTOM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that isn't one of the five yields 0 here, skips the whole block and ends in the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout variant; without it no case can be matched, so a missing tag
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPHOTOEDITOR: {
          // Each layout has just the _0 variant: a root tagged "layout/activity_photo_editor_0"
          // for R.layout.activity_photo_editor gets an ActivityPhotoEditorBindingImpl, while any
          // other tag on a known layout throws IllegalArgumentException.
          if("layout/activity_photo_editor_0".equals(tag)) {
            return new ActivityPhotoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOEDITOR: {
          if("layout/fragment_photo_editor_0".equals(tag)) {
            return new FragmentPhotoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCROPCONTROLLER: {
          if("layout/view_crop_controller_0".equals(tag)) {
            return new ViewCropControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_crop_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEFFECTCONTROLLER: {
          if("layout/view_effect_controller_0".equals(tag)) {
            return new ViewEffectControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_effect_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINBOTTOM: {
          if("layout/view_main_bottom_0".equals(tag)) {
            return new ViewMainBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_bottom is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; when it is present the method still returns null,
      // since no case here builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; for example "layout/view_main_bottom_0" gives
    // R.layout.view_main_bottom.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put into the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 25 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    result.add(new com.elvalia.croprectlib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.filterdatalib.DataBinderMapperImpl());
    result.add(new com.elvalia.fontslib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagedriplib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagefilterlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagefitlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagefxlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagemirrorlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesharelib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesketchlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagestickerlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagetransformlib.DataBinderMapperImpl());
    result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
    result.add(new com.elvalia.portraitlib.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    result.add(new com.elvalia.segmentationuilib.DataBinderMapperImpl());
    result.add(new com.elvalia.texteditorlib.DataBinderMapperImpl());
    result.add(new net.elvalia.marketlibrary.DataBinderMapperImpl());
    result.add(new net.elvalia.stickerkeyboardlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means Java builds it only when convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.appBarViewState, "appBarViewState");
      sKeys.put(BR.collectionFetchingItem, "collectionFetchingItem");
      sKeys.put(BR.collectionHeader, "collectionHeader");
      sKeys.put(BR.cropBitmapViewState, "cropBitmapViewState");
      sKeys.put(BR.fragmentViewState, "fragmentViewState");
      sKeys.put(BR.historyLoadingViewState, "historyLoadingViewState");
      sKeys.put(BR.historyViewState, "historyViewState");
      sKeys.put(BR.initialViewState, "initialViewState");
      sKeys.put(BR.itemViewState, "itemViewState");
      sKeys.put(BR.loadingViewState, "loadingViewState");
      sKeys.put(BR.mirrorConfigViewState, "mirrorConfigViewState");
      sKeys.put(BR.proViewState, "proViewState");
      sKeys.put(BR.saveViewState, "saveViewState");
      sKeys.put(BR.savingViewState, "savingViewState");
      sKeys.put(BR.selectedItemViewState, "selectedItemViewState");
      sKeys.put(BR.selectedType, "selectedType");
      sKeys.put(BR.stickerItemViewState, "stickerItemViewState");
      sKeys.put(BR.titleViewState, "titleViewState");
      sKeys.put(BR.undoRedoViewState, "undoRedoViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  /**
   * Keys are the same root tags that getDataBinder compares against, so a layout added to one
   * place must be added to both, and to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_photo_editor_0", R.layout.activity_photo_editor);
      sKeys.put("layout/fragment_photo_editor_0", R.layout.fragment_photo_editor);
      sKeys.put("layout/view_crop_controller_0", R.layout.view_crop_controller);
      sKeys.put("layout/view_effect_controller_0", R.layout.view_effect_controller);
      sKeys.put("layout/view_main_bottom_0", R.layout.view_main_bottom);
    }
  }
}
