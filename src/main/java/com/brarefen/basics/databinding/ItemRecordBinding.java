/*
 * Binds a file list row, exposing text views for a file's date and name, a more icon, and one
 * bindable File. The setter is abstract so the subclass can flag the change and rebind. Static
 * inflate and bind overloads go through ViewDataBinding with R.layout.item_record, defaulting the
 * component from DataBindingUtil.
 */
package com.brarefen.basics.databinding;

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

import java.io.File;

public abstract class ItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fileDate;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * The file whose name, size and modification time the subclass displays; null is allowed.
   */
  @Bindable
  protected File mFile;

  /**
   * Takes views the subclass has already located; fileDate comes before fileName in this parameter
   * order.
   */
  protected ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fileDate, AppCompatTextView fileName, AppCompatImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.ivMore = ivMore;
  }

  @Nullable
  public File getFile() {
    return mFile;
  }

  /**
   * The implementation stores the file, flags it dirty and requests a rebind, so the text views
   * change on the next pass.
   */
  public abstract void setFile(@Nullable File file);

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemRecordBinding>inflateInternal(inflater, R.layout.item_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view.
    return ViewDataBinding.<ItemRecordBinding>inflateInternal(inflater, R.layout.item_record, null, false, component);
  }

  public static ItemRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_record; the cast relies on the layout id matching.
    return (ItemRecordBinding)bind(component, view, R.layout.item_record);
  }
}
