/*
 * Public reward-video loader whose overridden methods all delegate to an AdLoaderProxy built in
 * the constructor, not to the inherited invoke path. The anonymous proxy subclass fixes the ad
 * type, and show and isReady map to the proxy's reward-specific methods, while destroy, getKey and
 * loadAds pass straight through.
 */
package com.ak.torch.shell.loader.rewardvideo;

import android.app.Activity;

import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.loader.AdLoaderProxy;

/**
 * 激励视频
 */
public final class RwdVdAdLoaderImpl extends RwdVdAdLoader {

    /**
     * Final and set once in the constructor, so every call after construction reaches the same
     * proxy.
     */
    private final AdLoaderProxy<RwdVdAdLoader, RwdVdAdListener> loader;

    public RwdVdAdLoaderImpl(Activity activity,
            String adSlotId,
            RwdVdAdListener listener,
            boolean autoCache)
    {
        loader = new AdLoaderProxy<RwdVdAdLoader, RwdVdAdListener>(activity,
                adSlotId,
                listener,
                null,
                autoCache)
        {
            @Override
            public final int getAdType()
            {
                // Type 3 makes the proxy build a RwdVdAdLoader, handing autoCache to the core.
                return 3;
            }
        };
    }

    @Override
    public final void show()
    {
        loader.showRewardVideo();
    }

    @Override
    public final boolean isReady()
    {
        return loader.isRewardReady();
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
