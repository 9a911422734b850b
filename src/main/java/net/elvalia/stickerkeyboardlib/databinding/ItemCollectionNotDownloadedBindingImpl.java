/*
 * Binds a CollectionNotDownloadedItem to a card that shows a collection name, three sticker
 * previews and a total-count text. The download area is found by view id rather than through a
 * binding expression. Setting the state or invalidating marks a dirty-flag word. executeBindings
 * then takes and clears that word, reads six values from the state and writes them: the three
 * image URLs go through loadImageUrl, and the name text, name visibility and count text go to the
 * two text views. A null state leaves all URLs and texts null and the name visibility 0.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.BR;
import net.elvalia.stickerkeyboardlib.R;

public class ItemCollectionNotDownloadedBindingImpl extends ItemCollectionNotDownloadedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Places layoutDownload in slot 6, the last of the seven slots mapBindings fills.
    sViewsWithIds.put(R.id.layoutDownload, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  /**
   * Text view at slot 5 that shows the sticker total-count text.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;

  public ItemCollectionNotDownloadedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 root, 1 name text, 2 to 4 preview images, 5 count text, 6 download area.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemCollectionNotDownloadedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are not in name order. Slot 2 holds preview one, slot 4 preview three and slot 3
    // preview two.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        );
    // Clears the lookup tags on the tag-mapped views. layoutDownload was found by its id, so its
    // tag is left alone.
    this.imageViewStickerPreviewOne.setTag(null);
    this.imageViewStickerPreviewThree.setTag(null);
    this.imageViewStickerPreviewTwo.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Triggers a first pass, so the images and texts get values before any state is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-refresh bit 0x2 in place of the initial all-ones word.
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
    // Accepts only the viewState id. Any other id reports false so a caller knows this layout
    // lacks it.
    if (BR.viewState == variableId) {
      setViewState((com.elvalia.stickerlibdata.CollectionNotDownloadedItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable com.elvalia.stickerlibdata.CollectionNotDownloadedItem ViewState) {
    // Stores the state before marking bit 0x1, so the pass that follows reads the new value.
    this.mViewState = ViewState;
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the word inside the same lock as the read lets a setter call during the view
      // writes schedule a new pass.
      mDirtyFlags = 0;
    }
    com.elvalia.stickerlibdata.CollectionNotDownloadedItem viewState = mViewState;
    java.lang.String viewStateSecondStickerUrl = null;
    java.lang.String viewStateStickerTotalCountText = null;
    java.lang.String viewStateFirstStickerUrl = null;
    int viewStateCollectionNameVisibility = 0;
    java.lang.String viewStateThirdStickerUrl = null;
    java.lang.String viewStateCollectionNameGetContextViewStateGetCollectionNameGetContext = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null state the defaults remain: null URLs, null name and count text, and name
        // visibility 0 (View.VISIBLE).
        if (viewState != null) {
          // read viewState.getCollectionName(getRoot().getContext())
          viewStateCollectionNameGetContextViewStateGetCollectionNameGetContext = viewState.getCollectionName(getRoot().getContext());
          // read viewState.getSecondStickerUrl()
          viewStateSecondStickerUrl = viewState.getSecondStickerUrl();
          // read viewState.getFirstStickerUrl()
          viewStateFirstStickerUrl = viewState.getFirstStickerUrl();
          // read viewState.getThirdStickerUrl()
          viewStateThirdStickerUrl = viewState.getThirdStickerUrl();
          // read viewState.getStickerTotalCountText(getRoot().getContext())
          viewStateStickerTotalCountText = viewState.getStickerTotalCountText(getRoot().getContext());
          // read viewState.collectionNameVisibility
          viewStateCollectionNameVisibility = viewState.getCollectionNameVisibility();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Each preview receives its own URL from the state, passed as read, including null when
      // there is no state.
      net.elvalia.marketlibrary.ui.binding.ImageBindingAdapterKt.loadImageUrl(this.imageViewStickerPreviewOne, viewStateFirstStickerUrl);
      net.elvalia.marketlibrary.ui.binding.ImageBindingAdapterKt.loadImageUrl(this.imageViewStickerPreviewThree, viewStateThirdStickerUrl);
      net.elvalia.marketlibrary.ui.binding.ImageBindingAdapterKt.loadImageUrl(this.imageViewStickerPreviewTwo, viewStateSecondStickerUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewStateCollectionNameGetContextViewStateGetCollectionNameGetContext);
      // The name visibility is applied right after the name text, so the state can hide the name
      // even when text is present.
      this.mboundView1.setVisibility(viewStateCollectionNameVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewStateStickerTotalCountText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): null
    flag mapping end*/
}
