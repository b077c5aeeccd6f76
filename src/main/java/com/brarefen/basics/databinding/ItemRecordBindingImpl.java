/*
 * Shows a File as a list row with its name, its size text and its last-modified time. setFile sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags, and when the file bit
 * or the invalidate bit is set it queries FileUtils for the three values, formats the time with
 * TimeUtils.millis2String and writes all three into text views. No observable fields are watched.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.txjsq.mfwnbsq.R;

public class ItemRecordBindingImpl extends ItemRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
                // Only iv_more is located by id, in slot 4; the other slots come from binding
                // tags.
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.iv_more, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, fileName (1), fileDate (2), the size text mboundView3 (3) and ivMore (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the parent constructor takes fileDate before fileName.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.fileDate.setTag(null);
        this.fileName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass fills the texts even before setFile is called, passing a null
        // file to FileUtils.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, included in the 0x3 mask that gates every text
                // update.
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
        // 2 is the id setFile also passes to notifyPropertyChanged; other ids return false.
        if (2 == variableId) {
            setFile((java.io.File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable java.io.File File) {
        this.mFile = File;
        synchronized(this) {
            // OR keeps any invalidate bit not yet bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.io.File file = mFile;
        // The texts start null and are filled only inside the masked block below, which the same
        // mask gates before they are written.
        java.lang.String fileLastModifiedText = null;
        java.lang.String fileSizeText = null;
        java.lang.String fileNameText = null;

        // Each pass with bit 0x1 or 0x2 asks FileUtils again, so rebinding the same File picks up
        // a changed size or modification time.
        if ((dirtyFlags & 0x3L) != 0) {
            // read FileUtils.getFileLastModified(file)
            long fileLastModified = com.blankj.utilcode.util.FileUtils.getFileLastModified(file);
            // read FileUtils.getSize(file)
            fileSizeText = com.blankj.utilcode.util.FileUtils.getSize(file);
            // read FileUtils.getFileName(file)
            fileNameText = com.blankj.utilcode.util.FileUtils.getFileName(file);


            // read TimeUtils.millis2String(FileUtils.getFileLastModified(file))
            fileLastModifiedText = com.blankj.utilcode.util.TimeUtils.millis2String(fileLastModified);
        }
        // The same 0x3 mask writes all three texts together, so a row never shows a new name
        // beside an old size or date.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileDate, fileLastModifiedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, fileNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fileSizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
