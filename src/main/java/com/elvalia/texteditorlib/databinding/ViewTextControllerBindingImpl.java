/*
 * Pushes the selected controller type into the tab layout of the text controller layout.
 * Construction maps the view tree into seven slots: the root RelativeLayout at 0, the tab layout
 * at 1 and the five controller views at 2 to 6. It then invalidates. setVariable and
 * setSelectedType both end by setting bit 0x1 and requesting a rebind. executeBindings snapshots
 * and clears the flags, and if either that bit or the invalidation bit 0x2 is set, it passes the
 * tab layout and current type to loadTextControllerTabs.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.BR;
import com.elvalia.texteditorlib.R;

public class ViewTextControllerBindingImpl extends ViewTextControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // These values are slot indices, and their order differs from the constructor parameter order.
    // The casts in the private constructor rely on exactly these indices.
    sViewsWithIds.put(R.id.presetSelectionView, 2);
    sViewsWithIds.put(R.id.fontSelectionView, 3);
    sViewsWithIds.put(R.id.colorControllerView, 4);
    sViewsWithIds.put(R.id.shadowControllerView, 5);
    sViewsWithIds.put(R.id.alignmentControllerView, 6);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ViewTextControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewTextControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elvalia.texteditorlib.ui.view.alignment.AlignmentControllerView) bindings[6]
        , (com.elvalia.texteditorlib.ui.view.color.ColorControllerView) bindings[4]
        , (com.elvalia.texteditorlib.ui.view.fonts.FontSelectionView) bindings[3]
        , (com.elvalia.texteditorlib.ui.view.preset.PresetSelectionView) bindings[2]
        , (com.elvalia.texteditorlib.ui.view.shadow.ShadowControllerView) bindings[5]
        , (com.elvalia.texteditorlib.ui.util.view.SelectableTabLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabLayoutTextController.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so the first pass calls loadTextControllerTabs even when no type has been set,
    // passing null in that case.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces a pending 0x1 bit. executeBindings tests the mask 0x3, though, so
        // the tabs still reload with the current type.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids leave the value untouched and return false, so the caller can tell nothing was
    // accepted. A variable that is not a TextControllerType fails the cast with
    // ClassCastException.
    if (BR.selectedType == variableId) {
      setSelectedType((com.elvalia.texteditorlib.ui.view.TextControllerType) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSelectedType(@Nullable com.elvalia.texteditorlib.ui.view.TextControllerType SelectedType) {
    // The field is written before the flag is raised, so the pass that the flag triggers reads the
    // new value.
    this.mSelectedType = SelectedType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property-change listeners for selectedType are notified before the rebind is scheduled.
    notifyPropertyChanged(BR.selectedType);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read after the flags are cleared. A setSelectedType call arriving during this pass sets 0x1
    // again, which triggers a further pass with the newer value.
    com.elvalia.texteditorlib.ui.view.TextControllerType selectedType = mSelectedType;
    // Example: a setSelectedType call alone leaves dirtyFlags at 0x1, and 0x1 & 0x3 is nonzero, so
    // the tabs reload. After invalidateAll alone, 0x2 & 0x3 is also nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      com.elvalia.texteditorlib.ui.util.binding.MainTabBindingAdapterKt.loadTextControllerTabs(this.tabLayoutTextController, selectedType);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectedType
    flag mapping end*/
}
