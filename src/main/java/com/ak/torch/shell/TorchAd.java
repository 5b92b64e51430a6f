/*
 * Gives the SDK its static entry points: factory methods that wrap an activity, slot id and
 * listener in a banner, interstitial or rewarded-video loader object, and an init method. initSdk
 * checks its input, writes the app key, debug and test flags and the application context into the
 * shared Config fields, then asks the CoreLoader singleton to start loading the core in the
 * background.
 */
package com.ak.torch.shell;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.ak.torch.common.base.Config;
import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.core.CoreLoader;
import com.ak.torch.shell.loader.banner.BannerAdLoader;
import com.ak.torch.shell.loader.banner.BannerAdProxy;
import com.ak.torch.shell.loader.interstital.InterstitialAdLoader;
import com.ak.torch.shell.loader.interstital.InterstitialAdProxy;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoaderImpl;
import com.ak.torch.shell.util.TorchLog;

public class TorchAd {

    public static BannerAdLoader getBannerAdLoader(Activity activity, String adSlotId, FrameLayout adContainer, BannerAdListener adListener) {
        return new BannerAdProxy(activity, adSlotId, adListener, adContainer);
    }

    public static InterstitialAdLoader getInterstitialAdLoader(Activity activity, String adSlotId, InterstitialAdListener adListener) {
        return new InterstitialAdProxy(activity, adSlotId, adListener);
    }

    /**
     * 激励视频
     *
     * @param activity   activity
     * @param adListener adListener
     */
    public static RwdVdAdLoader getRwdVdAdLoader(Activity activity, String adSlotId, RwdVdAdListener adListener) {
        // autoCache defaults to true here.
        return getRwdVdAdLoader(activity, adSlotId, adListener, true);
    }

    /**
     * 激励视频
     *
     * @param activity   activity
     * @param adListener adListener
     */
    public static RwdVdAdLoader getRwdVdAdLoader(Activity activity, String adSlotId, RwdVdAdListener adListener, boolean autoCache) {
        return new RwdVdAdLoaderImpl(activity, adSlotId, adListener, autoCache);
    }

    /**
     * 初始化SDK
     *
     * @param context context
     * @param appKey  AppKey
     * @param debug   是否开启调试
     * @param test    是否开启测试广告
     */
    public static void initSdk(Context context, String appKey, boolean debug, boolean test) {
        // Both checks run before any Config field is written, so a rejected call leaves earlier
        // settings as they were; logError prints even when debug is off.
        if (context == null) {
            TorchLog.logError("初始化失败，context为空");
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            TorchLog.logError("初始化失败，AppKey为空");
            return;
        }
        Config.APPKEY = appKey;
        Config.DEBUG = debug;
        Config.ADTEST = test;
        // Only the application context is stored, so an Activity passed in is not held by the
        // static field.
        Config.CONTEXT = context.getApplicationContext();
        // load() returns at once when a load is pending or done, so repeated initSdk calls update
        // Config but start only one core load.
        CoreLoader.getInstance().load();
    }

    private TorchAd() {
    }

}
