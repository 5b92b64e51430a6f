/*
 * Public banner entry point that takes an activity, slot id, listener and FrameLayout. Each
 * overridden call goes to an AdLoaderProxy of type 1, which builds the real BannerAdLoader on the
 * first load. It extends BannerAdLoader for its method set, and it overrides the public calls so
 * they do not use its own bridge object.
 */
package com.ak.torch.shell.loader.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ak.torch.game.common.cons.BannerAnimation;
import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.shell.loader.AdLoaderProxy;

/**
 * 横幅广告
 */
public final class BannerAdProxy extends BannerAdLoader {

    private final AdLoaderProxy<BannerAdLoader, BannerAdListener> loader;

    public BannerAdProxy(Activity activity,
            String adSlotId,
            BannerAdListener listener,
            FrameLayout container)
    {
        loader = new AdLoaderProxy<BannerAdLoader, BannerAdListener>(activity,
                adSlotId,
                listener,
                container)
        {
            // Type 1 makes the proxy pass the container and build a banner loader.
            public final int getAdType()
            {
                return 1;
            }
        };
    }


    @Override
    public final void selectAnimation(BannerAnimation animation) {
        // Before the first load the animation is stored. After it, the animation goes straight to
        // the loader.
        loader.setBannerAnimation(animation);
    }

    @Override
    public final void destroy()
    {
        loader.destroy();
    }

    @Override
    public final String getKey()
    {
        // Null until loadAds has created the loader.
        return loader.getKey();
    }

    @Override
    public final void loadAds()
    {
        loader.loadAds();
    }
}
