/*
 * Shows the pay notice, whose text is built from the app name and company carried in the starting
 * intent; the back icon closes the screen. Callers open it through startActivity, which sets both
 * extras.
 */
package com.brarefen.modulepay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.databinding.ActivityPayNoticeBinding;

/**
 * The pay notice: who sells the VIP service of which app.
 */
public class PayNoticeActivity extends BaseActivity<ActivityPayNoticeBinding, Object> {
    private static final String EXTRA_APP_NAME = "appName";
    private static final String EXTRA_COMPANY = "company";

    /**
     * Both values are stored under the keys that initView reads back.
     */
    public static void startActivity(Context context, String appName, String company) {
        Intent intent = new Intent(context, PayNoticeActivity.class);
        intent.putExtra(EXTRA_APP_NAME, appName);
        intent.putExtra(EXTRA_COMPANY, company);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and bindEvent both read binding.
        setDataBindingLayout(R.layout.activity_pay_notice);
    }

    @Override
    public void initView() {
        // The two extras fill the pay_notice string's placeholders, the app name first and the
        // company second.
        binding.tvNotice.setText(getString(R.string.pay_notice,
                getIntent().getStringExtra(EXTRA_APP_NAME), getIntent().getStringExtra(EXTRA_COMPANY)));
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
