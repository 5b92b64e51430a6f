/*
 * Forwards a download listener to the core that is found for a key: the caller's ApkListener is
 * wrapped in a bridge and passed with a fixed invoke code.
 */
package com.ak.torch.shell.download;

import android.content.Context;

import com.ak.torch.common.presenter.ApkListener;
import com.ak.torch.shell.core.CoreLoader;
import com.ak.torch.shell.core.CoreObject;

public class DownloadUtils {

    /**
     * Any failure in finding or calling the core is printed and gives null, so callers see no
     * error.
     */
    private static Object invokeCore(Context context, String key, Object... data)
    {
        try {
            CoreObject coreObject = CoreLoader.getInstance().getCoreForKey(context, key);
            if (coreObject != null) {
                return coreObject.invoke(2002003, data);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置下载监听
     *
     * @param key
     * @param listener
     */
    public static void setAPKListener(Context context, String key, ApkListener listener) {
        ApkListenerBridge bridge = null;
        if (null != listener) {
            bridge = new ApkListenerBridge(listener);
        }
        // The data array is [100, bridge]. A null listener sends a null bridge in the same call.
        invokeCore(context, key,100, bridge);
    }
}
