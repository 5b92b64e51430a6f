package com.ak.torch.common.base;

import android.content.Context;

/**
 * SDK settings set by TorchAd.initSdk and CoreLoader.getCoreForKey.
 */
public class Config {
    /**
     * getCoreForKey overwrites it; an initSdk call it refuses leaves it unchanged.
     */
    public static String APPKEY;
    public static boolean DEBUG;
    public static boolean ADTEST;
    public static Context CONTEXT;
}
