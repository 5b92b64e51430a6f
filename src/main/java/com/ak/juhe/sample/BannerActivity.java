/*
 * Demonstrates a banner ad. onCreate inflates the layout, then initViews finds the container and
 * wires the animation spinner. onClick dispatches by view id: the init button creates a loader
 * that renders into the container and reports to the logging listener, and the load button asks it
 * for ads. Until init is pressed mAdLoader is null, so loading and animation choices do nothing.
 * onDestroy releases the loader.
 */
package com.ak.juhe.sample;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.d;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.ak.torch.game.common.cons.BannerAnimation;
import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.banner.BannerAdLoader;

public class BannerActivity extends d {
    private static final String TAG = "BannerActivity";
    private static final String SPACE_ID = "BANNER_SPACE_ID_PLACEHOLDER";
    private FrameLayout mLayout;
    private Spinner mSpinner;
    private BannerAdLoader mAdLoader;
    /**
     * Every callback only logs, so outcomes show up in logcat only.
     */
    private BannerAdListener mAdListener = new BannerAdListener() {
        @Override
        public void onAdLoadSuccess() {
            Log.d(TAG, "BannerAd onAdLoadSuccess");
        }

        @Override
        public void onAdLoadFailed(int errorCode, String errorMsg) {
            Log.d(TAG, "BannerAd onAdLoadFailed errorCode=" + errorCode + " errorMsg=" + errorMsg);
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "BannerAd onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "BannerAd onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "BannerAd onAdClose");
        }
    };

    /**
     * Must run after setContentView, because both lookups depend on the inflated layout and
     * mLayout is later passed to the loader.
     */
    private void initViews() {
        mLayout = findViewById(R.id.layout_banner_container);
        mSpinner = findViewById(R.id.sp_banner_animation);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection made before init is ignored.
                if (mAdLoader != null) {
                    // Positions 0 to 4 map to right-to-left, left-to-right, up-to-down, down-to-up
                    // and fade; any other position selects nothing.
                    switch (position){
                        case 0:
                            mAdLoader.selectAnimation(BannerAnimation.RIGHT_TO_LEFT);
                            break;
                        case 1:
                            mAdLoader.selectAnimation(BannerAnimation.LEFT_TO_RIGHT);
                            break;
                        case 2:
                            mAdLoader.selectAnimation(BannerAnimation.UP_TO_DOWN);
                            break;
                        case 3:
                            mAdLoader.selectAnimation(BannerAnimation.DOWN_TO_UP);
                            break;
                        case 4:
                            mAdLoader.selectAnimation(BannerAnimation.FADE);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Launches this screen from the given activity.
     */
    public static void start(Activity startActivityFrom) {
        startActivityFrom.startActivity(new Intent(startActivityFrom, BannerActivity.class));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_loader_init:
                // Binds the loader to mLayout, so initViews must already have set it.
                mAdLoader = TorchAd.getBannerAdLoader(this, SPACE_ID, mLayout, mAdListener);
                break;
            case R.id.btn_loader_getads:
                if (mAdLoader != null) {
                    mAdLoader.loadAds();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Null when init was never pressed, so destroy only runs for a loader that exists.
        if (mAdLoader != null) {
            mAdLoader.destroy();
        }
        super.onDestroy();
    }
}
