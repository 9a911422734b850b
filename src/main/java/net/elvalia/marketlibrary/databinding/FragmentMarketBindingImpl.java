/*
 * Binds the market screen layout to two view-state objects and copies their visibility values onto
 * the tab strip and the pro layout. The constructor maps the inflated tree into a six-slot array,
 * clears the mapping tags and marks everything dirty. Each setter stores its state, sets one dirty
 * bit and asks for a rebind. executeBindings then takes and clears the bits under the lock and
 * updates only the views whose inputs changed. Bit 0x1 is viewState, 0x2 is proViewState and 0x4
 * forces a full refresh.
 */
package net.elvalia.marketlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.elvalia.marketlibrary.BR;
import net.elvalia.marketlibrary.R;

public class FragmentMarketBindingImpl extends FragmentMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get the slots after the bound ones. These
        // slot numbers must match the indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarMarket, 3);
        sViewsWithIds.put(R.id.imageViewBack, 4);
        sViewsWithIds.put(R.id.viewPagerMarket, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: slot 0 is the root, slots 1 and 2 are the bound pro and tab
        // layouts, and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the tag that was used to find this view during mapping.
        this.layoutPro.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayoutMarket.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes both visibilities even if no setter
        // has run. With null states both values are 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4, and both masks (0x5 and
                // 0x6) include that bit.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for variable ids this layout does not declare. A value of the wrong type fails
     * at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((net.elvalia.marketlibrary.ui.MarketFragmentViewState) variable);
        }
        else if (BR.proViewState == variableId) {
            setProViewState((net.elvalia.marketlibrary.ui.MarketProViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable net.elvalia.marketlibrary.ui.MarketFragmentViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // The OR keeps a proViewState change that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        // Schedules a later pass rather than binding now, so several setters called in a row end
        // in one executeBindings.
        super.requestRebind();
    }
    public void setProViewState(@Nullable net.elvalia.marketlibrary.ui.MarketProViewState ProViewState) {
        this.mProViewState = ProViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proViewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them in one locked step means a setter that runs during
        // this pass sets a fresh bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.elvalia.marketlibrary.ui.MarketFragmentViewState viewState = mViewState;
        int viewStateTabLayoutVisibility = 0;
        int proViewStateProBadgeVisibility = 0;
        net.elvalia.marketlibrary.ui.MarketProViewState proViewState = mProViewState;

        // The 0x5 mask means viewState changed or a full refresh is due. For example, after only
        // setProViewState the bits are 0x2, and 0x2 & 0x5 = 0, so the tab layout is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewState != null) {
                    // read viewState.tabLayoutVisibility
                    viewStateTabLayoutVisibility = viewState.getTabLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (proViewState != null) {
                    // read proViewState.getProBadgeVisibility(getRoot().getContext())
                    proViewStateProBadgeVisibility = proViewState.getProBadgeVisibility(getRoot().getContext());
                }
        }
        // Views are written only after every value has been read.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutPro.setVisibility(proViewStateProBadgeVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tabLayoutMarket.setVisibility(viewStateTabLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): proViewState
        flag 2 (0x4L): null
    flag mapping end*/
}
