/*
 * Demonstrates an interstitial ad. onCreate only inflates the layout, and onClick dispatches by
 * view id. The init button creates a loader that reports to a listener which only logs, and the
 * load button asks it for ads. Loading before init does nothing, because mAdLoader is still null.
 * onDestroy releases the loader if one was created.
 */
package com.ak.juhe.sample;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.d;
import android.util.Log;
import android.view.View;

import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.interstital.InterstitialAdLoader;

public class InterstitialActivity extends d {
    private static final String TAG = "InterstitialActivity";
    private static final String SPACE_ID = "INTERSTITIAL_SPACE_ID_PLACEHOLDER";
    private InterstitialAdLoader mAdLoader;
    private InterstitialAdListener mAdListener = new InterstitialAdListener() {

        @Override
        public void onAdLoadSuccess() {
            Log.d(TAG, "InterstitialAd onAdLoadSuccess");
        }

        @Override
        public void onAdLoadFailed(int errorCode, String errorMsg) {
            Log.d(TAG, "InterstitialAd onAdLoadFailed errorCode=" + errorCode + " errorMsg=" + errorMsg);
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "InterstitialAd onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "InterstitialAd onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "InterstitialAd onAdClose");
        }
    };

    /**
     * Launches this screen from the given activity.
     */
    public static void start(Activity startActivityFrom) {
        startActivityFrom.startActivity(new Intent(startActivityFrom, InterstitialActivity.class));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_loader_init:
                // Unlike the banner, no container is passed.
                mAdLoader = TorchAd.getInterstitialAdLoader(this, SPACE_ID, mAdListener);
                break;
            case R.id.btn_loader_getads:
                // Skipped until init has created a loader.
                if (mAdLoader != null) {
                    mAdLoader.loadAds();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);
    }

    @Override
    protected void onDestroy() {
        // Null when init was never pressed.
        if (mAdLoader != null) {
            mAdLoader.destroy();
        }
        super.onDestroy();
    }
}
