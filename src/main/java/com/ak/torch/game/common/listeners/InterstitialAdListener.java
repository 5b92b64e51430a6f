/*
 * The same three extra events as the banner listener, for interstitials.
 */
package com.ak.torch.game.common.listeners;

public interface InterstitialAdListener extends AdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();
}
