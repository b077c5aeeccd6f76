/*
 * Wraps the ad SDK behind the AdProvider interface as one shared instance per process.
 * loadRewardVideo stores the AdConfig, takes a policy status snapshot, then configures and starts
 * the SDK. The show and load methods then request splash, reward video, full-screen and banner
 * ads. Before loading, each method checks SDK initialization and the ad ID. Splash checks its own
 * switch, while the others check adSwitch and review mode. Results go back through ActionCallback,
 * RewardVideoCallback or VideoAdCallback, where onFinish or onAdClose means "nothing more to
 * show", so the caller can move on. The personal-ads choice is saved in the "ADNotice" preferences
 * and passed to the SDK as a JSON data entry.
 */
package com.brarefen.basecore.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.brarefen.basecore.AdPrivacyManager;
import com.brarefen.basecore.config.AdConfig;
import com.brarefen.basecore.config.AdPolicyManager;
import com.brarefen.basecore.config.AdStatus;
import com.brarefen.basecore.util.AdSizeUtils;
import com.brarefen.basecore.util.SplashViewManager;
import com.brarefen.basecore.view.SplashSkipButton;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only one instance exists. Its context, adConfig and adStatus fields are set by loadRewardVideo
 * and then read by every show and load method, so that call must come first.
 */
public class CsjAdManager implements AdProvider {

    /**
     * volatile makes the double-checked locking in getInstance work: other threads see the
     * instance only after it is fully built.
     */
    private static volatile CsjAdManager instance;
    /**
     * Last context passed to loadRewardVideo; initSharedPrefs and showToast use it, so both need
     * that call to have run.
     */
    private Context context;
    /**
     * Stays null until loadRewardVideo accepts a config with a non-empty app ID. The show* methods
     * check for null, but loadRewardVideoWithParams, loadInterstitial and loadBannerAd read it
     * directly and throw NullPointerException if setup has not run.
     */
    private AdConfig adConfig;
    /**
     * Static snapshot from AdPolicyManager taken at setup time. A switch value of 0 blocks ads,
     * and null means the switch checks are skipped.
     */
    private static AdStatus adStatus;
    /**
     * Opened on the "AD_CONFIG_INFO" preferences file by initSharedPrefs during setup.
     */
    private static SharedPreferences adConfigPrefs;
    /**
     * The constructor replaces this with a random UUID string, so the OAID the SDK gets through
     * getDevOaid is new for each instance and is not a real device identifier.
     */
    private String devOaid = "";
    /**
     * These are dp sizes for the banner's express view: 600x90.
     */
    private float bannerWidth = 600;
    private float bannerHeight = 90;
    private int nativeAdWidth = 150;
    private int nativeAdHeight = 180;
    private int loadTimeout = 3000;
    // The banner on show, destroyed when another replaces it or destroyAd is called.
    private TTNativeExpressAd bannerAd;

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static CsjAdManager getInstance() {
        if (instance == null) {
            synchronized (CsjAdManager.class) {
                if (instance == null) {
                    instance = new CsjAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get the manager.
     */
    private CsjAdManager() {
        devOaid = UUID.randomUUID().toString();
    }

    /**
     * Builds a one-element JSON array; for example, true gives
     * [{"name":"personal_ads_type","value":"1"}] and false gives the same with "0". If building
     * fails it returns an empty string, so the SDK gets no personalization entry.
     */
    private String buildPersonalAdsJson(boolean  isOpen){
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject adConfigObject = new JSONObject();
            adConfigObject.put("name", "personal_ads_type");
            adConfigObject.put("value", isOpen ? "1":"0");
            jsonArray.put(adConfigObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Needs the context field to be set already; loadRewardVideo assigns it before calling this.
     */
    private void initSharedPrefs() {
        adConfigPrefs = context.getSharedPreferences("AD_CONFIG_INFO", Context.MODE_PRIVATE);
    }

    /**
     * Wires a loaded banner before render() is called: a successful render puts the rendered view
     * into the container, a dislike choice shows a thank-you toast and empties the container, and
     * download-type ads get a listener that does nothing.
     */
    private void setupExpressAd(Activity activity, FrameLayout bannerFl,TTNativeExpressAd mTTAd) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first ensures the container holds only the view from this render, never
                // one left from an earlier banner.
                bannerFl.removeAllViews();
                bannerFl.addView(view);
            }
        });
        mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                showToast("\t\t\t\t\t\t\t"+"感谢您的反馈!"+"\t\t\t\t\t\t\n我们将为您带来更优质的广告体验");
                // Only the view is removed; the TTNativeExpressAd stays in bannerAd until
                // destroyAd runs or the next banner replaces it.
                bannerFl.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
        // A download listener is attached only for ads whose interaction type is download.
        if (mTTAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            mTTAd.setDownloadListener(new NoOpDownloadListener());
        }
    }

    /**
     * Uses the stored context, so a toast can only be shown after loadRewardVideo has run.
     */
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the personal-ads choice in "ADNotice" under "isOpen", but only when a context is
     * given. It always pushes the new JSON data to the running SDK through updateAdConfig, even
     * when context is null and nothing was saved.
     */
    @Override
    public void init(Context context, boolean isOpen) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "ADNotice", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("isOpen", isOpen).apply();
        }
        TTAdConfig adConfig = new TTAdConfig.Builder()
                .data(buildPersonalAdsJson(isOpen))
                .build();
        TTAdSdk.updateAdConfig(adConfig);
    }

