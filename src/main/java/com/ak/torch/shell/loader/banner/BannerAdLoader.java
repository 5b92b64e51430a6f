/*
 * Banner loader over a core bridge object. It registers a BannerAdListener and picks a banner
 * animation, each through its own invoke code, and inherits the load, key and destroy calls.
 */
package com.ak.torch.shell.loader.banner;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.game.common.cons.BannerAnimation;
import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.shell.loader.AdLoader;

/**
 * banner
 */
public class BannerAdLoader extends AdLoader<BannerAdListener> {

    public BannerAdLoader() {
        super();
    }

    public BannerAdLoader(BridgeObject bridgeObject) {
        super(bridgeObject);
    }

    @Override
    protected void setAdLoaderListener(BannerAdListener listener) {
        invoke(2102001, listener);
    }

    public void selectAnimation(BannerAnimation animation) {
        invoke(2104001, animation);
    }
}
