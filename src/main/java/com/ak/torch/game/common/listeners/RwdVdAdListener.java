/*
 * Reward-video events after loading: play start and stop, click and close.
 */
package com.ak.torch.game.common.listeners;

public interface RwdVdAdListener extends AdListener {
    void onAdVideoPlay();

    void onAdVideoStop();

    void onAdClick();

    void onAdClose();
}
