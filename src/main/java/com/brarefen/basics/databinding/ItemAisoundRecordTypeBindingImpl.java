/*
 * Binds one record-type list item: name text, icon background, a click listener and tag on the
 * root, and a second image view shown only when the view model's current aisoundType equals this
 * item's itemType. Each setter ORs its own bit into mDirtyFlags, notifies its property id and
 * requests a rebind. The model's ObservableField is registered as local field 0, so its changes
 * set bit 0x1 through onFieldChange. executeBindings takes and clears the bits, recomputes only
 * values whose inputs changed, and applies each one where its mask matches.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAisoundRecordTypeBindingImpl extends ItemAisoundRecordTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: there are no included layouts and no views located by id, so mapBindings
        // finds every view by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemAisoundRecordTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, ivIcon, the second image mboundView2, and tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAisoundRecordTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot used for aisoundType.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit; every mask tested in executeBindings includes
                // 0x40, so this reapplies every binding.
                mDirtyFlags = 0x40L;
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
        // Ids 4, 3, 1, 5 and 8 each route to one setter, matching the ids those setters notify; a
        // value of the wrong type throws ClassCastException on the cast.
        if (4 == variableId) {
            setItemName((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setItemIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (1 == variableId) {
            setAiSoundViewModel((com.brarefen.basics.ui.aisound.AiSoundViewModel) variable);
        }
        else if (5 == variableId) {
            setItemType((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemName(@Nullable java.lang.String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x42, so a new name updates tvName alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemIcon(@Nullable android.graphics.drawable.Drawable ItemIcon) {
        this.mItemIcon = ItemIcon;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x44, so a new icon updates ivIcon's background alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAiSoundViewModel(@Nullable com.brarefen.basics.ui.aisound.AiSoundViewModel AiSoundViewModel) {
        this.mAiSoundViewModel = AiSoundViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x59, so a new model causes aisoundType to be read and registered
            // again and the visibility recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemType(@Nullable java.lang.Integer ItemType) {
        this.mItemType = ItemType;
        synchronized(this) {
            // Bit 0x10 is in masks 0x50 and 0x59, so a new type updates both the root tag and the
            // second image's visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x20 is only in mask 0x60, so a new listener updates the root's click listener
            // alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the aisoundType field registered in executeBindings; other ids
            // return false and cause no rebind.
            case 0 :
                return onChangeAiSoundViewModelAisoundType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAiSoundViewModelAisoundType(androidx.databinding.ObservableField<java.lang.Integer> AiSoundViewModelAisoundType, int fieldId) {
        // fieldId 0 is the id ObservableField reports when its value is set; returning true asks
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String itemName = mItemName;
        android.graphics.drawable.Drawable itemIcon = mItemIcon;
        com.brarefen.basics.ui.aisound.AiSoundViewModel aiSoundViewModel = mAiSoundViewModel;
        java.lang.Integer aiSoundViewModelAisoundTypeGet = null;
        java.lang.Integer itemType = mItemType;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        int aiSoundViewModelAisoundTypeBooleanAndroidViewViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> aiSoundViewModelAisoundType = null;
        boolean androidxDatabindingViewDataBinding3 = false;

        // The outer mask also holds 0x20, but the visibility work runs only when the inner 0x59
        // test passes.
        if ((dirtyFlags & 0x79L) != 0) {


            // Example: with no model and no item type, both sides of the comparison are null, so
            // the result is true and mboundView2 becomes VISIBLE.
            if ((dirtyFlags & 0x59L) != 0) {

                        // read aiSoundViewModel != null ? aiSoundViewModel.aisoundType : null
                aiSoundViewModelAisoundType = ((aiSoundViewModel) != (null)) ? aiSoundViewModel.aisoundType : null;

                        // Moves the slot 0 observer to the current field, or drops it when the
                        // model or its field is null, so a replaced model stops triggering rebinds
                        // here.
                        updateRegistration(0, aiSoundViewModelAisoundType);


                        // read aiSoundViewModel.aisoundType
                aiSoundViewModelAisoundTypeGet = (aiSoundViewModelAisoundType != null) ? aiSoundViewModelAisoundType.get() : null;


                        // read aiSoundViewModel.aisoundType.get() == itemType
                androidxDatabindingViewDataBinding3 = (aiSoundViewModelAisoundTypeGet == itemType);
            if((dirtyFlags & 0x59L) != 0) {
                if(androidxDatabindingViewDataBinding3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                        // read aiSoundViewModel.aisoundType.get() == itemType ? android.view.View.VISIBLE : android.view.View.GONE
                aiSoundViewModelAisoundTypeBooleanAndroidViewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBinding3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Mask 0x60 covers the listener bit and full invalidate; a null listener clears the root's
        // click handling.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Sets the drawable as the view's background, not its image source; null removes the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivIcon, itemIcon);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The root tag holds itemType, null allowed, replacing the tag cleared in the
            // constructor.
            this.mboundView0.setTag(itemType);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            // VISIBLE when aisoundType matches itemType, otherwise GONE, so a hidden image takes
            // no space in the row.
            this.mboundView2.setVisibility(aiSoundViewModelAisoundTypeBooleanAndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aiSoundViewModel.aisoundType
        flag 1 (0x2L): itemName
        flag 2 (0x4L): itemIcon
        flag 3 (0x8L): aiSoundViewModel
        flag 4 (0x10L): itemType
        flag 5 (0x20L): onClickListener
        flag 6 (0x40L): null
        flag 7 (0x80L): android.view.View.GONE
        flag 8 (0x100L): android.view.View.VISIBLE
    flag mapping end*/
}
