/*
 * Binds a CollectionHeader to the header row. A dirty-flag word is marked when the model is
 * replaced or everything is invalidated. executeBindings then copies the crown visibility, header
 * text, header color and new-badge visibility into the views. Bit 0x1 marks a new model and bit
 * 0x2 marks a full refresh, and either bit triggers the same complete write. Every read and write
 * of the flag word happens under the object's lock.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.BR;

public class ItemCollectionHeaderBindingImpl extends ItemCollectionHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Text view at binding slot 2 that receives both the header text and its color.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  public ItemCollectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills four slots from the layout: 0 is the root LinearLayout, 1 the crown image,
    // 2 the text view and 3 the badge view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCollectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of zero means no observable fields are registered, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Clears the tags mapBindings used to locate each view once the views are stored in fields.
    this.imageViewCrown.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.viewNewBadge.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the views are filled even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the initial all-ones word becomes just 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until executeBindings clears the word, and again after
        // each setter call.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown variable id returns false, so a generic caller can tell that this layout does not
    // declare that variable.
    if (BR.collectionHeader == variableId) {
      setCollectionHeader((net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionHeader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCollectionHeader(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionHeader CollectionHeader) {
    // The field is stored before the flag is set, so the scheduled rebind reads the new model.
    this.mCollectionHeader = CollectionHeader;
    synchronized(this) {
        // Example: after construction the word is 0x2. This call makes it 0x3, and the next pass
        // sees 0x3 & 0x3 != 0 and rewrites every bound view.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.collectionHeader);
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
      // Reading and clearing happen together, so a setter call that lands during the view writes
      // sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionHeader collectionHeader = mCollectionHeader;
    java.lang.String collectionHeaderHeaderText = null;
    int collectionHeaderColor = 0;
    int collectionHeaderPremiumCrownVisibility = 0;
    int collectionHeaderNewBadgeVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the defaults stay in place: crown and badge visibility 0
        // (View.VISIBLE), text color 0 (transparent) and null text.
        if (collectionHeader != null) {
          // read collectionHeader.premiumCrownVisibility
          collectionHeaderPremiumCrownVisibility = collectionHeader.getPremiumCrownVisibility();
          // read collectionHeader.getHeaderText(getRoot().getContext())
          collectionHeaderHeaderText = collectionHeader.getHeaderText(getRoot().getContext());
          // read collectionHeader.getHeaderColor(getRoot().getContext())
          collectionHeaderColor = collectionHeader.getHeaderColor(getRoot().getContext());
          // read collectionHeader.getNewBadgeVisibility()
          collectionHeaderNewBadgeVisibility = collectionHeader.getNewBadgeVisibility();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      this.imageViewCrown.setVisibility(collectionHeaderPremiumCrownVisibility);
      this.mboundView2.setTextColor(collectionHeaderColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, collectionHeaderHeaderText);
      this.viewNewBadge.setVisibility(collectionHeaderNewBadgeVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): collectionHeader
      flag 1 (0x2L): null
    flag mapping end*/
}
