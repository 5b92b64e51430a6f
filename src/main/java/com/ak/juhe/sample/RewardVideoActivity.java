/*
 * Demonstrates a reward-video ad. onClick dispatches by view id across four buttons: init creates
 * the loader with a listener that only logs, load requests ads, ready shows a long toast telling
 * whether isReady() is true, and show displays the ad. Every button except init checks for null
 * first, so pressing them before init does nothing. onDestroy releases the loader.
 */
package com.ak.juhe.sample;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.d;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;

public class RewardVideoActivity extends d {
    private static final String TAG = "BannerActivity";
    private static final String SPACE_ID = "REWARD_VIDEO_SPACE_ID_PLACEHOLDER";
    private RwdVdAdLoader mAdLoader;
    private RwdVdAdListener mAdListener = new RwdVdAdListener() {
        @Override
        public void onAdLoadSuccess() {
            Log.d(TAG, "RewardVideoAd onAdLoadSuccess");
        }

        @Override
        public void onAdLoadFailed(int errorCode, String errorMsg) {
            Log.d(TAG, "RewardVideoAd onAdLoadFailed errorCode=" + errorCode + " errorMsg=" + errorMsg);
        }

        @Override
        public void onAdVideoPlay() {
            Log.d(TAG, "RewardVideoAd onAdVideoPlay");
        }

        @Override
        public void onAdVideoStop() {
            Log.d(TAG, "RewardVideoAd onAdVideoStop");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "RewardVideoAd onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "RewardVideoAd onAdClose");
        }
    };

    /**
     * Launches this screen from the given activity.
     */
    public static void start(Activity startActivityFrom) {
        startActivityFrom.startActivity(new Intent(startActivityFrom, RewardVideoActivity.class));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_loader_init:
                // Must come first; the other buttons check that mAdLoader is non-null.
                mAdLoader = TorchAd.getRwdVdAdLoader(this, SPACE_ID, mAdListener);
                break;
            case R.id.btn_load:
                if (mAdLoader != null) {
                    mAdLoader.loadAds();
                }
                break;
            case R.id.btn_ready:
                if (mAdLoader != null) {
                    // The toast text is one of two fixed strings chosen by isReady().
                    Toast.makeText(this, mAdLoader.isReady() ? "广告准备完毕" : "广告尚未准备完毕", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_show:
                if (mAdLoader != null) {
                    // Calls show() without checking isReady().
                    mAdLoader.show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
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
