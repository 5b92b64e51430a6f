/*
 * Delays creating a core ad loader until it is first needed. If loadAds or showRewardVideo runs
 * before a loader exists, it queues background work that gets the core, builds the loader for the
 * type getAdType returns, and then runs a callback that sets the listener and loads or shows. Once
 * a loader exists, these calls go straight to it. The loader and the destroyed flag are shared
 * between caller threads and that background work. Creation runs synchronized, and destroy marks
 * the proxy so that a later loader is destroyed and no callback runs. Failures reach
 * onAdLoadFailed on the main thread.
 */
package com.ak.torch.shell.loader;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ak.threadpool.DefaultExecutorManager;
import com.ak.threadpool.kernel.PriorityRunnable;
import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.pool.TorchExecutorManager;
import com.ak.torch.game.common.cons.BannerAnimation;
import com.ak.torch.game.common.listeners.AdListener;
import com.ak.torch.shell.core.CoreObject;
import com.ak.torch.shell.core.CoreLoader;
import com.ak.torch.shell.loader.banner.BannerAdLoader;
import com.ak.torch.shell.loader.interstital.InterstitialAdLoader;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;

public abstract class AdLoaderProxy<T extends AdLoader<R>, R extends AdListener>
{
    /**
     * Null until the background task creates it. Volatile, so caller threads see the value set on
     * the background thread.
     */
    private volatile T loader;
    private R listener;

    private String adSlotId;
    private Context context;
    private ViewGroup container;

    /**
     * Held only while no banner loader exists, and applied by loadAds' callback once one is made.
     */
    private BannerAnimation bannerAnimation;

    private final boolean playSound;

    private volatile boolean destroyed = false;

    public AdLoaderProxy(Context context,
            String adSlotId,
            R listener,
            ViewGroup container)
    {
        this(context, adSlotId, listener, container,
                true);
    }

    public AdLoaderProxy(Context context,
            String adSlotId,
            R listener,
            ViewGroup container,
            boolean playSound)
    {
        this.context = context;
        this.adSlotId = adSlotId;
        this.listener = listener;
        this.container = container;
        this.playSound = playSound;
    }

    private void notifyLoadFailed(final String message)
    {
        // Posted to the main thread, so the listener always hears failures there, with code 0 and
        // the given message.
        DefaultExecutorManager.getInstance().forMain(new Runnable()
        {
            public void run()
            {
                if (listener != null) {
                    listener.onAdLoadFailed(0, message);
                }
            }
        });
    }

    // 创建内核 Loader，成功且未销毁时执行回调
    private synchronized void createLoaderAndRun(LoaderCallback... callbacks)
    {
        try {
            CoreObject core = CoreLoader.getInstance().getCore(context);
            if (core == null) {
                notifyLoadFailed("未与内核建立连接");
                return;
            }

            // Only the first task creates a loader. Because the method is synchronized, two early
            // loadAds calls build one loader and the second task reuses it.
            if (loader == null) {
                // Types 1, 2 and 3 pick banner, interstitial and reward video. Any other value
                // leaves loader null and is reported below. The casts need context to be an
                // Activity, and for banners container to be a FrameLayout.
                switch (getAdType()) {
                    case 1:
                        loader = (T) new BannerAdLoader((BridgeObject) core.invoke(2101001,
                                adSlotId, (FrameLayout) container, (Activity) context));
                        break;
                    case 2:
                        loader = (T) new InterstitialAdLoader((BridgeObject) core.invoke(2101002,
                                adSlotId, (Activity) context));
                        break;
                    case 3:
                        loader = (T) new RwdVdAdLoader((BridgeObject) core.invoke(2105004,
                                adSlotId, (Activity) context, playSound));
                        break;
                }
                // A loader made after destroy() is destroyed at once.
                if (destroyed && loader != null) {
                    loader.destroy();
                }
            }

            if (loader == null) {
                notifyLoadFailed("内核Loader创建失败");
                return;
            }

            // Once destroyed, no callback runs, so no listener is set and nothing loads or shows.
            if (!destroyed && callbacks != null) {
                for (LoaderCallback callback : callbacks) {
                    callback.onLoaderReady();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();

            // Any thrown error, such as a failed cast, is reported with the same message as a
            // missing core.
            notifyLoadFailed("未与内核建立连接");
        }
    }

    public final void loadAds()
    {
        // Runs on the caller thread with no listener or animation step, since the creating
        // callback already did those.
        if (loader != null) {
            loader.loadAds();
        } else {
            TorchExecutorManager.getInstance().forBackground(new PriorityRunnable("load_ads_proxy",
                    99)
            {
                public void run()
                {
                    createLoaderAndRun(new LoaderCallback()
                    {
                        public void onLoaderReady()
                        {
                            // Order: listener first, then the stored animation for banners, then
                            // the load.
                            loader.setAdLoaderListener(listener);

                            if (loader instanceof BannerAdLoader) {
                                ((BannerAdLoader) loader).selectAnimation(bannerAnimation);
                            }

                            loader.loadAds();
                        }
                    });
                }
            });
        }
    }

    public final void setBannerAnimation(BannerAnimation animation)
    {
        // Does nothing for non-banner types. Before a loader exists, the animation is only stored,
        // and a later call before creation replaces it.
        if (getAdType() == 1) {
            if (loader != null) {
                ((BannerAdLoader) loader).selectAnimation(animation);
            } else {
                this.bannerAnimation = animation;
            }
        }
    }

    public abstract int getAdType();

    public final String getKey()
    {
        // Null until a loader exists.
        return loader != null ? loader.getKey() : null;
    }

    public final void showRewardVideo()
    {
        // Only type 3 (reward video) can show. Other types ignore the call.
        if (getAdType() == 3) {
            if (loader != null) {
                ((RwdVdAdLoader) loader).show();
            } else {
                TorchExecutorManager.getInstance().forBackground(new PriorityRunnable("pre_load_proxy",
                        99)
                {
                    public void run()
                    {
                        createLoaderAndRun(new LoaderCallback()
                        {
                            public void onLoaderReady()
                            {
                                // This path sets the listener and shows without a separate load
                                // call.
                                loader.setAdLoaderListener(listener);

                                ((RwdVdAdLoader) loader).show();
                            }
                        });
                    }
                });
            }
        }
    }

    public final boolean isRewardReady()
    {
        // False while no loader exists.
        return loader != null && ((RwdVdAdLoader) loader).isReady();
    }

    public final void destroy()
    {
        // Guarded, so repeated calls destroy at most once. If the loader is made after this,
        // createLoaderAndRun sees the flag and destroys it there.
        if (!destroyed) {
            destroyed = true;

            if (loader != null) {
                loader.destroy();
            }
        }
    }

    /**
     * Work run by createLoaderAndRun only after a loader exists and the proxy is not destroyed.
     */
    interface LoaderCallback
    {
        void onLoaderReady();
    }
}
