/*
 * Concrete binding for activity_ai_sound. It maps the inflated view tree into 13 slots, wires in
 * nine included bindings, and keeps what needs refreshing in a bit mask of dirty flags. Setters
 * and include change callbacks OR bits into that mask and request a rebind. executeBindings then
 * takes a snapshot of the mask, clears it, and runs only the blocks whose mask overlaps the
 * snapshot: fixed names, icons and types for the eight items and the title, the view model for the
 * items, the item listener, and the shared listener for the title bar and save view. It ends by
 * running each include's pending bindings immediately, so the values set in the same pass take
 * effect.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.txjsq.mfwnbsq.R;

public class ActivityAiSoundBindingImpl extends ActivityAiSoundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root ConstraintLayout, which holds the title bar include in slot 3. Slot 1 is
    // the bottom layout, which holds the eight item includes in slots 4 to 11, all of the same
    // item layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
            new String[]{"include_titlebar"},
            new int[]{3},
            new int[]{R.layout.include_titlebar});
    sIncludes.setIncludes(1, 
            new String[]{"item_aisound_record_type","item_aisound_record_type","item_aisound_record_type","item_aisound_record_type","item_aisound_record_type","item_aisound_record_type","item_aisound_record_type","item_aisound_record_type"},
            new int[]{4,5,6,7,8,9,10,11},
            new int[]{R.layout.item_aisound_record_type,R.layout.item_aisound_record_type,R.layout.item_aisound_record_type,R.layout.item_aisound_record_type,R.layout.item_aisound_record_type,R.layout.item_aisound_record_type,R.layout.item_aisound_record_type,R.layout.item_aisound_record_type});
    // Views that carry no binding tag are found by id. Only the animation view is listed, and it
    // lands in slot 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottie_recordAudio, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityAiSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree and fills a 13-element array indexed by the slot numbers in
    // sIncludes and sViewsWithIds, ready for the private constructor to read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ActivityAiSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of observed local fields, one per included binding. They are reported back
    // through onFieldChange with local ids 0 to 8. The casts rely on each slot holding the type
    // the layout puts there, for example slot 2 being the save text view.
    super(bindingComponent, root, 9
        , (com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) bindings[4]
        , (com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) bindings[5]
        , (com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) bindings[6]
        , (com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) bindings[7]
        , (com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) bindings[8]
        , (com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) bindings[9]
        , (com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) bindings[10]
        , (com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) bindings[11]
        , (com.brarefen.basics.databinding.IncludeTitlebarBinding) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Makes each include forward its rebind requests to this binding, so its work runs inside this
    // binding's pass.
    setContainedBinding(this.include1);
    setContainedBinding(this.include2);
    setContainedBinding(this.include3);
    setContainedBinding(this.include4);
    setContainedBinding(this.include5);
    setContainedBinding(this.include6);
    setContainedBinding(this.include7);
    setContainedBinding(this.include8);
    setContainedBinding(this.includeLayoutTitleBar);
    // Clears the tag that mapBindings used to locate the view, now that the view is held in a
    // field.
    this.layoutBottom.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.save.setTag(null);
    // Tags the root so that a later bind on the same view can find this instance.
    setRootTag(root);
    // Sets the constant-data flag so that the first binding pass fills in all the fixed item and
    // title values.
    invalidateAll();
  }

  /**
   * Assigns the mask rather than ORing it because bit 0x1000 is part of every block mask in
   * executeBindings. With the mask at 0x1000, 0x1000 & 0x1800, 0x1000 & 0x1400 and 0x1000 & 0x1200
   * are all non-zero, so one pass refreshes everything. The includes are then invalidated too.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000L;
    }
    includeLayoutTitleBar.invalidateAll();
    include1.invalidateAll();
    include2.invalidateAll();
    include3.invalidateAll();
    include4.invalidateAll();
    include5.invalidateAll();
    include6.invalidateAll();
    include7.invalidateAll();
    include8.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true when this binding has any dirty bit or any include still has work queued. It
   * checks the title bar first and then the items in order, stopping at the first hit.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeLayoutTitleBar.hasPendingBindings()) {
        return true;
    }
    if (include1.hasPendingBindings()) {
        return true;
    }
    if (include2.hasPendingBindings()) {
        return true;
    }
    if (include3.hasPendingBindings()) {
        return true;
    }
    if (include4.hasPendingBindings()) {
        return true;
    }
    if (include5.hasPendingBindings()) {
        return true;
    }
    if (include6.hasPendingBindings()) {
        return true;
    }
    if (include7.hasPendingBindings()) {
        return true;
    }
    if (include8.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * The ids 8, 6 and 13 are the same ones the setters pass to notifyPropertyChanged. An unknown id
   * returns false and changes nothing. A value of the wrong type makes the cast throw
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
        setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (6 == variableId) {
        setOnAiSoundItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (13 == variableId) {
        setViewModel((com.brarefen.basics.ui.aisound.AiSoundViewModel) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  /**
   * Each include gets the same owner so that any lifecycle-aware data inside it follows the same
   * lifecycle as this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      includeLayoutTitleBar.setLifecycleOwner(lifecycleOwner);
      include1.setLifecycleOwner(lifecycleOwner);
      include2.setLifecycleOwner(lifecycleOwner);
      include3.setLifecycleOwner(lifecycleOwner);
      include4.setLifecycleOwner(lifecycleOwner);
      include5.setLifecycleOwner(lifecycleOwner);
      include6.setLifecycleOwner(lifecycleOwner);
      include7.setLifecycleOwner(lifecycleOwner);
      include8.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local ids follow the flag mapping below, not the include numbers. For example, id 0 is
   * include7 and id 5 is the title bar. An id outside 0 to 8 returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude7((com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) object, fieldId);
      case 1 :
        return onChangeInclude3((com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) object, fieldId);
      case 2 :
        return onChangeInclude6((com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) object, fieldId);
      case 3 :
        return onChangeInclude2((com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) object, fieldId);
      case 4 :
        return onChangeInclude5((com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) object, fieldId);
      case 5 :
        return onChangeIncludeLayoutTitleBar((com.brarefen.basics.databinding.IncludeTitlebarBinding) object, fieldId);
      case 6 :
        return onChangeInclude1((com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) object, fieldId);
      case 7 :
        return onChangeInclude8((com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) object, fieldId);
      case 8 :
        return onChangeInclude4((com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks include7 dirty, by setting bit 0x1, and returns true. Any other field id
   * is ignored and returns false. The other onChange methods follow the same pattern with their
   * own bit.
   */
  private boolean onChangeInclude7(com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding Include7, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude3(com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding Include3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude6(com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding Include6, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude2(com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding Include2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude5(com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding Include5, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x20, which is the sixth bit and sits between the item bits rather than after them.
   */
  private boolean onChangeIncludeLayoutTitleBar(com.brarefen.basics.databinding.IncludeTitlebarBinding IncludeLayoutTitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude1(com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding Include1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude8(com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding Include8, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude4(com.brarefen.basics.databinding.ItemAisoundRecordTypeBinding Include4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * The store comes before the flag so the value is in place when the pass reads it. Bit 0x400
   * selects the 0x1400 block in executeBindings, id 6 notifies observers of this property, and
   * requestRebind schedules the pass.
   */
  @Override
  public void setOnAiSoundItemClickListener(@Nullable android.view.View.OnClickListener OnAiSoundItemClickListener) {
    this.mOnAiSoundItemClickListener = OnAiSoundItemClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  /**
   * Bit 0x200 selects the 0x1200 block, which hands this listener to the title bar and save view.
   * Id 8 matches the one setVariable accepts for it.
   */
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  /**
   * Bit 0x800 selects the 0x1800 block. For example, after this setter alone dirtyFlags is 0x800,
   * so 0x800 & 0x1800 is non-zero and all eight items get the model, while the 0x1000 constant
   * block is skipped.
   */
  @Override
  public void setViewModel(@Nullable com.brarefen.basics.ui.aisound.AiSoundViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  /**
   * The mask is copied and zeroed under the lock, so any setter that runs during the pass sets a
   * bit that survives for the next pass. The three variables are read into locals once, so every
   * block in this pass uses the same values.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    android.view.View.OnClickListener onAiSoundItemClickListener = mOnAiSoundItemClickListener;
    com.brarefen.basics.ui.aisound.AiSoundViewModel viewModel = mViewModel;
    java.lang.String itemNameInclude8 = null;
    int itemTypeInclude4 = 0;
    int itemTypeInclude2 = 0;
    java.lang.String itemNameInclude3 = null;
    android.graphics.drawable.Drawable itemIconInclude3 = null;
    int itemTypeInclude8 = 0;
    java.lang.String titleStrIncludeLayoutTitleBar = null;
    java.lang.String itemNameInclude7 = null;
    java.lang.String itemNameInclude2 = null;
    int itemTypeInclude5 = 0;
    java.lang.String itemNameInclude5 = null;
    android.graphics.drawable.Drawable itemIconInclude7 = null;
    java.lang.String itemNameInclude4 = null;
    android.graphics.drawable.Drawable itemIconInclude8 = null;
    android.graphics.drawable.Drawable itemIconInclude2 = null;
    int itemTypeInclude6 = 0;
    android.graphics.drawable.Drawable itemIconInclude4 = null;
    android.graphics.drawable.Drawable itemIconInclude5 = null;
    int itemTypeInclude1 = 0;
    android.graphics.drawable.Drawable itemIconInclude6 = null;
    int itemTypeInclude3 = 0;
    int itemTypeInclude7 = 0;
    java.lang.String itemNameInclude1 = null;
    java.lang.String itemNameInclude6 = null;
    android.graphics.drawable.Drawable itemIconInclude1 = null;

    // Runs only on full invalidation and prepares fixed data for each slot: a name literal, a
    // mipmap drawable loaded through ResourceUtils, and an integer type. The types do not follow
    // the include order: include1 gets 0, include6 1, include5 2, include4 3, include7 5, include8
    // 6, include2 8 and include3 9.
    if ((dirtyFlags & 0x1000L) != 0) {



            // read include7.itemIcon
            itemIconInclude7 = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.image_luyin_kongling);
            // read include3.itemName
            itemNameInclude3 = "女声";
            // read include2.itemIcon
            itemIconInclude2 = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_luyin_nan);
            // read include2.itemName
            itemNameInclude2 = "男声";
            // read include8.itemName
            itemNameInclude8 = "现场";
            // read include2.itemType
            itemTypeInclude2 = 8;
            // read titleBar
            titleStrIncludeLayoutTitleBar = "音效变声";
            // read include6.itemIcon
            itemIconInclude6 = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_luyin_gaoguai);
            // read include5.itemName
            itemNameInclude5 = "大叔";
            // read include8.itemType
            itemTypeInclude8 = 6;
            // read include6.itemType
            itemTypeInclude6 = 1;
            // read include7.itemName
            itemNameInclude7 = "空灵";
            // read include3.itemType
            itemTypeInclude3 = 9;
            // read include8.itemIcon
            itemIconInclude8 = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.image_luyin_xianchang);
            // read include3.itemIcon
            itemIconInclude3 = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_luyin_nv);
            // read include6.itemName
            itemNameInclude6 = "搞怪";
            // read include4.itemIcon
            itemIconInclude4 = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_luyin_xiaojiejie);
            // read include4.itemName
            itemNameInclude4 = "女孩";
            // read include4.itemType
            itemTypeInclude4 = 3;
            // read include7.itemType
            itemTypeInclude7 = 5;
            // read include1.itemType
            itemTypeInclude1 = 0;
            // read include5.itemIcon
            itemIconInclude5 = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_luyin_dashu);
            // read include5.itemType
            itemTypeInclude5 = 2;
            // read include1.itemName
            itemNameInclude1 = "原声";
            // read include1.itemIcon
            itemIconInclude1 = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_luyin_yuansheng);
    }
    // Runs when the view model changed or on full invalidation, and passes the same model,
    // possibly null, to all eight items.
    if ((dirtyFlags & 0x1800L) != 0) {



                include1.setAiSoundViewModel(viewModel);
                include2.setAiSoundViewModel(viewModel);
                include3.setAiSoundViewModel(viewModel);
                include4.setAiSoundViewModel(viewModel);
                include5.setAiSoundViewModel(viewModel);
                include6.setAiSoundViewModel(viewModel);
                include7.setAiSoundViewModel(viewModel);
                include8.setAiSoundViewModel(viewModel);
    }
    // All eight items receive the same listener instance, so clicks from any of them reach one
    // handler.
    if ((dirtyFlags & 0x1400L) != 0) {



                include1.setOnClickListener(onAiSoundItemClickListener);
                include2.setOnClickListener(onAiSoundItemClickListener);
                include3.setOnClickListener(onAiSoundItemClickListener);
                include4.setOnClickListener(onAiSoundItemClickListener);
                include5.setOnClickListener(onAiSoundItemClickListener);
                include6.setOnClickListener(onAiSoundItemClickListener);
                include7.setOnClickListener(onAiSoundItemClickListener);
                include8.setOnClickListener(onAiSoundItemClickListener);
    }
    // The title bar and the save view share this listener.
    if ((dirtyFlags & 0x1200L) != 0) {



                includeLayoutTitleBar.setOnClickListener(onClickListener);
                save.setOnClickListener(onClickListener);
    }
    // Applies the values prepared by the first 0x1000 block. It must come after that block, since
    // outside that block the locals stay null or 0.
    if ((dirtyFlags & 0x1000L) != 0) {

            include7.setItemIcon(itemIconInclude7);
            include7.setItemName(itemNameInclude7);
            include7.setItemType(itemTypeInclude7);


            include1.setItemIcon(itemIconInclude1);
            include1.setItemName(itemNameInclude1);
            include1.setItemType(itemTypeInclude1);
            include2.setItemIcon(itemIconInclude2);
            include2.setItemName(itemNameInclude2);
            include2.setItemType(itemTypeInclude2);
            include3.setItemIcon(itemIconInclude3);
            include3.setItemName(itemNameInclude3);
            include3.setItemType(itemTypeInclude3);
            include4.setItemIcon(itemIconInclude4);
            include4.setItemName(itemNameInclude4);
            include4.setItemType(itemTypeInclude4);
            include5.setItemIcon(itemIconInclude5);
            include5.setItemName(itemNameInclude5);
            include5.setItemType(itemTypeInclude5);
            include6.setItemIcon(itemIconInclude6);
            include6.setItemName(itemNameInclude6);
            include6.setItemType(itemTypeInclude6);
            include8.setItemIcon(itemIconInclude8);
            include8.setItemName(itemNameInclude8);
            include8.setItemType(itemTypeInclude8);
        includeLayoutTitleBar.setTitleStr(titleStrIncludeLayoutTitleBar);
    }
    // Runs each include's pending bindings now, in this pass, so the values just set appear
    // without waiting for a separate frame.
    executeBindingsOn(includeLayoutTitleBar);
    executeBindingsOn(include1);
    executeBindingsOn(include2);
    executeBindingsOn(include3);
    executeBindingsOn(include4);
    executeBindingsOn(include5);
    executeBindingsOn(include6);
    executeBindingsOn(include7);
    executeBindingsOn(include8);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include7
      flag 1 (0x2L): include3
      flag 2 (0x4L): include6
      flag 3 (0x8L): include2
      flag 4 (0x10L): include5
      flag 5 (0x20L): includeLayoutTitleBar
      flag 6 (0x40L): include1
      flag 7 (0x80L): include8
      flag 8 (0x100L): include4
      flag 9 (0x200L): onClickListener
      flag 10 (0x400L): onAiSoundItemClickListener
      flag 11 (0x800L): viewModel
      flag 12 (0x1000L): null
    flag mapping end*/
}
