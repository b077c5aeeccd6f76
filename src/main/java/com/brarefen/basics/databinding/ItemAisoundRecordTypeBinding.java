/*
 * Binds one record-type list item, exposing an icon image and a name text view along with five
 * bindable values: icon drawable, name, click listener, AiSoundViewModel and an Integer item type.
 * Getters return the stored fields. Setters are abstract so the subclass can flag each change and
 * request a rebind. Static inflate and bind overloads go through ViewDataBinding with
 * R.layout.item_aisound_record_type, defaulting the component from DataBindingUtil.
 */
package com.brarefen.basics.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.txjsq.mfwnbsq.R;
import com.brarefen.basics.ui.aisound.AiSoundViewModel;

public abstract class ItemAisoundRecordTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @Bindable
  protected Drawable mItemIcon;

  @Bindable
  protected String mItemName;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass reads this model's observable aisoundType to decide whether a second image in the
   * row is shown.
   */
  @Bindable
  protected AiSoundViewModel mAiSoundViewModel;

  /**
   * Boxed, so null is allowed; the subclass compares it with the model's aisoundType value and
   * also stores it as the root view's tag.
   */
  @Bindable
  protected Integer mItemType;

  /**
   * Only ivIcon and tvName are exposed here; the root and the second image are kept by the
   * subclass.
   */
  protected ItemAisoundRecordTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Nullable
  public Drawable getItemIcon() {
    return mItemIcon;
  }

  public abstract void setItemIcon(@Nullable Drawable itemIcon);

  @Nullable
  public String getItemName() {
    return mItemName;
  }

  public abstract void setItemName(@Nullable String itemName);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public AiSoundViewModel getAiSoundViewModel() {
    return mAiSoundViewModel;
  }

  public abstract void setAiSoundViewModel(@Nullable AiSoundViewModel aiSoundViewModel);

  @Nullable
  public Integer getItemType() {
    return mItemType;
  }

  /**
   * The implementation records the type, flags it dirty and requests a rebind, which updates both
   * the root tag and the second image's visibility.
   */
  public abstract void setItemType(@Nullable Integer itemType);

  @NonNull
  public static ItemAisoundRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAisoundRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ItemAisoundRecordTypeBinding>inflateInternal(inflater, R.layout.item_aisound_record_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAisoundRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAisoundRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemAisoundRecordTypeBinding>inflateInternal(inflater, R.layout.item_aisound_record_type, null, false, component);
  }

  public static ItemAisoundRecordTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAisoundRecordTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_aisound_record_type; the cast relies on the layout
    // id matching.
    return (ItemAisoundRecordTypeBinding)bind(component, view, R.layout.item_aisound_record_type);
  }
}
