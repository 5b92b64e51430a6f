/*
 * Makes a banner load with no core in place and checks how its listener hears of it. The listener
 * writes each load result to a list as text; the test waits for the first entry, then requires
 * exactly one failure, with code 0, the shell's message and true for running on the main looper.
 */
package com.ak.torch.shell.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.shell.Await;
import com.ak.torch.shell.TorchAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A core that can't be written to the files dir never loads; the loader's listener hears so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoCoreTest {

    @Test
    public void withoutACoreTheListenerHearsTheLoadFailedOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The empty file must be made before initSdk; assertTrue also fails the test if the name
        // was already taken.
        assertTrue(new File(app.getFilesDir(), "torch_game").createNewFile());
        TorchAd.initSdk(app, "APP_KEY", true, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        TorchAd.getBannerAdLoader(activity, "slot", null, new BannerAdListener() {
            @Override
            public void onAdLoadSuccess() {
                heard.add("success");
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                // For code 0 on the main thread this gives "0 ", then the message, then " true".
                heard.add(errorCode + " " + errorMsg + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        }).loadAds();
        Await.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !heard.isEmpty();
            }
        });
        // A success, a second report or a callback off the main looper would each change this list
        // and fail the test.
        assertEquals(List.of("0 未与内核建立连接 true"), heard);
    }
}
