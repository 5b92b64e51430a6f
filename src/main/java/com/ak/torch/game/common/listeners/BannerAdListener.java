/*
 * Adds show, click and close events to the load callbacks.
 */
package com.ak.torch.game.common.listeners;

public interface BannerAdListener extends AdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();
}
