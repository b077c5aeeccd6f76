package com.brarefen.modulepay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_pay_notice layout. It has no variables; the views are found by id.
 */
public abstract class ActivityPayNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNotice;

  protected ActivityPayNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvNotice = tvNotice;
  }
}
