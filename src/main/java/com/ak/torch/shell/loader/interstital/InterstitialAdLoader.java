/*
 * Interstitial loader over a core bridge object. It adds only listener registration, through its
 * own invoke code, to the inherited load, key and destroy calls.
 */
package com.ak.torch.shell.loader.interstital;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.shell.loader.AdLoader;

/**
 * 插屏广告
 */
public class InterstitialAdLoader extends AdLoader<InterstitialAdListener> {
    public InterstitialAdLoader() {
        super();
    }

    public InterstitialAdLoader(BridgeObject bridgeObject) {
        super(bridgeObject);
    }

    @Override
    protected void setAdLoaderListener(InterstitialAdListener listener) {
        invoke(2102002, listener);
    }
}
