/*
 * Menu screen: onClick switches on the pressed view's id and opens the reward-video, interstitial
 * or banner demo through each screen's static start method. Any other id does nothing.
 */
package com.ak.juhe.sample;

import android.os.Bundle;
import android.support.v7.app.d;
import android.view.View;

public class MainActivity extends d {
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_reward_video:
                RewardVideoActivity.start(this);
                break;
            case R.id.btn_interstitial:
                InterstitialActivity.start(this);
                break;
            case R.id.btn_bannner:
                BannerActivity.start(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
