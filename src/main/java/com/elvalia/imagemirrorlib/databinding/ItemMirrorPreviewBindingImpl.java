/*
 * Concrete binding for item_mirror_preview that copies every value of a MirrorPreviewItemViewState
 * into the row's views in a single group. All seven views are found through binding tags, so no id
 * table is used. Three views are exposed through the parent, and the root plus three others are
 * kept in private fields. The setter stores the state, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots the flags under the lock, reads nine values from the state using the
 * root context, and applies them together, because both 0x1 and the invalidation bit 0x2 fall
 * under mask 0x3.
 */
package com.elvalia.imagemirrorlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagemirrorlib.BR;

public class ItemMirrorPreviewBindingImpl extends ItemMirrorPreviewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slot 3 of the bindings array, which receives the state's mirror drawable.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView3;
  /**
   * Slot 5, which receives the selected background drawable and the selected visibility.
   */
  @NonNull
  private final android.view.View mboundView5;
  /**
   * Slot 6, which shows the mirror name in the state's text colour.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView6;

  public ItemMirrorPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 and the tagged views at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemMirrorPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        );
    // Clears the binding tags now that every slot has been resolved.
    this.imageView2DMirror.setTag(null);
    this.imageViewNone.setTag(null);
    this.layout3DMirror.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone still matches mask 0x3 (0x2 & 0x3 = 0x2), so the single binding group reruns.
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
    // Any other id returns false and leaves the state untouched.
    if (BR.viewState == variableId) {
      setViewState((com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorPreviewItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorPreviewItemViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
        // 0x1 & 0x3 is nonzero, so every view in the row is rewritten on the next pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock. A concurrent setter call then sets a fresh bit for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null state, the ints stay 0 (View.VISIBLE, a 0 drawable resource and a transparent
    // colour), while the drawables and the name stay null. Those values still replace the previous
    // content.
    int viewStateOriginalImageVisibility = 0;
    int viewState2DImageVisibility = 0;
    android.graphics.drawable.Drawable viewStateSelectedDrawableAndroidContentContextGetContext = null;
    int viewStateSelectedVisibility = 0;
    int viewStateMirrorDrawableRes = 0;
    int viewState3DImageVisibility = 0;
    java.lang.String viewStateMirrorNameAndroidContentContextGetContext = null;
    int viewStateTextColorAndroidContentContextGetContext = 0;
    android.graphics.drawable.Drawable viewStateMirrorDrawableAndroidContentContextGetContext = null;
    com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorPreviewItemViewState viewState = mViewState;

    if ((dirtyFlags & 0x3L) != 0) {



        // Getters that take a context resolve drawables, strings and colours against the root
        // view's context.
        if (viewState != null) {
            // read viewState.getOriginalImageVisibility()
            viewStateOriginalImageVisibility = viewState.getOriginalImageVisibility();
            // read viewState.get2DImageVisibility()
            viewState2DImageVisibility = viewState.get2DImageVisibility();
            // read viewState.getSelectedDrawable(getRoot().getContext())
            viewStateSelectedDrawableAndroidContentContextGetContext = viewState.getSelectedDrawable(getRoot().getContext());
            // read viewState.getSelectedVisibility()
            viewStateSelectedVisibility = viewState.getSelectedVisibility();
            // read viewState.getMirrorDrawableRes()
            viewStateMirrorDrawableRes = viewState.getMirrorDrawableRes();
            // read viewState.get3DImageVisibility()
            viewState3DImageVisibility = viewState.get3DImageVisibility();
            // read viewState.getMirrorName(getRoot().getContext())
            viewStateMirrorNameAndroidContentContextGetContext = viewState.getMirrorName(getRoot().getContext());
            // read viewState.getTextColor(getRoot().getContext())
            viewStateTextColorAndroidContentContextGetContext = viewState.getTextColor(getRoot().getContext());
            // read viewState.getMirrorDrawable(getRoot().getContext())
            viewStateMirrorDrawableAndroidContentContextGetContext = viewState.getMirrorDrawable(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.imageView2DMirror.setVisibility(viewState2DImageVisibility);
        // The same resource id is loaded into both imageView2DMirror and imageViewNone. Their
        // separate visibility values decide which one is shown.
        com.elvalia.imagemirrorlib.util.binding.ImageViewBindingAdapterKt.loadRoundedImage(this.imageView2DMirror, viewStateMirrorDrawableRes);
        this.imageViewNone.setVisibility(viewStateOriginalImageVisibility);
        com.elvalia.imagemirrorlib.util.binding.ImageViewBindingAdapterKt.loadRoundedImage(this.imageViewNone, viewStateMirrorDrawableRes);
        this.layout3DMirror.setVisibility(viewState3DImageVisibility);
        // The adapter forwards a null drawable, which clears the image.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewStateMirrorDrawableAndroidContentContextGetContext);
        // ViewBindingAdapter.setBackground chooses the background call that suits the running SDK
        // level, and null removes the background.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewStateSelectedDrawableAndroidContentContextGetContext);
        this.mboundView5.setVisibility(viewStateSelectedVisibility);
        // TextViewBindingAdapter.setText skips the update when the new text matches the current
        // text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewStateMirrorNameAndroidContentContextGetContext);
        this.mboundView6.setTextColor(viewStateTextColorAndroidContentContextGetContext);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): null
    flag mapping end*/
}
