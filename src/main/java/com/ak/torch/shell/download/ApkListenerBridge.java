package com.ak.torch.shell.download;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.presenter.ApkListener;

/**
 * Handed to the core by DownloadUtils: each download event the core invokes becomes the listener's
 * call; the first param is the ad's key.
 */
public class ApkListenerBridge implements BridgeObject {

    private final ApkListener mListener;

    public ApkListenerBridge(ApkListener listener) {
        mListener = listener;
    }

    @Override
    public Object invoke(int cmd, Object... param) {
        // Read before the switch, so every cmd, even an unknown one, needs a String first entry;
        // an empty array throws.
        String key = (String) param[0];
        switch (cmd) {
            case 2003001:
                mListener.onApkDownloadStart(key);
                break;
            case 2003002:
                // Progress must come boxed as an Integer at param[1]; a null there throws on
                // unboxing.
                mListener.onApkDownloadProgress(key, (Integer) param[1]);
                break;
            case 2003003:
                mListener.onApkDownloadCompleted(key);
                break;
            case 2003004:
                mListener.onApkDownloadFailed(key);
                break;
            case 2003005:
                mListener.onApkInstalled(key);
                break;
        }
        return null;
    }
}
