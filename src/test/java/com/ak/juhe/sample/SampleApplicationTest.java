/*
 * Checks that the configured application is SampleApplication and has set Config.APPKEY, and that
 * the loaded core jar exists with its size recorded in shared preferences. It then checks that
 * each main-screen button starts its matching activity.
 */
package com.ak.juhe.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ak.torch.common.base.Config;
import com.ak.torch.shell.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The app's start: SampleApplication, then the launcher activity. README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SampleApplicationTest {

    @Test
    public void startLoadsTheCoreAndTheMainScreenOpensEachScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SampleApplication);
        assertEquals(SampleApplication.APP_KEY, Config.APPKEY);
        Await.core();
        // The core path and the preference key carry the same 1.2 segment, and the stored int must
        // equal the jar's length in bytes.
        File core = new File(app.getFilesDir(), "torch_game/core/1.2/finalcore.jar");
        assertTrue(core.length() > 0);
        assertEquals(core.length(), app.getSharedPreferences("torch_game_sdk_config", Context.MODE_PRIVATE)
                .getInt("loadeddefaultcoresize_1.2", 0));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // buttons and screens are parallel arrays: the i-th click must start the i-th activity,
        // read back from the shadow's next started intent.
        int[] buttons = {R.id.btn_reward_video, R.id.btn_interstitial, R.id.btn_bannner};
        Class<?>[] screens = {RewardVideoActivity.class, InterstitialActivity.class, BannerActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
