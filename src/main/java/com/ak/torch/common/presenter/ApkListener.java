/*
 * Download and install callbacks for an ad's APK, each naming the ad by its key.
 */
package com.ak.torch.common.presenter;

/**
 * 广告 APK 下载监听
 */
public interface ApkListener {
    void onApkDownloadStart(String key);

    void onApkDownloadProgress(String key, int progress);

    void onApkDownloadCompleted(String key);

    void onApkDownloadFailed(String key);

    void onApkInstalled(String key);
}
