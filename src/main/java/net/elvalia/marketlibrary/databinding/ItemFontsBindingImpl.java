/*
 * Connects a font list item's views to a FontsMarketItemViewState. The constructor maps six slots,
 * clears their tags, marks everything dirty and schedules a bind. setViewState stores the state,
 * sets dirty bit 0 and schedules a rebind. executeBindings reads the button text, color,
 * background, preview URL and play-icon visibility once, then writes them all. The mDirtyFlags
 * long is shared between these steps and guarded by synchronized(this).
 */
package net.elvalia.marketlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.elvalia.marketlibrary.BR;
import net.elvalia.marketlibrary.R;

public class ItemFontsBindingImpl extends ItemFontsBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The item container is found by id and lands in slot 5. mapBindings fills slots 0 to 4 from
    // the layout's bound views.
    sViewsWithIds.put(R.id.layoutFontItem, 5);
  }

  // views

  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  /**
   * Views with no public field are kept by slot number (1, 3, 4) for executeBindings to update.
   */
  private final androidx.appcompat.widget.AppCompatImageView mboundView3;

  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemFontsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemFontsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the base in field order: card from 0, item container from 5, tag layout from 2.
    // Each slot is checked for null before the cast.
    super(bindingComponent, root, 0, bindings[0] == null ? null : (androidx.cardview.widget.CardView) bindings[0], bindings[5] == null ? null : (android.widget.RelativeLayout) bindings[5], bindings[2] == null ? null : (android.widget.LinearLayout) bindings[2]);
    this.cardView.setTag(null);
    this.layoutTagDownload.setTag(null);
    this.mboundView1 = bindings[1] == null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = bindings[3] == null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = bindings[4] == null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning bit 1 alone still passes the 0x3 mask, so the first pass writes defaults even
      // without a view state.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewState is handled. Other ids return false and leave the state unchanged.
    if (BR.viewState == variableId) {
      setViewState((net.elvalia.marketlibrary.ui.list.fonts.FontsMarketItemViewState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(
      @Nullable net.elvalia.marketlibrary.ui.list.fonts.FontsMarketItemViewState ViewState) {
    this.mViewState = ViewState;
    synchronized (this) {
      // Bit 0 is set under the lock shared with executeBindings, so a change made during a pass
      // stays marked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    // The rebind is scheduled, not run here, so several setter calls can be handled in one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under one lock means flags set later start a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewStateButtonTextColor = 0;
    android.graphics.drawable.Drawable viewStateButtonBackgroundDrawable = null;
    // The state is read once so the whole pass sees one object.
    net.elvalia.marketlibrary.ui.list.fonts.FontsMarketItemViewState viewState = mViewState;
    java.lang.String viewStatePreviewImageUrl = null;
    int viewStateRewardedPlayIconVisibility = 0;
    java.lang.String viewStateButtonText = null;

    // Either bit passes the mask: the initial -1 gives 0x3 and setViewState gives 0x1. With a null
    // state the defaults stay: null text and URL, visibility 0 (View.VISIBLE) and color 0 (fully
    // transparent).
    if ((dirtyFlags & 0x3L) != 0) {

      // The getters that need a Context are given the root view's context.
      if (viewState != null) {
        // read viewState.getButtonTextColor(getRoot().getContext())
        viewStateButtonTextColor = viewState.getButtonTextColor(
            getRoot().getContext()
        );
        // read viewState.getButtonBackgroundDrawable(getRoot().getContext())
        viewStateButtonBackgroundDrawable = viewState.getButtonBackgroundDrawable(
            getRoot().getContext()
        );
        // read viewState.getPreviewImageUrl()
        viewStatePreviewImageUrl = viewState.getPreviewImageUrl();
        // read viewState.getRewardedPlayIconVisibility(getRoot().getContext())
        viewStateRewardedPlayIconVisibility = viewState.getRewardedPlayIconVisibility(
            getRoot().getContext()
        );
        // read viewState.getButtonText(getRoot().getContext())
        viewStateButtonText = viewState.getButtonText(
            getRoot().getContext()
        );
      }
    }
    // There are no per-field flags, so any change rewrites all five properties together.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutTagDownload, viewStateButtonBackgroundDrawable);
      // The slot 1 image loads the preview URL through the project's image adapter. The slot 3
      // icon only has its visibility toggled.
      net.elvalia.marketlibrary.ui.binding.ImageBindingAdapterKt.loadImageUrl(this.mboundView1, viewStatePreviewImageUrl);
      this.mboundView3.setVisibility(viewStateRewardedPlayIconVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewStateButtonText);
      this.mboundView4.setTextColor(viewStateButtonTextColor);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): null
  flag mapping end*/
}
