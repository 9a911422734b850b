/*
 * Binds the four-button include layout to a FourButtonLayoutViewState. The constructor finds the
 * 13 tagged views once and marks everything dirty. setViewState stores the state, sets a dirty bit
 * and asks for a rebind. executeBindings later takes and clears the dirty bits under the lock. If
 * either bit is set, it reads a background, icon and title for each button from the state, using
 * the root view's context, and pushes them through the standard binding adapters. mDirtyFlags is
 * the only state that the setter and the binding pass share.
 */
package com.elvalia.homepagelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.homepagelib.BR;
import com.elvalia.homepagelib.buttonconfig.four.FourButtonLayoutViewState;

/**
 * Binding for include_four_buttons. Each button gets its background, icon and title
 * from the view state on the next rebind after setViewState.
 */
public class IncludeFourButtonsBindingImpl extends IncludeFourButtonsBinding {

    /**
     * Both tables are null because the layout has no nested includes and no views that carry only
     * an id, so mapBindings finds every view through its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;

    /**
     * Bit 0x1 means the view state changed and bit 0x2 means a full invalidate; it starts at -1
     * (all bits set), and the constructor's invalidateAll call narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the already-inflated hierarchy and returns 13 slots indexed by the
     * layout's binding tags; the private constructor then casts and stores each slot.
     */
    public IncludeFourButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeFourButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four LinearLayout casts are passed in the superclass constructor's parameter order,
        // not in slot order; any change to either side must keep the two in step.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing each tag removes the binding tag that mapBindings relied on, which leaves
        // getTag on these views free for other code after construction.
        this.buttonFour.setTag(null);
        this.buttonOne.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonTwo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that the library returns the same binding for
        // that view later instead of building a new one.
        setRootTag(root);
        // Schedules a first pass so the buttons are drawn even if setViewState is never called;
        // with no state, that pass hands null to every adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the initial -1 becomes just the full-invalidate bit; 0x2
        // alone already passes the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after any setViewState or invalidateAll until executeBindings swaps the flags
        // back to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewState and returns false for any other id, so a generic caller can tell
     * that this layout has no such variable; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((FourButtonLayoutViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the dirty bit is set, so the pass that sees 0x1 reads the new
     * state; notifyPropertyChanged informs listeners of the bindable property, and requestRebind
     * schedules the pass instead of running it inline.
     */
    @Override
    public void setViewState(@Nullable FourButtonLayoutViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    /**
     * The superclass was given a field count of 0, so no observable field is ever registered and a
     * field change never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means that a setViewState arriving
            // during this pass sets fresh bits and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewStateButtonOneBackgroundDrawable = null;
        android.graphics.drawable.Drawable viewStateButtonOneDrawable = null;
        java.lang.String viewStateButtonOneText = null;
        android.graphics.drawable.Drawable viewStateButtonTwoBackgroundDrawable = null;
        android.graphics.drawable.Drawable viewStateButtonTwoDrawable = null;
        java.lang.String viewStateButtonTwoText = null;
        android.graphics.drawable.Drawable viewStateButtonThreeBackgroundDrawable = null;
        android.graphics.drawable.Drawable viewStateButtonThreeDrawable = null;
        java.lang.String viewStateButtonThreeText = null;
        android.graphics.drawable.Drawable viewStateButtonFourBackgroundDrawable = null;
        android.graphics.drawable.Drawable viewStateButtonFourDrawable = null;
        java.lang.String viewStateButtonFourText = null;
        // The state is read once into a local, so all twelve values come from the same object even
        // if setViewState replaces the field partway through.
        com.elvalia.homepagelib.buttonconfig.four.FourButtonLayoutViewState viewState = mViewState;

        // Either bit triggers a full refresh: flags 0x1 after setViewState give 0x1 & 0x3 = 0x1,
        // and flags 0x2 after invalidateAll give 0x2, both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state every local keeps its null default, so each adapter below
                // receives null rather than the previous state's value.
                if (viewState != null) {
                    // read viewState.getButtonOneBackgroundDrawable(context)
                    viewStateButtonOneBackgroundDrawable = viewState.getButtonOneBackgroundDrawable(getRoot().getContext());
                    // read viewState.getButtonOneDrawable(context)
                    viewStateButtonOneDrawable = viewState.getButtonOneDrawable(getRoot().getContext());
                    // read viewState.getButtonOneText(context)
                    viewStateButtonOneText = viewState.getButtonOneText(getRoot().getContext());
                    // read viewState.getButtonTwoBackgroundDrawable(context)
                    viewStateButtonTwoBackgroundDrawable = viewState.getButtonTwoBackgroundDrawable(getRoot().getContext());
                    // read viewState.getButtonTwoDrawable(context)
                    viewStateButtonTwoDrawable = viewState.getButtonTwoDrawable(getRoot().getContext());
                    // read viewState.getButtonTwoText(context)
                    viewStateButtonTwoText = viewState.getButtonTwoText(getRoot().getContext());
                    // read viewState.getButtonThreeBackgroundDrawable(context)
                    viewStateButtonThreeBackgroundDrawable = viewState.getButtonThreeBackgroundDrawable(getRoot().getContext());
                    // read viewState.getButtonThreeDrawable(context)
                    viewStateButtonThreeDrawable = viewState.getButtonThreeDrawable(getRoot().getContext());
                    // read viewState.getButtonThreeText(context)
                    viewStateButtonThreeText = viewState.getButtonThreeText(getRoot().getContext());
                    // read viewState.getButtonFourBackgroundDrawable(context)
                    viewStateButtonFourBackgroundDrawable = viewState.getButtonFourBackgroundDrawable(getRoot().getContext());
                    // read viewState.getButtonFourDrawable(context)
                    viewStateButtonFourDrawable = viewState.getButtonFourDrawable(getRoot().getContext());
                    // read viewState.getButtonFourText(context)
                    viewStateButtonFourText = viewState.getButtonFourText(getRoot().getContext());
                }
        }
        // Uses the same mask as the read block, so the views are written exactly when the values
        // were read; each button's background goes to its LinearLayout, and its icon and title go
        // to the image and text views listed beside it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonOne, viewStateButtonOneBackgroundDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewStateButtonOneDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewStateButtonOneText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonTwo, viewStateButtonTwoBackgroundDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewStateButtonTwoDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewStateButtonTwoText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonThree, viewStateButtonThreeBackgroundDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewStateButtonThreeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewStateButtonThreeText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonFour, viewStateButtonFourBackgroundDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, viewStateButtonFourDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewStateButtonFourText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
