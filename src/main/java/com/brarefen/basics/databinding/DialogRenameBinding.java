/*
 * Binds the rename dialog layout, exposing its edit field, its cancel, commit, error, hint and
 * title text views, two divider views, and one bindable click listener. Every static inflate and
 * bind overload ends in ViewDataBinding with R.layout.dialog_rename. Overloads without a component
 * pass DataBindingUtil's default component. The abstract setOnCLickListener leaves it to the
 * subclass to decide which views get the listener and when they are refreshed.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.txjsq.mfwnbsq.R;

public abstract class DialogRenameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etNewName;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewSplitLine;

  /**
   * Holds the listener last given to the subclass setter; null is allowed and is what the getter
   * returns before any set.
   */
  @Bindable
  protected View.OnClickListener mOnCLickListener;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount is how
   * many observable fields the subclass watches, which is zero for this layout.
   */
  protected DialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etNewName, AppCompatTextView tvCancel, AppCompatTextView tvCommit,
      AppCompatTextView tvErrorMessage, AppCompatTextView tvHint, AppCompatTextView tvTitle,
      View viewBottomLine, View viewSplitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewName = etNewName;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvErrorMessage = tvErrorMessage;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewSplitLine = viewSplitLine;
  }

  @Nullable
  public View.OnClickListener getOnCLickListener() {
    return mOnCLickListener;
  }

  /**
   * The implementation stores the listener, flags it dirty and schedules a rebind, so views pick
   * it up on the next binding pass rather than at once.
   */
  public abstract void setOnCLickListener(@Nullable View.OnClickListener onCLickListener);

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view has no
    // parent yet.
    return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view with no parent layout parameters.
    return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, null, false, component);
  }

  public static DialogRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_rename; the cast relies on the layout id matching
    // this binding.
    return (DialogRenameBinding)bind(component, view, R.layout.dialog_rename);
  }
}
