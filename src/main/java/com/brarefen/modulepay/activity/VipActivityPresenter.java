/*
 * Links the VIP screen to payment and to the user server. The constructor observes the view
 * model's Alipay and WeChat order results and its token result, and each new order goes through
 * onOrder. fetchVipInfo reads the stored user, asks the server for a fresh copy tied to the
 * owner's lifecycle, stores it and reports it to the view.
 */
package com.brarefen.modulepay.activity;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.brarefen.basecore.PayDialogLauncher;
import com.brarefen.modulenet.net.DefaultObserver;
import com.brarefen.modulepay.model.PayRepository;
import com.brarefen.modulepay.model.PayViewModel;
import com.lorvadex.module_user.account.UserApi;
import com.lorvadex.module_user.entity.UserInfoEntity;
import com.lorvadex.module_user.utils.UserInfoUtils;

/**
 * Sends the order through the pay view model, hands a created order to the payment app and tells
 * the view each outcome. Must be created on the main thread.
 */
public class VipActivityPresenter implements VipPayContract {
    private final Context context;
    private final PayView view;
    /**
     * Made with new rather than through a ViewModelProvider, so each presenter has its own view
     * model.
     */
    private final PayViewModel payViewModel = new PayViewModel();

    public VipActivityPresenter(Context context, PayView view) {
        this.context = context;
        this.view = view;
        // observeForever takes no lifecycle owner, so these observers are called even while the
        // screen is stopped.
        payViewModel.aliPayPreId.observeForever(this::onOrder);
        payViewModel.wxPayPreId.observeForever(this::onOrder);
        payViewModel.tokenVaild.observeForever(valid -> view.tokenFaild());
    }

    /**
     * A null order means the order could not be created.
     */
    private void onOrder(Object order) {
        view.createOrderIdFinish(order != null);
        if (order != null) {
            // The order is passed to pay exactly as the view model posted it, and pay's return
            // value goes straight to the view.
            view.PayStatus(PayDialogLauncher.getInstance().pay(context, order));
        }
    }

    @Override
    public void requestPrePayId(LifecycleOwner owner, String token, String appId, int productId, int payType) {
        payViewModel.getAppPayPreId(owner, token, appId, productId, payType);
    }

    @Override
    public void fetchVipInfo(LifecycleOwner owner) {
        UserInfoEntity user = UserInfoUtils.getInstance().getUserInfoEntity();
        // With no stored user the server is not asked, and the view hears a failure with no user.
        if (user == null) {
            view.refreshPayInfo(false, null);
            return;
        }
        // A new Retrofit service is built from the pay repository's builder on every call.
        UserApi userApi = PayRepository.createRetrofitBuilder().build().create(UserApi.class);
        userApi.getUserInfo(user.getToken()).with(owner).subscribe(new DefaultObserver<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity result) {
                // The fresh user replaces the stored one before the view is told, so later
                // getVipType and isVip calls already see it.
                UserInfoUtils.getInstance().setUserInfoEntity(result);
                view.refreshPayInfo(true, result);
            }

            @Override
            public void onError(String errorMsg) {
                // On failure the view still gets the stored user, so it can show the last known
                // state; the stored copy stays as it was.
                view.refreshPayInfo(false, user);
            }
        });
    }
}
