/*
 * Holds the four views of the activity_vip layout that have ids, each set once by the constructor
 * and marked @NonNull, so screens can use them without calling findViewById.
 */
package com.brarefen.modulepay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the activity_vip layout. It has no variables; the views are found by id.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPayProduct;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvPayDetail;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the views follow in
   * their mapped slot order.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvPayProduct, TextView tvAliPay, TextView tvPayDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvPayProduct = rvPayProduct;
    this.tvAliPay = tvAliPay;
    this.tvPayDetail = tvPayDetail;
  }
}
