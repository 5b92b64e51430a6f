/*
 * Tests TorchAd and CoreLoader on the sample app. initSdk must log an error and keep the earlier
 * settings when given a null context or an empty key, and getCoreForKey must set the key and
 * return the core getCore gives. A banner loader destroyed before loadAds must deliver no
 * callbacks.
 */
package com.ak.torch.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ak.juhe.sample.BannerActivity;
import com.ak.juhe.sample.SampleApplication;
import com.ak.torch.common.base.Config;
import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.shell.core.CoreLoader;
import com.ak.torch.shell.core.CoreObject;
import com.ak.torch.shell.loader.banner.BannerAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TorchAdTest {

    @Test
    public void initSdkRefusesANullContextOrAnEmptyAppKey() {
        Context app = RuntimeEnvironment.getApplication();
        // Both calls pass false for the flags, so DEBUG and ADTEST still being true shows that
        // neither call changed Config.
        TorchAd.initSdk(null, "OTHER_KEY", false, false);
        TorchAd.initSdk(app, "", false, false);
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only lines whose tag starts with E_TORCH_GAME count, and they must be exactly the
            // two messages, in call order.
            if (item.tag.startsWith("E_TORCH_GAME")) {
                errors.add(item.msg);
            }
        }
        assertEquals(List.of("初始化失败，context为空", "初始化失败，AppKey为空"), errors);
        assertEquals(SampleApplication.APP_KEY, Config.APPKEY);
        assertTrue(Config.DEBUG);
        assertTrue(Config.ADTEST);
    }

    @Test
    public void getCoreForKeySetsTheKeyAndLoadsTheCoreOnce() throws Exception {
        CoreObject core = CoreLoader.getInstance().getCoreForKey(RuntimeEnvironment.getApplication(), "OTHER_KEY");
        assertEquals("OTHER_KEY", Config.APPKEY);
        // getCore(null) must return the very object getCoreForKey gave.
        assertSame(core, CoreLoader.getInstance().getCore(null));
    }

    @Test
    public void aLoaderDestroyedBeforeItIsMadeRunsNoCallbackAndIsDestroyed() throws Exception {
        Activity activity = Robolectric.buildActivity(BannerActivity.class).setup().get();
        // A fresh container with one plain View child lets the test see the destroyed banner clear
        // it.
        final FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        final List<String> heard = new ArrayList<>();
        final BannerAdLoader loader = TorchAd.getBannerAdLoader(activity, "slot", container, new BannerAdListener() {
            @Override
            public void onAdLoadSuccess() {
                heard.add("success");
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                heard.add("failed");
            }

            @Override
            public void onAdShow() {
                heard.add("show");
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        });
        // destroy before loadAds is the case under test: the loader must still reach the core but
        // report nothing to the listener.
        loader.destroy();
        loader.loadAds();
        // The core's loader is still made, so its key shows up.
        Await.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "slot".equals(loader.getKey());
            }
        });
        // until idles the main looper before each check, so callbacks posted before the key
        // appeared have had their chance to run.
        assertEquals(List.of(), heard);
        // The core's banner clears its container when destroyed.
        Await.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return container.getChildCount() == 0;
            }
        });
    }
}
