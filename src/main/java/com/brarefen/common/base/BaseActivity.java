/*
 * Base activity that data-binds a layout, holds a presenter, routes clicks to onClickCallback and
 * offers a lazily built loading dialog. Subclasses call setDataBindingLayout themselves; onCreate
 * only stores the context.
 */
package com.brarefen.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base screen: data-binds its layout, keeps its presenter, and passes clicks on views given this
 * activity as listener to onClickCallback.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P> extends AppCompatActivity implements View.OnClickListener {
    protected B binding;
    protected P presenter;
    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Sets the layout as the content, then runs initView and bindEvent.
     */
    protected void setDataBindingLayout(int layoutId) {
        // binding is assigned before initView and bindEvent run, so both can use it.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public void onClickCallback(View v) {
    }

    @Override
    public void onClick(View v) {
        // Views that get this activity as listener land in onClickCallback, which does nothing
        // unless overridden.
        onClickCallback(v);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // Built once and reused; not cancelable, so back presses do not close it and only
        // hideLoadingDialog does.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Before any show the dialog is null, and hiding does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
