/*
 * Keeps the delete dialog's binding in step with its listener through a long of dirty flags.
 * setOnCLickListener stores the listener, sets bit 0x1, notifies property 7 and asks for a rebind.
 * executeBindings then takes and clears the flags under this object's lock. When bit 0x1 or 0x2 is
 * set, it puts the listener on cancel and commit. Construction ends in invalidateAll, so the first
 * pass runs even if no listener is ever set.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogDeleteFileBindingImpl extends DialogDeleteFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Root, cancel and commit (slots 0-2) are all found by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDeleteFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the tagged views: slot 0 is the root layout, 1
        // is cancel and 2 is commit, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDeleteFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once each view is held in a field, the tag that located it is cleared.
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCommit.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds this binding
        // instead of making another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means "everything". It lies inside the 0x3 mask in executeBindings, so the
                // listener is set on both buttons again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings, and again after each
            // setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the listener's variable id, the same one passed to notifyPropertyChanged; a value
        // of another type fails the cast with ClassCastException.
        if (7 == variableId) {
            setOnCLickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCLickListener(@Nullable android.view.View.OnClickListener OnCLickListener) {
        // The field is written before the flag is set, so the pass that sees bit 0x1 reads this
        // listener.
        this.mOnCLickListener = OnCLickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never marks
        // this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step keeps a bit set by a setter during
            // this pass for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCLickListener = mOnCLickListener;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so both
        // buttons get the listener (null if unset); with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCancel.setOnClickListener(onCLickListener);
            this.tvCommit.setOnClickListener(onCLickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCLickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
