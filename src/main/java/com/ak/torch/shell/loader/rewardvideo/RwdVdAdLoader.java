/*
 * Reward-video loader that turns each operation into a numbered command sent through invoke:
 * setting the listener, showing, and asking whether it is ready.
 */
package com.ak.torch.shell.loader.rewardvideo;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.loader.AdLoader;

/**
 * 激励视频
 */
public class RwdVdAdLoader extends AdLoader<RwdVdAdListener> {

    /**
     * RwdVdAdLoaderImpl's constructor reaches this one, as it names no super call.
     */
    public RwdVdAdLoader() {
        super();
    }

    public RwdVdAdLoader(BridgeObject bridgeObject) {
        super(bridgeObject);
    }

    @Override
    protected void setAdLoaderListener(RwdVdAdListener listener) {
        invoke(2105001, listener);
    }

    public void show() {
        invoke(2105002);
    }

    /**
     * False when the core answers nothing.
     */
    public boolean isReady() {
        return check(invoke(2105003), false);
    }
}
