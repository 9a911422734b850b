/*
 * Turns an inflated layout of this text editor module into its binding object, and answers the
 * reverse lookups that the data binding runtime asks for. A layout resource id is first mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 21. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. Tags and binding-variable ids are resolved back through two nested lookup tables, each
 * filled once when its class is first used. Layouts missing from the table yield null, and
 * collectDependencies lists the mappers of six other modules that can handle what this one does
 * not.
 */
package com.elvalia.texteditorlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.databinding.FragmentMainTextEditorBindingImpl;
import com.elvalia.texteditorlib.databinding.FragmentTextEdittorBindingImpl;
import com.elvalia.texteditorlib.databinding.ItemColorBackgroundSelectionBindingImpl;
import com.elvalia.texteditorlib.databinding.ItemColorFontSelectionBindingImpl;
import com.elvalia.texteditorlib.databinding.ItemColorStrokeSelectionBindingImpl;
import com.elvalia.texteditorlib.databinding.ItemFontBindingImpl;
import com.elvalia.texteditorlib.databinding.ItemPresetBindingImpl;
import com.elvalia.texteditorlib.databinding.ItemShadowColorBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewAddTextControllerBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewAlignmentControllerBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewColorBackgroundControllerBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewColorControllerBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewColorFontControllerBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewColorStrokeControllerBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewFontSelectionViewBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewPresetSelectionViewBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewShadowAdjustControllerBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewShadowColorSelectionBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewShadowControllerBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewShadowPositionControllerBindingImpl;
import com.elvalia.texteditorlib.databinding.ViewTextControllerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the 21 layouts. They match the values stored in INTERNAL_LAYOUT_ID_LOOKUP
   * and the case labels in getDataBinder, so a new layout needs the same number in all three
   * places.
   */
  private static final int LAYOUT_FRAGMENTMAINTEXTEDITOR = 1;
  
  private static final int LAYOUT_FRAGMENTTEXTEDITTOR = 2;
  
  private static final int LAYOUT_ITEMCOLORBACKGROUNDSELECTION = 3;
  
  private static final int LAYOUT_ITEMCOLORFONTSELECTION = 4;
  
  private static final int LAYOUT_ITEMCOLORSTROKESELECTION = 5;
  
  private static final int LAYOUT_ITEMFONT = 6;
  
  private static final int LAYOUT_ITEMPRESET = 7;
  
  private static final int LAYOUT_ITEMSHADOWCOLOR = 8;
  
  private static final int LAYOUT_VIEWADDTEXTCONTROLLER = 9;
  
  private static final int LAYOUT_VIEWALIGNMENTCONTROLLER = 10;
  
  private static final int LAYOUT_VIEWCOLORBACKGROUNDCONTROLLER = 11;
  
  private static final int LAYOUT_VIEWCOLORCONTROLLER = 12;
  
  private static final int LAYOUT_VIEWCOLORFONTCONTROLLER = 13;
  
  private static final int LAYOUT_VIEWCOLORSTROKECONTROLLER = 14;
  
  private static final int LAYOUT_VIEWFONTSELECTIONVIEW = 15;
  
  private static final int LAYOUT_VIEWPRESETSELECTIONVIEW = 16;
  
  private static final int LAYOUT_VIEWSHADOWADJUSTCONTROLLER = 17;
  
  private static final int LAYOUT_VIEWSHADOWCOLORSELECTION = 18;
  
  private static final int LAYOUT_VIEWSHADOWCONTROLLER = 19;
  
  private static final int LAYOUT_VIEWSHADOWPOSITIONCONTROLLER = 20;
  
  private static final int LAYOUT_VIEWTEXTCONTROLLER = 21;
  
  /**
   * Maps a layout resource id to its local number. SparseIntArray.get returns 0 for an absent key,
   * so local numbers start at 1 and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);
  
  static {
    // The order of the puts does not matter. Each layout resource gets the local number whose case
    // in getDataBinder builds its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_text_editor, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_edittor, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_background_selection, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_font_selection, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_stroke_selection, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preset, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shadow_color, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_text_controller, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alignment_controller, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color_background_controller, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color_controller, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color_font_controller, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color_stroke_controller, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_font_selection_view, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preset_selection_view, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shadow_adjust_controller, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shadow_color_selection, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shadow_controller, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shadow_position_controller, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_controller, 21);
  }
  
  /**
   * Builds the binding for a single root view. Here layoutId is an R.layout resource id, not a
   * local number, and it is translated through the table before any tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is absent here and gives 0, so the tag checks are skipped and
    // the method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from, and the binding class
      // is chosen from it. For a known layout a missing tag is therefore an error rather than a
      // null result.
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Each case accepts only the exact "layout/<name>_0" tag. For example, R.layout.item_font
      // gives 6; a view tagged "layout/item_font_0" yields an ItemFontBindingImpl, while any other
      // tag throws IllegalArgumentException with the received tag in the message.
      switch (localizedLayoutId) {
        default:
          return null;
        case 21:
          if ("layout/view_text_controller_0".equals(tag))
            return new ViewTextControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_text_controller is invalid. Received: " + tag);
        case 20:
          if ("layout/view_shadow_position_controller_0".equals(tag))
            return new ViewShadowPositionControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_shadow_position_controller is invalid. Received: " + tag);
        case 19:
          if ("layout/view_shadow_controller_0".equals(tag))
            return new ViewShadowControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_shadow_controller is invalid. Received: " + tag);
        case 18:
          if ("layout/view_shadow_color_selection_0".equals(tag))
            return new ViewShadowColorSelectionBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_shadow_color_selection is invalid. Received: " + tag);
        case 17:
          if ("layout/view_shadow_adjust_controller_0".equals(tag))
            return new ViewShadowAdjustControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_shadow_adjust_controller is invalid. Received: " + tag);
        case 16:
          if ("layout/view_preset_selection_view_0".equals(tag))
            return new ViewPresetSelectionViewBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_preset_selection_view is invalid. Received: " + tag);
        case 15:
          if ("layout/view_font_selection_view_0".equals(tag))
            return new ViewFontSelectionViewBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_font_selection_view is invalid. Received: " + tag);
        case 14:
          if ("layout/view_color_stroke_controller_0".equals(tag))
            return new ViewColorStrokeControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_color_stroke_controller is invalid. Received: " + tag);
        case 13:
          if ("layout/view_color_font_controller_0".equals(tag))
            return new ViewColorFontControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_color_font_controller is invalid. Received: " + tag);
        case 12:
          if ("layout/view_color_controller_0".equals(tag))
            return new ViewColorControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_color_controller is invalid. Received: " + tag);
        case 11:
          if ("layout/view_color_background_controller_0".equals(tag))
            return new ViewColorBackgroundControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_color_background_controller is invalid. Received: " + tag);
        case 10:
          if ("layout/view_alignment_controller_0".equals(tag))
            return new ViewAlignmentControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_alignment_controller is invalid. Received: " + tag);
        case 9:
          if ("layout/view_add_text_controller_0".equals(tag))
            return new ViewAddTextControllerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_add_text_controller is invalid. Received: " + tag);
        case 8:
          if ("layout/item_shadow_color_0".equals(tag))
            return new ItemShadowColorBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_shadow_color is invalid. Received: " + tag);
        case 7:
          if ("layout/item_preset_0".equals(tag))
            return new ItemPresetBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_preset is invalid. Received: " + tag);
        case 6:
          if ("layout/item_font_0".equals(tag))
            return new ItemFontBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        case 5:
          if ("layout/item_color_stroke_selection_0".equals(tag))
            return new ItemColorStrokeSelectionBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_color_stroke_selection is invalid. Received: " + tag);
        case 4:
          if ("layout/item_color_font_selection_0".equals(tag))
            return new ItemColorFontSelectionBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_color_font_selection is invalid. Received: " + tag);
        case 3:
          if ("layout/item_color_background_selection_0".equals(tag))
            return new ItemColorBackgroundSelectionBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_color_background_selection is invalid. Received: " + tag);
        case 2:
          if ("layout/fragment_text_edittor_0".equals(tag))
            return new FragmentTextEdittorBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_text_edittor is invalid. Received: " + tag);
        // Case 1 leaves the switch, so fragment_main_text_editor is handled by the check after it,
        // under the same tag rule as the other cases.
        case 1:
          break;
      } 
      // The tag is compared as the receiver's argument, so a non-string tag simply fails the match
      // and reaches the exception below.
      if ("layout/fragment_main_text_editor_0".equals(tag))
        return new FragmentMainTextEditorBindingImpl(component, view); 
      throw new IllegalArgumentException("The tag for fragment_main_text_editor is invalid. Received: " + tag);
    } 
    // An unknown layout id returns null instead of throwing, which signals that this mapper does
    // not own the layout.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a non-empty array and a known layout, only the first view's tag is checked, and a
    // missing tag throws. In every case that does not throw, the result is null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && 
      views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null)
      return 0; 
    // Reverses the tag check in getDataBinder: "layout/item_preset_0" gives R.layout.item_preset.
    // A map miss comes back as null and is turned into 0 rather than unboxed, which would throw.
    Integer integer = InnerLayoutIdLookup.sKeys.get(tag);
    return (integer != null) ? integer.intValue() : 0;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Only the seven ids held in InnerBrLookup resolve. SparseArray.get returns null for the rest,
    // for example BR.appBarViewState, which is 1.
    return InnerBrLookup.sKeys.get(localId);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on every call, sized for the six mappers added
    // below. The first comes from the androidx base adapters and the others from modules this one
    // depends on.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.elvalia.android_core.DataBinderMapperImpl());
    arrayList.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    arrayList.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    arrayList.add(new com.elvalia.fontslib.DataBinderMapperImpl());
    arrayList.add(new net.elvalia.marketlibrary.DataBinderMapperImpl());
    return arrayList;
  }
  
  /**
   * Binding-variable ids from BR mapped to names.
   */
  private static class InnerBrLookup {
    /**
     * Holds 7 of the 23 ids declared in BR. The keys are the BR constants themselves rather than
     * literals, so this table stays in step if BR is renumbered.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(7);
    
    static {
      // _all maps to its own name like any other entry, so convertBrIdToString(0) returns "_all".
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.fragmentViewState, "fragmentViewState");
      sKeys.put(BR.itemViewState, "itemViewState");
      sKeys.put(BR.proViewState, "proViewState");
      sKeys.put(BR.selectedType, "selectedType");
      sKeys.put(BR.titleViewState, "titleViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }
  
  /**
   * Tag-to-layout table used only by getLayoutId. As a nested class it is filled the first time
   * getLayoutId reaches it with a non-null tag, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);
    
    static {
      // Keys are the same tag strings that getDataBinder compares against, so renaming a layout
      // means changing both places to keep getLayoutId and getDataBinder in agreement.
      sKeys.put("layout/fragment_main_text_editor_0", Integer.valueOf(R.layout.fragment_main_text_editor));
      sKeys.put("layout/fragment_text_edittor_0", Integer.valueOf(R.layout.fragment_text_edittor));
      sKeys.put("layout/item_color_background_selection_0", Integer.valueOf(R.layout.item_color_background_selection));
      sKeys.put("layout/item_color_font_selection_0", Integer.valueOf(R.layout.item_color_font_selection));
      sKeys.put("layout/item_color_stroke_selection_0", Integer.valueOf(R.layout.item_color_stroke_selection));
      sKeys.put("layout/item_font_0", Integer.valueOf(R.layout.item_font));
      sKeys.put("layout/item_preset_0", Integer.valueOf(R.layout.item_preset));
      sKeys.put("layout/item_shadow_color_0", Integer.valueOf(R.layout.item_shadow_color));
      sKeys.put("layout/view_add_text_controller_0", Integer.valueOf(R.layout.view_add_text_controller));
      sKeys.put("layout/view_alignment_controller_0", Integer.valueOf(R.layout.view_alignment_controller));
      sKeys.put("layout/view_color_background_controller_0", Integer.valueOf(R.layout.view_color_background_controller));
      sKeys.put("layout/view_color_controller_0", Integer.valueOf(R.layout.view_color_controller));
      sKeys.put("layout/view_color_font_controller_0", Integer.valueOf(R.layout.view_color_font_controller));
      sKeys.put("layout/view_color_stroke_controller_0", Integer.valueOf(R.layout.view_color_stroke_controller));
      sKeys.put("layout/view_font_selection_view_0", Integer.valueOf(R.layout.view_font_selection_view));
      sKeys.put("layout/view_preset_selection_view_0", Integer.valueOf(R.layout.view_preset_selection_view));
      sKeys.put("layout/view_shadow_adjust_controller_0", Integer.valueOf(R.layout.view_shadow_adjust_controller));
      sKeys.put("layout/view_shadow_color_selection_0", Integer.valueOf(R.layout.view_shadow_color_selection));
      sKeys.put("layout/view_shadow_controller_0", Integer.valueOf(R.layout.view_shadow_controller));
      sKeys.put("layout/view_shadow_position_controller_0", Integer.valueOf(R.layout.view_shadow_position_controller));
      sKeys.put("layout/view_text_controller_0", Integer.valueOf(R.layout.view_text_controller));
    }
  }
}
