/*
 * Gives typed access to the dialog_file_edit layout's five text rows and to its single variable, a
 * click listener. Each inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with this layout's id. When the caller gives no component, DataBindingUtil's default
 * component is filled in. The rows get the listener only after DialogFileEditBindingImpl's
 * executeBindings has run.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.txjsq.mfwnbsq.R;

/**
 * Binding for the dialog_file_edit layout. The subclass tracks what changed and pushes the click
 * listener onto the five rows.
 */
public abstract class DialogFileEditBinding extends ViewDataBinding {
  /**
   * The rows are final and non-null, set once by the constructor from the subclass's slots 1 to 5,
   * in that order.
   */
  @NonNull
  public final AppCompatTextView layout1;

  @NonNull
  public final AppCompatTextView layout2;

  @NonNull
  public final AppCompatTextView layout3;

  @NonNull
  public final AppCompatTextView layout4;

  @NonNull
  public final AppCompatTextView layout5;

  /**
   * One listener is shared by the five rows, so it has to tell them apart by the clicked view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, as it watches no
   * observable fields.
   */
  protected DialogFileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView layout1, AppCompatTextView layout2, AppCompatTextView layout3,
      AppCompatTextView layout4, AppCompatTextView layout5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Reflects the last setter call at once, even before executeBindings has put the listener on
    // the rows.
    return mOnClickListener;
  }

  /**
   * In the subclass this stores the field, sets dirty bit 0x1 and requests a rebind; the rows
   * change only when executeBindings runs.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static DialogFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the parent; either way a non-null
    // parent supplies the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileEditBinding>inflateInternal(inflater, R.layout.dialog_file_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the root of dialog_file_edit are not turned into
    // layout params.
    return ViewDataBinding.<DialogFileEditBinding>inflateInternal(inflater, R.layout.dialog_file_edit, null, false, component);
  }

  public static DialogFileEditBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view inflated from dialog_file_edit, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_file_edit.
    return (DialogFileEditBinding)bind(component, view, R.layout.dialog_file_edit);
  }
}
