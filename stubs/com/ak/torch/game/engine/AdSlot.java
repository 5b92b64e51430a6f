/*
 * Part of the ad core's stand-in (see Engine): the loader of one ad slot. A load succeeds at once
 * on the main thread; a banner shows one plain placeholder view in its container.
 */
package com.ak.torch.game.engine;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.game.common.cons.BannerAnimation;
import com.ak.torch.game.common.listeners.AdListener;
import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.game.common.listeners.RwdVdAdListener;

final class AdSlot implements BridgeObject {

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final String mSlotId;
    private final FrameLayout mContainer;
    private volatile AdListener mListener;
    private volatile BannerAnimation mAnimation;
    private volatile boolean mLoaded;
    private volatile boolean mDestroyed;

    AdSlot(String slotId, FrameLayout container) {
        mSlotId = slotId;
        mContainer = container;
    }

    @Override
    public Object invoke(int cmd, Object... param) {
        switch (cmd) {
            case 2102001:
            case 2102002:
            case 2105001:
                mListener = (AdListener) param[0];
                break;
            case 2103001:
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        load();
                    }
                });
                break;
            case 2103002:
                mDestroyed = true;
                if (mContainer != null) {
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            mContainer.removeAllViews();
                        }
                    });
                }
                break;
            case 2103003:
                return mSlotId;
            case 2104001:
                mAnimation = (BannerAnimation) param[0];
                break;
            case 2105002:
                if (mLoaded) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            ((RwdVdAdListener) mListener).onAdVideoPlay();
                        }
                    });
                }
                break;
            case 2105003:
                return mLoaded;
        }
        return null;
    }

    private void load() {
        mLoaded = true;
        if (mContainer != null) {
            TextView ad = new TextView(mContainer.getContext());
            ad.setText("Ad " + mSlotId + " " + mAnimation);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.rgb(255, 224, 130));
            ad.setPadding(24, 24, 24, 24);
            mContainer.removeAllViews();
            mContainer.addView(ad);
        }
        mListener.onAdLoadSuccess();
        if (mListener instanceof BannerAdListener) {
            ((BannerAdListener) mListener).onAdShow();
        }
    }

    /**
     * Runs the callback on the main thread unless the slot is destroyed by then.
     */
    private void onMain(final Runnable callback) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    callback.run();
                }
            }
        });
    }
}
