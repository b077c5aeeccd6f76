/*
 * Shows purchasable VIP products in a two-column grid and starts a payment for the selected one.
 * bindEvent asks PayViewModel for the product list; each emitted list goes through
 * showProductInfo, which refills the adapter and picks the product matching
 * current_select_vip_type. Taps change that selection, and the pay button runs startPay, which
 * checks the selection, the login and the owned VIP level before asking the presenter for a
 * pre-pay order. The presenter then reports back through the PayView callbacks; a successful
 * payment fetches fresh VIP info, and refreshPayInfo closes the screen.
 */
package com.brarefen.modulepay.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.utils.AppConfigInfo;
import com.brarefen.common.utils.SharedPreferencesUtil;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.adapter.AppProductAdapter;
import com.brarefen.modulepay.bean.ProductInfo;
import com.brarefen.modulepay.databinding.ActivityVipBinding;
import com.brarefen.modulepay.model.PayViewModel;
import com.brarefen.modulepay.vip.PayUtils;
import com.lorvadex.module_user.activity.login.LoginActivity;
import com.lorvadex.module_user.entity.UserInfoEntity;
import com.lorvadex.module_user.utils.AppPackageInfo;
import com.lorvadex.module_user.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<ActivityVipBinding, VipPayContract> implements PayView {
    /**
     * Created in initView; bindEvent and showProductInfo use it, so they depend on initView having
     * run first.
     */
    private AppProductAdapter adapter;
    private final PayViewModel payViewModel = new PayViewModel();
    /**
     * Starts at 4. Item clicks set it to the tapped product's type, and startPay compares it with
     * the owned type.
     */
    private  int  current_select_vip_type = 4;

    private List<ProductInfo> productList = new ArrayList<>();
    /**
     * Null until a loaded list contains a product of the selected type, or until the user taps an
     * item; startPay refuses to pay while it is null.
     */
    private ProductInfo selectProductInfo = null;



    /**
     * Returns the first product in productList with the given type, or null when none matches.
     */
    private ProductInfo getCurrentProductInfoWith(int vipType) {
        ProductInfo productInfo = null;
        for (ProductInfo info : productList) {
            if (info.getVipType() == vipType) {
                productInfo = info;
                break;
            }
        }
        return productInfo;
    }

    private void vipTypeSelect(int vipType) {


    }


    /**
     * A null list is ignored and the previous items stay shown. The loop has no break, so with
     * types [1, 4, 4] and selected type 4, the second 4 is chosen. If nothing matches, the
     * previous selection is kept rather than cleared.
     */
    private void showProductInfo(List<ProductInfo> productInfoList) {
        if (productInfoList == null) {
            return;
        }
        adapter.addAllAndClear(productInfoList);

        for (ProductInfo productInfo : productInfoList) {
            if (productInfo.getVipType() == current_select_vip_type){
                selectProductInfo = productInfo;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip);
    }


    @Override
    public void initView() {
        // startPay, PayStatus and the other callbacks use this presenter.
        createPresenter(new VipActivityPresenter(this, this));

        adapter=new AppProductAdapter(this,null,R.layout.app_product_item);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);

        // Offsets are in pixels, 10 on every side, so neighbouring cards end up 20 px apart.
        binding.rvPayProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;

            }
        });
        // Highlights the initial type 4 before any list arrives, matching the type showProductInfo
        // will select.
        adapter.setSelectType(current_select_vip_type);
        binding.rvPayProduct.setLayoutManager(gridLayoutManager);
        binding.rvPayProduct.setAdapter(adapter);

    }

    @Override
    public void bindEvent() {
        binding.tvAliPay.setOnClickListener(this);
        binding.tvPayDetail.setOnClickListener(this);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String appId = PayUtils.getAppId(this);
        payViewModel.getAppProductList(this, appId);

        // Every emitted list replaces the shown products and reselects the product for the selected
        // type.
        payViewModel.appProductInfos.observeForever(new Observer<List<ProductInfo>>() {
            @Override
            public void onChanged(List<ProductInfo> productInfos) {
                showProductInfo(productInfos);
            }
        });

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ProductInfo>() {
            @Override
            public void onItemClick(View view, int pos, ProductInfo data) {
                // A null item clears selectProductInfo but keeps the previous type and highlight,
                // so the next startPay shows the error toast.
                if (data!=null) {
                    adapter.setSelectType(data.getVipType());
                    current_select_vip_type = data.getVipType();
                }
                selectProductInfo=data;
            }
        });

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvAliPay) {
            // 0 is the pay type for this button and is sent as the pay_type query value.
            startPay(0);
        } else if (id == R.id.tvPayDetail) {
            PayNoticeActivity.startActivity(this, AppConfigInfo.APP_NAME, AppConfigInfo.APP_COMPANY);
        }
    }

    /**
     * The checks run in order: a product must be selected, then a user must be logged in
     * (otherwise the login screen opens), then the purchase must be an upgrade. Example: a VIP
     * owning type 4 is refused for type 3 or 4 but may buy type 5. A user who is not VIP passes
     * this check for any type.
     */
    private void startPay(int payType) {
        if (selectProductInfo == null) {
            showToast("获取会员信息错误");
            return;
        }
        UserInfoEntity userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
        if (userInfoEntity == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if ((current_select_vip_type == UserInfoUtils.getInstance().getVipType() ||
                current_select_vip_type < UserInfoUtils.getInstance().getVipType()) &&
                UserInfoUtils.getInstance().isVip()) {
            showToast("您已购买该类型会员");
            return;
        }


        // The dialog stays up until tokenFaild or createOrderIdFinish hides it.
        showLoadingDialog();
        SharedPreferencesUtil.putInt(this, "VIP_PAY", 1);
        String appId = AppPackageInfo.getPackageName(this);
        presenter.requestPrePayId(this, userInfoEntity.getToken(), appId, selectProductInfo.getProductId(), payType);
    }

    @Override
    public void tokenFaild() {
        hideLoadingDialog();
        ToastUtils.showShort("token失效，请重新登录");
    }

    @Override
    public void createOrderIdFinish(boolean success) {
        hideLoadingDialog();
        if (!success) {
            ToastUtils.showShort("创建订单失败");
        }
    }

    @Override
    public void refreshPayInfo(boolean success, UserInfoEntity userInfoEntity) {
        // Closes the screen whatever the success flag or entity is.
        hideLoadingDialog();
        finish();
    }


    @Override
    public void PayStatus(boolean success) {
        // On success the loading dialog stays open through the VIP-info fetch, and refreshPayInfo
        // hides it and finishes.
        if (success) {
            ToastUtils.showShort("支付成功");
            showLoadingDialog();
            presenter.fetchVipInfo(this);
        } else {
            ToastUtils.showShort("支付失败");
        }
    }

}