    /**
     * Reads back the value init saved. It returns false for a null context.
     */
    @Override
    public boolean isPersonalAdsOpen(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "ADNotice", Context.MODE_PRIVATE);
        // The default is true, so personalized ads are on until init stores false.
        return sharedPreferences.getBoolean("isOpen", true);
    }

    /**
     * Sets up and starts the SDK. It stores the context, checks and keeps the config, snapshots
     * adStatus, builds the SDK config with privacy hooks, then calls init and start. The callback
     * gets onSuccess or onFail when the asynchronous start completes.
     */
    @Override
    public void loadRewardVideo(Context context, Boolean isDebug, AdConfig adConfig, ResultCallback callback) {
        this.context = context;
        // A null config or an empty app ID throws before any state changes, so an earlier valid
        // adConfig is kept.
        if (adConfig == null || adConfig.getAppId() == null || adConfig.getAppId().isEmpty()) {
            throw new NullPointerException("adConfig Cannot be empty，please init adConfig");
        } else {
            this.adConfig = adConfig;
        }
        // Keeps whatever reference AdPolicyManager returns right now; calling this method again
        // refreshes it.
        this.adStatus = AdPolicyManager.getInstance().getAdStatus();
        initSharedPrefs();
        // Personalization comes from the saved ADNotice choice, with true as the default.
        // Multi-process support is off, and the custom controller below answers the SDK's privacy
        // questions.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(adConfig.getAppId())
                .allowShowNotify(true)
                .useMediation(false)
                .data(buildPersonalAdsJson(isPersonalAdsOpen(context)))
                .debug(isDebug)
                .directDownloadNetworkType()//允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .customController(new TTCustomController() {
                    // This answer is worked out each time the SDK calls it, so a change in review
                    // status affects later queries; location is denied while under review.
                    @Override
                    public boolean isCanUseLocation() {
                        return !AdPolicyManager.getInstance().isUnderReview();
                    }

                    // App list access is decided entirely by AdPrivacyManager.
                    @Override
                    public boolean alist() {
                        return AdPrivacyManager.getInstance().isAppListAllowed();
                    }

                    // Phone-state access is denied while the app is under review, the same rule as
                    // location.
                    @Override
                    public boolean isCanUsePhoneState() {
                        return !AdPolicyManager.getInstance().isUnderReview();
                    }

                    // Always hands back the random UUID made in the constructor.
                    @Override
                    @Nullable
                    public String getDevOaid() {
                        return devOaid;
                    }

                    // Same as !isUnderReview() && isAndroidIdAllowed(): review mode always denies,
                    // otherwise the policy flag decides.
                    @Override
                    public boolean isCanUseAndroidId() {
                        if (AdPolicyManager.getInstance().isUnderReview()) {
                            return false;
                        }
                        if (AdPolicyManager.getInstance().isAndroidIdAllowed()) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .build();
        // init must come before start. start returns at once, and success or fail arrive later, so
        // isSdkInitialized stays false until then.
        TTAdSdk.init(context, config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d("basecore_csj", "------------------------广告sdk启动成功-------------------------" );
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("basecore_csj",  "广告sdk启动失败，code：" + code + " message：" + msg);
                if (callback != null) {
                    callback.onFail(msg);
                }
            }
        });

        // Logged right after start is called, without waiting for its result.
        Log.d("basecore_csj", "广告版本：" + TTAdSdk.getAdManager().getSDKVersion());
    }


    /**
     * Calls onFinish at once when there is no config, no splash ID, or the splash switch is 0.
     * callback is not null-checked on these early paths, so it must be non-null. A null skip
     * button is passed, so the SDK keeps its own skip control.
     */
    @Override
    public void showSplashAd(Activity activity, FrameLayout splashAdFl, ActionCallback callback) {
        if (adConfig == null || adConfig.getSplashId() == null || adConfig.getSplashId().isEmpty()) {
            callback.onFinish();
            return;
        }

        if (adStatus != null && adStatus.getSplashSwitch() == 0) {
            callback.onFinish();
            return;
        }
        Log.d("basecore_csj", "loadSplashAd ID：" + adConfig.getSplashId());
        loadSplashAd(activity, splashAdFl, adConfig.getSplashId(), callback, null);
    }

    /**
     * Holds the activity through a WeakReference, so the listener kept by the splash ad does not
     * keep the activity alive.
     */
    public static class SplashAdCallback implements CSJSplashAd.SplashAdListener {
        public WeakReference<Activity> activityRef;
        private ActionCallback callback = null;
        public SplashAdCallback(Activity activity, ActionCallback callback) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.callback = callback;
        }

        /**
         * If the activity has been garbage collected, onFinish is skipped. callback is not
         * null-checked here.
         */
        private void notifyCallback() {
            if (activityRef.get() == null) {
                return;
            }
            callback.onFinish();
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d("basecore_csj", "loadSplashAd onAdShow");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d("basecore_csj", "loadSplashAd onAdClicked");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            // Close types 1, 2 and 3 are only logged; every close type, including others, goes on
            // to notifyCallback.
            if (i == 1) {
                // 点击跳过
                Log.d("basecore_csj", "loadSplashAd 开屏广告点击跳过 ");
            } else if (i == 2) {
                // 点击倒计时结束
                Log.d("basecore_csj", "loadSplashAd 开屏广告点击倒计时结束");
            } else if (i == 3) {
                // 点击跳转
                Log.d("basecore_csj", "loadSplashAd 点击跳转");
            }
            notifyCallback();
        }
    }

    /**
     * Hides the SDK's skip control and starts the custom button's countdown. A click and the end
     * of the countdown each call onFinish, as can the splash close listeners, so the caller's
     * onFinish should handle being called more than once.
     */
    private void setupSkipButton(Activity activity, SplashSkipButton skipBtn, CSJSplashAd mCSJSplashAd,ActionCallback callback) {
        mCSJSplashAd.hideSkipButton();
        skipBtn.setVisibility(View.VISIBLE);
        skipBtn.startCountdown();
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });

        skipBtn.setCountdownListener(new SplashSkipButton.SkipCountdownListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onPause() {

            }
        });
    }

    /**
     * Called with the activity and container by showSplashAd. If the SDK has not started or the
     * activity is null, it finishes at once. Otherwise it requests a splash sized to the full
     * screen, with a timeout from adConfig.getSplashTimeout(), and shows it when rendering
     * succeeds. Every failure path calls onFinish.
     */
    private void loadSplashAd(Activity activity, FrameLayout splashContainer, String codeId, ActionCallback callback, SplashSkipButton skipButton) {
        if (!isSdkInitialized() || activity == null) {
            Log.d("basecore_csj", "loadSplashAd 广告sdk未初始化成功");
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }

        // The express size is in dp: the screen width dp is used as given and the screen height is
        // converted from px. The image size below stays in raw pixels.
        float widthDp = AdSizeUtils.getScreenWidthDp(activity);
        AdSlot adSlot = new AdSlot.Builder()
                // 广告位 ID
                .setCodeId(codeId)
                //期望模板渲染广告的大小,单位dp
                .setExpressViewAcceptedSize(widthDp, AdSizeUtils.pxToDp(activity, AdSizeUtils.getScreenHeightPx(activity)))
                //期望图片素材的大小,单位px
                .setImageAcceptedSize(AdSizeUtils.getScreenWidthPx(activity), AdSizeUtils.getScreenHeightPx(activity))
            .build();

        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                                            @Override
                                            public void onSplashRenderSuccess(final CSJSplashAd mCSJSplashAd) {
                                                Log.d("basecore_csj", "loadSplashAd 开屏广告请求成功");
                                                if (activity == null || mCSJSplashAd == null) {
                                                    if (callback != null) {
                                                        callback.onFinish();
                                                    }
                                                    return;
                                                }
                                                // Without a container, or when the activity is
                                                // finishing, the ad is not shown and the caller
                                                // finishes at once. bindSplashView below still runs
                                                // in both branches.
                                                if (splashContainer == null || activity.isFinishing()) {
                                                    if (callback != null) {
                                                        callback.onFinish();
                                                    }
                                                } else {
                                                    // The custom skip button is wired only when one is
                                                    // passed in; showSplashAd passes null.
                                                    if (skipButton !=null) {
                                                        setupSkipButton(activity, skipButton, mCSJSplashAd, callback);
                                                    }
                                                    mCSJSplashAd.showSplashView(splashContainer);
                                                    // Close events go through SplashAdCallback, so they
                                                    // reach the caller only while the activity is still
                                                    // reachable.
                                                    mCSJSplashAd.setSplashAdListener(new SplashAdCallback(activity, callback));
                                                    if (mCSJSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                                                        mCSJSplashAd.setDownloadListener(new NoOpDownloadListener());
                                                    }
                                                }
                                                // Binds the splash view in both branches. Its
                                                // onClose empties the container before calling
                                                // onFinish, so a closed splash leaves no view
                                                // behind.
                                                SplashViewManager.getInstance().bindSplashView(activity,mCSJSplashAd,mCSJSplashAd.getSplashView(),
                                                        new SplashViewManager.SplashViewCallback() {
                                                            @Override
                                                            public void onClose() {
                                                                if (splashContainer != null) {
                                                                    splashContainer.removeAllViews();
                                                                }
                                                                if (callback != null) {
                                                                    callback.onFinish();
                                                                }
                                                            }

                                                            @Override
                                                            public void onStart() {

                                                            }
                                                        });
                                            }

                                            @Override
                                            public void onSplashRenderFail(CSJSplashAd mCSJSplashAd, CSJAdError csjAdError) {
                                                Log.d("basecore_csj", "loadSplashAd 开屏广告失败：" + csjAdError.getMsg());
                                                if (callback != null) {
                                                    callback.onFinish();
                                                }
                                            }

                                            // Load success alone shows nothing; the ad appears
                                            // only from onSplashRenderSuccess.
                                            @Override
                                            public void onSplashLoadSuccess(CSJSplashAd mCSJSplashAd) {
                                            }

                                            @Override
                                            public void onSplashLoadFail(CSJAdError error) {
                                                Log.e("basecore_csj", "loadSplashAd 开屏广告失败 error： " + error.getMsg());
                                                if (callback != null) {
                                                    callback.onFinish();
                                                }
                                            }
                                        },
                adConfig.getSplashTimeout());
    }

    /**
     * Uses the defaults: an empty userId becomes "default", media extra is empty, and the reward
     * amount is 0. A null adConfig ends with onFinish.
     */
    @Override
    public void showRewardVideoAd(Activity activity, RewardVideoCallback callback) {
        if (adConfig == null) {
            if (callback != null) {
                callback.onFinish();
            }
            return ;
        }
        loadRewardVideoWithParams(activity, "", "", "", 0,callback);
    }

    /**
     * Reads adConfig without a null check, so setup must have run. If the SDK is not ready or the
     * ID is empty, it calls onFinish. Otherwise the ad loads and is shown as soon as its video is
     * cached, and the ad's events are passed on to callback.
     */
    public void loadRewardVideoWithParams(Activity activity, String userId, String mediaExtra, String rewardName, int rewardAmount, RewardVideoCallback callback) {
        String codeId = adConfig.getRewardVideoId();
        if (activity == null || !isSdkInitialized() || TextUtils.isEmpty(codeId)) {
            Log.d("basecore_csj", "loadRewardVideoAd 未初始化或者广告id为空");
            if (callback != null) {
                callback.onFinish();
            }
            return ;
        }

        // && binds tighter than ||, so this reads (adStatus != null && adSwitch == 0) ||
        // underReview. A null status never blocks, but review mode always does.
        if (adStatus!= null && adStatus.getAdSwitch() == 0 || AdPolicyManager.getInstance().isUnderReview()) {
            if (callback != null) {
                callback.onFinish();
            }
            Log.d("basecore_csj", "loadRewardVideoAd 广告后台禁止开启或者处于审核状态");
            return ;
        }

        // The screen's current orientation: landscape maps to HORIZONTAL, anything else to VERTICAL.
        int orientation = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                //用户 ID，为空时使用 default
                .setUserID(TextUtils.isEmpty(userId) ? "default" : userId)
                .setMediaExtra(mediaExtra)
                //期望模板广告的大小,单位dp
                .setExpressViewAcceptedSize(500, 500)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(orientation)//设置横竖屏
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("basecore_csj", "loadRewardVideoAd 激励视频广告加载失败：" + code + "  message:" + message);
                if (callback != null) {
                    callback.onFinish();
                }
            }

            // The load callback does nothing; showing waits until onRewardVideoCached gives the
            // ad.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }
            // The no-argument overload does nothing; the overload that receives the ad does the
            // work.
            @Override
            public void onRewardVideoCached() {
            }
            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ad) {
                Log.d("basecore_csj", "loadRewardVideoAd 激励视频广告缓存成功 currentThread:"+Thread.currentThread());
                if (ad == null) {
                    if (callback != null) {
                        callback.onFinish();
                    }
                    return;
                }
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (callback != null) {
                            callback.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (callback != null) {
                            callback.onAdVideoBarClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (callback != null) {
                            callback.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (callback != null) {
                            callback.onVideoComplete();
                        }
                    }

                    // A video error is reported as onFinish rather than onAdClose.
                    @Override
                    public void onVideoError() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (callback != null) {
                            callback.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {}
                });
                // Set whatever the interaction type, unlike the banner and splash paths, which
                // check for download type first.
                ad.setDownloadListener(new NoOpDownloadListener());
                // If the activity has gone away, the cached ad is dropped and no callback fires.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }
        });
    }

    /**
     * Uses onAdClose to mean "nothing shown" on its early paths. The null-config and switch paths
     * call callback without a null check, so it must be non-null. Loading and showing are done by
     * InterstitialAdListener.
     */
    @Override
    public void showInterstitialAd(Activity activity, VideoAdCallback callback) {
        if (adConfig == null) {
            callback.onAdClose();
            return;
        }

        String codeId = adConfig.getInterstitialId();
        if (activity == null
                || !isSdkInitialized()
                || TextUtils.isEmpty(codeId)) {
            if (callback != null) {
                callback.onAdClose();
            }
            return ;
        }

        // Same rule as the reward path: a blocking adSwitch of 0 (when a status exists) or review
        // mode stops the request.
        if (adStatus != null && adStatus.getAdSwitch() == 0 || AdPolicyManager.getInstance().isUnderReview()) {
            callback.onAdClose();
            return ;
        }

        Log.d("basecore_csj", "loadInterstitialAD ID：" + codeId);
        // Picks HORIZONTAL for landscape, otherwise VERTICAL, so the full-screen ad matches the
        // current screen.
        int orientation = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL;

        // 拉取插屏广告
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                //设置横竖屏
                .setOrientation(orientation)
                .build(), new InterstitialAdListener(activity, callback));
    }



    /**
     * Loads the fullScreenVideoId ad at a size the caller chooses and gives no callback. Failures
     * are only logged, and the ad shows itself once cached. It reads adConfig directly, so setup
     * must have run.
     */
    public void loadInterstitial(Activity activity, float infoFlowWidth, float infoFlowHeight) {
        String codeId = adConfig.getFullScreenVideoId();
        if ( activity == null || !isSdkInitialized()
                || TextUtils.isEmpty(codeId)) {
            Log.d("basecore_csj", "loadInterstitialAD ID可能为空");
            return;
        }
        if (adStatus != null && adStatus.getAdSwitch() == 0 || AdPolicyManager.getInstance().isUnderReview()) {
            return;
        }
        Log.d("basecore_csj", "loadInterstitialAD ID:" + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .setExpressViewAcceptedSize(infoFlowWidth, infoFlowHeight)
                .build();

        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new InterstitialAdListener(activity,null));
    }

    /**
     * Shared by both full-screen paths. onFullScreenVideoAdLoad attaches listeners, and
     * onFullScreenVideoCached shows the ad. It holds the activity strongly, and callback may be
     * null, as in loadInterstitial.
     */
    public static class InterstitialAdListener implements TTAdNative.FullScreenVideoAdListener {
        private VideoAdCallback callback = null;
        private final Activity activity;
        public InterstitialAdListener(Activity activity, VideoAdCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        /**
         * A load error is reported as onFinish.
         */
        @Override
        public void onError(int code, String message) {
            Log.d("basecore_csj", "loadInteractionAd 插屏广告加载失败code：" + code + " msg：" + message);
            if (callback != null) {
                callback.onFinish();
            }

        }
        @Override
        public void onFullScreenVideoCached() {

        }

        /**
         * A null ad gives onAdClose, while a finishing activity gives onFinish; otherwise
         * listeners are attached here and showing waits for the cached callback.
         */
        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            if (ad == null) {
                if (callback != null) {
                    callback.onAdClose();
                }
                return;
            } else {
                if (activity == null || activity.isFinishing()) {
                    if (callback != null) {
                        callback.onFinish();
                    }
                    return;
                }
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (callback != null) {
                            callback.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (callback != null) {
                            callback.onAdVideoBarClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (callback != null) {
                            callback.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (callback != null) {
                            callback.onVideoComplete();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (callback != null) {
                            callback.onSkippedVideo();
                        }
                    }
                });
                // This listener only logs download progress, pause, finish and install, so no
                // download event reaches the caller.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("basecore_csj", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("basecore_csj", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" +
                                currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("basecore_csj", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("basecore_csj", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        }

        /**
         * The cached ad is shown under the GAME_GIFT_BONUS scene. If the activity is finishing,
         * onAdClose is reported instead.
         */
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            Log.d("basecore_csj", "loadInteractionAd 插屏广告加载成功！");

            if (activity == null || activity.isFinishing()) {
                if (callback != null) {
                    callback.onAdClose();
                }
                return;
            }
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

    }

    /**
     * Ignores its activity argument and releases only the current banner. loadBannerAd also calls
     * it just before storing a new banner, so at most one is kept.
     */
    @Override
    public void destroyAd(Activity activity) {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * Uses the 600x90 dp defaults; a null config shows nothing and reports nothing.
     */
    @Override
    public void showBannerAd(Activity activity, FrameLayout bannerAdFl) {
        if (adConfig == null) {
            return;
        }
        loadBannerAd(activity, bannerWidth, bannerHeight, bannerAdFl);
    }

    /**
     * Reads adConfig directly and silently returns when a gate fails. The container is cleared
     * before the request, so the old banner disappears even if the new load fails. The first
     * returned ad replaces and destroys the previous one, then is wired and rendered, and its view
     * appears only when rendering succeeds.
     */
    public void loadBannerAd(Activity activity, float widthDp, float heightDp, FrameLayout bannerFl) {
        String codeId = adConfig.getBannerId();
        if (activity == null || bannerFl == null
                || !isSdkInitialized()
                || TextUtils.isEmpty(codeId)) {
            return;
        }
        // Same blocking rule as the other formats, though the log text names the splash path.
        if (adStatus != null && adStatus.getAdSwitch() == 0 || AdPolicyManager.getInstance().isUnderReview()) {
            Log.d("basecore_csj", "loadSplashAd 广告后台禁止开启或者处于审核状态");
            return;
        }

        Log.d("basecore_csj", "loadBannerAd ID：" + codeId);
        bannerFl.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //Banner 广告位 id
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(widthDp, heightDp)//期望模板广告view的size,单位dp
                .build();
        //加载广告
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("basecore_csj", "loadBannerAd Banner视频广告加载失败：" + code + "  message:" + message);
                bannerFl.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result leaves the container empty, since it was cleared before the
                // request.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Any exception while wiring or rendering is only logged, leaving the container
                // empty.
                try {
                    // A finishing activity gets no banner, and the previous bannerAd is kept.
                    if (!activity.isFinishing()) {
                        TTNativeExpressAd mTTAd = list.get(0);
                        destroyAd(activity);
                        bannerAd = mTTAd;
                        // 30 * 1000 = 30000 ms, a 30-second slide interval.
                        mTTAd.setSlideIntervalTime(30 * 1000);
                        setupExpressAd(activity, bannerFl, mTTAd);
                        mTTAd.render();
                        Log.d("basecore_csj", "loadBannerAd banner广告加载成功");
                    }
                } catch (Exception e) {
                    Log.d("basecore_csj", "loadBannerAd banner展示异常：" + e.toString());
                }
            }

        });
    }

    /**
     * Reflects the SDK's own success flag, which becomes true only after the asynchronous start
     * succeeds; every load path checks it.
     */
    public boolean isSdkInitialized() {
        return TTAdSdk.isInitSuccess();
    }

    /**
     * Every callback is empty; it is attached where a download listener is needed but no progress
     * is tracked: banner, splash and reward video.
     */
    public static class NoOpDownloadListener implements TTAppDownloadListener {
        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

        }

        @Override
        public void onInstalled(String fileName, String appName) {

        }
    }
}
