/*
 * Drives each sample ad screen by clicking its buttons, then waits through Await for the SDK's
 * background work and for a given log message. Along the way it checks the banner container's
 * children, the reward-video toasts and the final listener log lines.
 */
package com.ak.juhe.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ak.torch.shell.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The ad screens as their users run them, on the core that SampleApplication started.
 */
@RunWith(RobolectricTestRunner.class)
public class SampleAppTest {

    @Test
    public void bannerShowsTheAdWithTheAnimationPickedAfterInit() throws Exception {
        // Each test waits with Await.core until CoreLoader reports the core loaded before touching
        // a screen.
        Await.core();
        ActivityController<BannerActivity> controller = Robolectric.buildActivity(BannerActivity.class).setup();
        BannerActivity activity = controller.get();
        FrameLayout container = activity.findViewById(R.id.layout_banner_container);
        // Getting ads before init: only one child is expected after the later successful load, so
        // this early click must add no ad view.
        activity.findViewById(R.id.btn_loader_getads).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_loader_init).performClick();
        ((Spinner) activity.findViewById(R.id.sp_banner_animation)).setSelection(4);
        // Idling runs what the init click and the spinner selection posted; index 4 of
        // BannerAnimation is FADE, the word expected in the ad's text.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_loader_getads).performClick();
        Await.logged("BannerAd onAdLoadSuccess");
        assertEquals(1, container.getChildCount());
        assertEquals("Ad BANNER_SPACE_ID_PLACEHOLDER FADE", ((TextView) container.getChildAt(0)).getText().toString());

        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialLoadsAfterInit() throws Exception {
        Await.core();
        // The interstitial test stops at the success log; nothing is shown.
        Activity activity = Robolectric.buildActivity(InterstitialActivity.class).setup().get();
        activity.findViewById(R.id.btn_loader_init).performClick();
        activity.findViewById(R.id.btn_loader_getads).performClick();
        Await.logged("InterstitialAd onAdLoadSuccess");
    }

    @Test
    public void rewardVideoIsReadyAfterALoadAndPlays() throws Exception {
        Await.core();
        Activity activity = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        // Asking readiness before init must raise no toast at all; after init but before any load,
        // the not-ready toast is expected.
        activity.findViewById(R.id.btn_ready).performClick();
        assertNull(ShadowToast.getLatestToast());

        activity.findViewById(R.id.btn_loader_init).performClick();
        activity.findViewById(R.id.btn_ready).performClick();
        assertEquals("广告尚未准备完毕", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_load).performClick();
        Await.logged("RewardVideoAd onAdLoadSuccess");
        activity.findViewById(R.id.btn_ready).performClick();
        assertEquals("广告准备完毕", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_show).performClick();
        Await.logged("RewardVideoAd onAdVideoPlay");
    }
}
