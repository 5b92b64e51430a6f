/*
 * Public interstitial entry point. It passes the activity, slot id and listener, with no
 * container, to an AdLoaderProxy of type 2, and forwards destroy, getKey and loadAds to it. The
 * real InterstitialAdLoader is built on the first loadAds call, so getKey returns null until then.
 */
package com.ak.torch.shell.loader.interstital;

import android.app.Activity;

import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.shell.loader.AdLoaderProxy;

/**
 * 插屏
 */
public final class InterstitialAdProxy extends InterstitialAdLoader {

    private final AdLoaderProxy<InterstitialAdLoader, InterstitialAdListener> loader;

    public InterstitialAdProxy(Activity activity,
            String adSlotId,
            InterstitialAdListener listener)
    {
        loader = new AdLoaderProxy<InterstitialAdLoader, InterstitialAdListener>(activity,
                adSlotId,
                listener,
                null)
        {
            @Override
            public final int getAdType()
            {
                // Type 2 makes the proxy build an interstitial loader, which needs no container.
                return 2;
            }
        };
    }

    @Override
    public final void destroy()
    {
        loader.destroy();
    }

    @Override
    public final String getKey()
    {
        return loader.getKey();
    }

    @Override
    public final void loadAds()
    {
        loader.loadAds();
    }
}
