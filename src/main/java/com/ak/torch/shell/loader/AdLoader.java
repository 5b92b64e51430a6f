/*
 * Base for shell ad loaders. Load, key and destroy requests go to a core bridge object through
 * fixed invoke codes, and each subclass supplies how its own typed listener is registered.
 */
package com.ak.torch.shell.loader;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.bridge.BridgeObjectProxy;
import com.ak.torch.game.common.listeners.AdListener;

/**
 * Ad代理，所有的代理都继承此类
 */
public abstract class AdLoader<T extends AdListener> extends BridgeObjectProxy {


    public AdLoader() {
        super();
    }

    public AdLoader(BridgeObject bridgeObject)
    {
        super(bridgeObject);
    }

    public  void destroy()
    {
        invoke(2103002);
    }


    public String getKey()
    {
        return (String) invoke(2103003);
    }

    public void loadAds() {
        invoke(2103001);
    }

    /**
     * Implemented by each subclass with its own invoke code.
     */
    protected abstract void setAdLoaderListener(T listener);
}
