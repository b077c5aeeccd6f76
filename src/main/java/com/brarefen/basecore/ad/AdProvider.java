/*
 * Declares the contract an ad backend fulfils: a one-time init with a debug flag, banner and
 * splash display into a caller's FrameLayout, rewarded-video preload with a readiness check,
 * interstitial and rewarded-video display, and teardown through destroyAd. Apart from isAdReady,
 * results come back through the nested callback interfaces rather than return values.
 */
package com.brarefen.basecore.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.brarefen.basecore.config.AdConfig;

public interface AdProvider {
    /**
     * 初始化
     */
    void init(Context context, boolean isDebug);

    /**
     * 展示banner广告
     */
    void showBannerAd(Activity activity, FrameLayout bannerContainer);

    /**
     * 展示开屏广告
     */
    void showSplashAd(Activity activity, FrameLayout flAd, ActionCallback callback);

    /**
     * 预加载激励视频广告
     */
    void loadRewardVideo(Context activity, Boolean isUploadConfig, AdConfig adConf, ResultCallback callback);

    /**
     * 预加载广告是否准备好
     */
    boolean isAdReady(Context context);

    /**
     * 展示插屏视频
     */
    void showInterstitialAd(Activity activity, VideoAdCallback callback);

    /**
     * 展示激励视频广告
     */
    void showRewardVideoAd(Activity activity, RewardVideoCallback callback);

    /**
     * 销毁广告
     */
    void destroyAd(Activity context);

    /**
     * Reports the outcome of loadRewardVideo; onFail carries a message string.
     */
    interface ResultCallback {
        void onSuccess();

        void onFail(String msg);
    }

    /**
     * Single completion signal passed to showSplashAd.
     */
    interface ActionCallback {
        void onFinish();
    }

    interface VideoAdCallback {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onAdVideoBarClick();

        void onFinish();

        void onSkippedVideo();
    }

    /**
     * 广告行为回调
     */
    public interface RewardVideoCallback {

        void onVideoComplete();

        void onAdClose();

        void onFinish();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg); //激励视频奖励结果

        void onAdShow();

        void onAdVideoBarClick();

        void onSkippedVideo();
    }
}
