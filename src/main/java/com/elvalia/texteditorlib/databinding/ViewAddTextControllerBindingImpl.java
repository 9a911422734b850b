/*
 * Maps the five views of the add-text controller into the base class fields and, on each binding
 * pass, copies the view state's text into the edit field. Setting the state or invalidating sets
 * bits in mDirtyFlags and requests a rebind, and executeBindings reads and clears those bits under
 * a lock. Only the edit field depends on the state, so the buttons and layouts are located but
 * never written here.
 */
package com.elvalia.texteditorlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvalia.texteditorlib.BR;
import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.view.addtext.AddTextControllerViewState;

public class ViewAddTextControllerBindingImpl extends ViewAddTextControllerBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The views found by id go to indices 2 to 4; indices 0 and 1 hold the root layout and the
    // edit field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutActionBar, 2);
    sViewsWithIds.put(R.id.cancelButton, 3);
    sViewsWithIds.put(R.id.applyButton, 4);
  }

  public ViewAddTextControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 5 slots: the root at 0, the edit field at 1, and the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewAddTextControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not the index order; for example, applyButton
    // is bindings[4] and cancelButton is bindings[3].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );

    this.editTextNewText.setTag(null);
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 on its own still passes the 0x3 test, so a full rebind sets the text.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewState is handled; other ids return false, and a value of the wrong type throws
    // at the cast.
    if (BR.viewState == variableId) {
      setViewState((AddTextControllerViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable AddTextControllerViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // Bit 0x1 marks a state change; it is ORed so a pending full rebind is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so updates made during the pass start a fresh pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvalia.texteditorlib.ui.view.addtext.AddTextControllerViewState viewState = mViewState;
    // Stays null when viewState is null, and that null is what the edit field is given.
    java.lang.String viewStateText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (viewState != null) {
          viewStateText = viewState.getText();
        }
    }
    // Either bit leads to setting the text; no step here runs only on a full rebind.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNewText, viewStateText);
    }
  }
  // dirty flag: 0x1L viewState changed, 0x2L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
