/*
 * Gives typed access to the dialog_delete_file layout's cancel and commit views and to its one
 * variable, a click listener. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout's id. When the caller gives no
 * component, DataBindingUtil's default component is filled in. The listener reaches the two views
 * only through DialogDeleteFileBindingImpl's setter and its later executeBindings.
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
 * Binding for the dialog_delete_file layout. The subclass tracks what changed and pushes the click
 * listener onto cancel and commit.
 */
public abstract class DialogDeleteFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCommit;

  @Bindable
  protected View.OnClickListener mOnCLickListener;

  /**
   * Takes the two views already found in the layout: the subclass passes slots 1 and 2 of its
   * bindings array and a local field count of 0.
   */
  protected DialogDeleteFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @Nullable
  public View.OnClickListener getOnCLickListener() {
    // Returns the value from the last setter call, or null before any call, even if
    // executeBindings has not yet put it on the views.
    return mOnCLickListener;
  }

  public abstract void setOnCLickListener(@Nullable View.OnClickListener onCLickListener);

  @NonNull
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With no component argument, the one set through DataBindingUtil.setDefaultComponent is used,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still supplies layout params for the inflated root
    // without adding it to the parent.
    return ViewDataBinding.<DialogDeleteFileBinding>inflateInternal(inflater, R.layout.dialog_delete_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the root of dialog_delete_file are not
    // turned into layout params.
    return ViewDataBinding.<DialogDeleteFileBinding>inflateInternal(inflater, R.layout.dialog_delete_file, null, false, component);
  }

  public static DialogDeleteFileBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view inflated from dialog_delete_file, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_delete_file.
    return (DialogDeleteFileBinding)bind(component, view, R.layout.dialog_delete_file);
  }
}
