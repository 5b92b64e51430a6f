/*
 * Load outcome callbacks shared by the banner, interstitial and reward-video listeners.
 */
package com.ak.torch.game.common.listeners;

public interface AdListener {
    void onAdLoadSuccess();

    void onAdLoadFailed(int errorCode, String errorMsg);
}
