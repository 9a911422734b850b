/*
 * Binds a HomePageViewState to the home page view tree and to three included button-layout
 * bindings. The constructor maps the inflated views into a 29-slot array, keeps the views it needs
 * and clears their tags. Setters and child-change callbacks record what changed as bits in
 * mDirtyFlags and then request a rebind. executeBindings takes and clears those bits under the
 * lock, reads every needed value from the view state, pushes the values into the views and then
 * runs the included bindings. The included bindings also take part in invalidation, pending checks
 * and lifecycle ownership.
 */
package com.elvalia.homepagelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.homepagelib.BR;
import com.elvalia.homepagelib.HomePageViewState;

public class ViewHomePageBindingImpl extends ViewHomePageBinding {

    /**
     * Describes the layouts included under slot 5, the mboundView5 frame, for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The three names, slots 21 to 23 and layout resources line up by position, so the
        // five-button include lands in slot 21, the four-button one in 22 and the two-button one
        // in 23.
        sIncludes.setIncludes(5, 
            new String[] {"include_five_buttons", "include_four_buttons", "include_two_buttons"},
            new int[] {21, 22, 23},
            new int[] {com.elvalia.homepagelib.R.layout.include_five_buttons,
                com.elvalia.homepagelib.R.layout.include_four_buttons,
                com.elvalia.homepagelib.R.layout.include_two_buttons});
        // Views that have an id but no binding expression get fixed array slots 24 to 28, so the
        // constructor can find them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvalia.homepagelib.R.id.buttonPro, 24);
        sViewsWithIds.put(com.elvalia.homepagelib.R.id.layoutStories, 25);
        sViewsWithIds.put(com.elvalia.homepagelib.R.id.recyclerViewStories, 26);
        sViewsWithIds.put(com.elvalia.homepagelib.R.id.imageViewCover, 27);
        sViewsWithIds.put(com.elvalia.homepagelib.R.id.storyContainer, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;

    /**
     * Starts with all bits set, so a bind is pending from the start; invalidateAll in the
     * constructor then narrows it to 0x10. The bit meanings are listed at the end of the class.
     * Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ViewHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 29-slot array using both static tables. The private
        // constructor then casts slots by position, so these indexes must agree with sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ViewHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of locally observed fields, which matches local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.elvalia.homepagelib.databinding.IncludeFiveButtonsBinding) bindings[21]
            , (com.elvalia.homepagelib.databinding.IncludeFourButtonsBinding) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.elvalia.homepagelib.databinding.IncludeTwoButtonsBinding) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.FrameLayout) bindings[28]
            , (com.elvalia.homepagelib.utils.AutoFocusedTextView) bindings[20]
            , (com.elvalia.homepagelib.utils.AutoFocusedTextView) bindings[17]
            , (com.elvalia.homepagelib.utils.AutoFocusedTextView) bindings[8]
            , (com.elvalia.homepagelib.utils.AutoFocusedTextView) bindings[14]
            , (com.elvalia.homepagelib.utils.AutoFocusedTextView) bindings[11]
            );
        // Once a bound view has been mapped into the array, its tag is cleared; setRootTag later
        // stores this binding on the root.
        this.buttonBottomFive.setTag(null);
        this.buttonBottomFour.setTag(null);
        this.buttonBottomOne.setTag(null);
        this.buttonBottomThree.setTag(null);
        this.buttonBottomTwo.setTag(null);
        this.buttonSettings.setTag(null);
        // Registers each included binding as a child, so changes it reports arrive through
        // onFieldChange.
        setContainedBinding(this.layoutFiveButtons);
        setContainedBinding(this.layoutFourButtons);
        this.layoutToolBar.setTag(null);
        setContainedBinding(this.layoutTwoButtons);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.textViewButtonFive.setTag(null);
        this.textViewButtonFour.setTag(null);
        this.textViewButtonOne.setTag(null);
        this.textViewButtonThree.setTag(null);
        this.textViewButtonTwo.setTag(null);
        setRootTag(root);
        // Schedules the first bind even if setViewState is never called. In that case viewState is
        // null and the views get default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it drops any child bits. A full rebind covers them,
                // and the children are invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        layoutFiveButtons.invalidateAll();
        layoutFourButtons.invalidateAll();
        layoutTwoButtons.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then each include in turn; the first
            // pending one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFiveButtons.hasPendingBindings()) {
            return true;
        }
        if (layoutFourButtons.hasPendingBindings()) {
            return true;
        }
        if (layoutTwoButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewState is accepted; any other id changes nothing and returns false. A value
        // that is not a HomePageViewState makes the cast throw.
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((HomePageViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable HomePageViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Sets bit 0x8, which executeBindings tests with mask 0x18. A null view state is
            // allowed and leaves every value at its default.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include, so all of them observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFiveButtons.setLifecycleOwner(lifecycleOwner);
        layoutFourButtons.setLifecycleOwner(lifecycleOwner);
        layoutTwoButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to five, two and four buttons in that order, matching flag bits 0x1, 0x2
        // and 0x4. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFiveButtons((com.elvalia.homepagelib.databinding.IncludeFiveButtonsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTwoButtons((com.elvalia.homepagelib.databinding.IncludeTwoButtonsBinding) object, fieldId);
            case 2 :
                return onChangeLayoutFourButtons((com.elvalia.homepagelib.databinding.IncludeFourButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFiveButtons(com.elvalia.homepagelib.databinding.IncludeFiveButtonsBinding LayoutFiveButtons, int fieldId) {
        // Only a BR._all change marks the bit and returns true; any other field id reports no
        // change.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutTwoButtons(com.elvalia.homepagelib.databinding.IncludeTwoButtonsBinding LayoutTwoButtons, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutFourButtons(com.elvalia.homepagelib.databinding.IncludeFourButtonsBinding LayoutFourButtons, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during the pass then sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateBottomFourText = null;
        int viewStateBottomThreeVisibility = 0;
        android.graphics.drawable.Drawable viewStateBottomThreeDrawable = null;
        int viewStateFourButtonLayoutVisibility = 0;
        int viewStateBottomFiveVisibility = 0;
        int viewStateBottomOneVisibility = 0;
        java.lang.String viewStateBottomThreeText = null;
        com.elvalia.homepagelib.buttonconfig.five.FiveButtonLayoutViewState viewStateFiveButtonLayoutViewState = null;
        int viewStateToolBarTitleTextColor = 0;
        int viewStateToolBarIconTint = 0;
        android.graphics.drawable.Drawable viewStateBottomFiveDrawable = null;
        android.graphics.drawable.Drawable viewStateBottomFourDrawable = null;
        int viewStateBottomTwoVisibility = 0;
        // Reads the field once, so the whole pass uses one state object even if setViewState runs
        // meanwhile.
        com.elvalia.homepagelib.HomePageViewState viewState = mViewState;
        int viewStateBottomFourVisibility = 0;
        java.lang.String viewStateBottomFiveText = null;
        com.elvalia.homepagelib.buttonconfig.two.TwoButtonLayoutViewState viewStateTwoButtonLayoutViewState = null;
        java.lang.String viewStateBottomOneText = null;
        int viewStateBackgroundColor = 0;
        int viewStateToolBarBackgroundColor = 0;
        int viewStateBottomButtonTextColor = 0;
        android.graphics.drawable.Drawable viewStateBottomOneDrawable = null;
        java.lang.String viewStateBottomTwoText = null;
        int viewStateTwoButtonLayoutVisibility = 0;
        int viewStateFiveButtonLayoutVisibility = 0;
        com.elvalia.homepagelib.buttonconfig.four.FourButtonLayoutViewState viewStateFourButtonLayoutViewState = null;
        android.graphics.drawable.Drawable viewStateBottomTwoDrawable = null;

        // Example: after invalidateAll the flags are 0x10, and 0x10 & 0x18 = 0x10, so the values
        // are read. After only a child change the flags are 0x1, and 0x1 & 0x18 = 0, so this block
        // is skipped and only the includes run again.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null state every local stays 0 or null. The views then get visibility 0
                // (VISIBLE), colour 0 and null text, backgrounds and child states.
                if (viewState != null) {
                    // read viewState.bottomFiveVisibility
                    viewStateBottomFiveVisibility = viewState.getBottomFiveVisibility();
                    // read viewState.bottomFourVisibility
                    viewStateBottomFourVisibility = viewState.getBottomFourVisibility();
                    // read viewState.getBottomFiveDrawable(getRoot().getContext())
                    viewStateBottomFiveDrawable = viewState.getBottomFiveDrawable(getRoot().getContext());
                    // read viewState.getBottomFiveText(getRoot().getContext())
                    viewStateBottomFiveText = viewState.getBottomFiveText(getRoot().getContext());
                    // read viewState.bottomOneVisibility
                    viewStateBottomOneVisibility = viewState.getBottomOneVisibility();
                    // read viewState.twoButtonLayoutVisibility
                    viewStateTwoButtonLayoutVisibility = viewState.twoButtonLayoutVisibility();
                    // read viewState.fiveButtonLayoutVisibility
                    viewStateFiveButtonLayoutVisibility = viewState.fiveButtonLayoutVisibility();
                    // read viewState.getBottomOneText(getRoot().getContext())
                    viewStateBottomOneText = viewState.getBottomOneText(getRoot().getContext());
                    // read viewState.getBottomFourDrawable(getRoot().getContext())
                    viewStateBottomFourDrawable = viewState.getBottomFourDrawable(getRoot().getContext());
                    // read viewState.getBottomButtonTextColor(getRoot().getContext())
                    viewStateBottomButtonTextColor = viewState.getBottomButtonTextColor(getRoot().getContext());
                    // read viewState.getToolBarBackgroundColor(getRoot().getContext())
                    viewStateToolBarBackgroundColor = viewState.getToolBarBackgroundColor(getRoot().getContext());
                    // read viewState.fourButtonLayoutVisibility
                    viewStateFourButtonLayoutVisibility = viewState.fourButtonLayoutVisibility();
                    // read viewState.getBottomThreeDrawable(getRoot().getContext())
                    viewStateBottomThreeDrawable = viewState.getBottomThreeDrawable(getRoot().getContext());
                    // read viewState.getBottomOneDrawable(getRoot().getContext())
                    viewStateBottomOneDrawable = viewState.getBottomOneDrawable(getRoot().getContext());
                    // read viewState.getFourButtonLayoutViewState()
                    viewStateFourButtonLayoutViewState = viewState.getFourButtonLayoutViewState();
                    // read viewState.getBottomThreeText(getRoot().getContext())
                    viewStateBottomThreeText = viewState.getBottomThreeText(getRoot().getContext());
                    // read viewState.getToolBarTitleTextColor(getRoot().getContext())
                    viewStateToolBarTitleTextColor = viewState.getToolBarTitleTextColor(getRoot().getContext());
                    // read viewState.getBottomThreeVisibility()
                    viewStateBottomThreeVisibility = viewState.getBottomThreeVisibility();
                    // read viewState.getBottomTwoText(getRoot().getContext())
                    viewStateBottomTwoText = viewState.getBottomTwoText(getRoot().getContext());
                    // read viewState.getFiveButtonLayoutViewState()
                    viewStateFiveButtonLayoutViewState = viewState.getFiveButtonLayoutViewState();
                    // read viewState.getToolBarIconTint(getRoot().getContext())
                    viewStateToolBarIconTint = viewState.getToolBarIconTint(getRoot().getContext());
                    // read viewState.getBackgroundColor(getRoot().getContext())
                    viewStateBackgroundColor = viewState.getBackgroundColor(getRoot().getContext());
                    // read viewState.getBottomTwoVisibility()
                    viewStateBottomTwoVisibility = viewState.getBottomTwoVisibility();
                    // read viewState.getTwoButtonLayoutViewState()
                    viewStateTwoButtonLayoutViewState = viewState.getTwoButtonLayoutViewState();
                    // read viewState.getBottomTwoDrawable(getRoot().getContext())
                    viewStateBottomTwoDrawable = viewState.getBottomTwoDrawable(getRoot().getContext());
                    // read viewState.getBottomFourText(getRoot().getContext())
                    viewStateBottomFourText = viewState.getBottomFourText(getRoot().getContext());
            }
        }
        // Uses the same mask as the read block, so values are applied only when they were just
        // read.
        if ((dirtyFlags & 0x18L) != 0) {

            this.buttonBottomFive.setVisibility(viewStateBottomFiveVisibility);
            this.buttonBottomFour.setVisibility(viewStateBottomFourVisibility);
            this.buttonBottomOne.setVisibility(viewStateBottomOneVisibility);
            this.buttonBottomThree.setVisibility(viewStateBottomThreeVisibility);
            this.buttonBottomTwo.setVisibility(viewStateBottomTwoVisibility);
            // Each include's root gets its visibility here, and then its own view state, which it
            // binds when it runs below.
            this.layoutFiveButtons.getRoot().setVisibility(viewStateFiveButtonLayoutVisibility);
            this.layoutFiveButtons.setViewState(viewStateFiveButtonLayoutViewState);
            this.layoutFourButtons.getRoot().setVisibility(viewStateFourButtonLayoutVisibility);
            this.layoutFourButtons.setViewState(viewStateFourButtonLayoutViewState);
            // The int colour is wrapped in a ColorDrawable before it becomes the toolbar
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutToolBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateToolBarBackgroundColor));
            this.layoutTwoButtons.getRoot().setVisibility(viewStateTwoButtonLayoutVisibility);
            this.layoutTwoButtons.setViewState(viewStateTwoButtonLayoutViewState);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, viewStateBottomTwoDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, viewStateBottomThreeDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, viewStateBottomFourDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView19, viewStateBottomFiveDrawable);
            this.mboundView4.setTextColor(viewStateToolBarTitleTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, viewStateBottomOneDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewButtonFive, viewStateBottomFiveText);
            // All five button labels share one text colour value.
            this.textViewButtonFive.setTextColor(viewStateBottomButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewButtonFour, viewStateBottomFourText);
            this.textViewButtonFour.setTextColor(viewStateBottomButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewButtonOne, viewStateBottomOneText);
            this.textViewButtonOne.setTextColor(viewStateBottomButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewButtonThree, viewStateBottomThreeText);
            this.textViewButtonThree.setTextColor(viewStateBottomButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewButtonTwo, viewStateBottomTwoText);
            this.textViewButtonTwo.setTextColor(viewStateBottomButtonTextColor);
            // setImageTintList exists only from API 21, so older devices keep the tint the layout
            // gives.
            if(getBuildSdkInt() >= 21) {
                this.buttonSettings.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewStateToolBarIconTint));
            }
        }
        // Runs on every pass, whatever the flags, after the new child view states were set above,
        // so the includes bind the values just passed.
        executeBindingsOn(layoutFiveButtons);
        executeBindingsOn(layoutFourButtons);
        executeBindingsOn(layoutTwoButtons);
    }
    /* flag mapping
        flag 0 (0x1L): layoutFiveButtons
        flag 1 (0x2L): layoutTwoButtons
        flag 2 (0x4L): layoutFourButtons
        flag 3 (0x8L): viewState
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
