/*
 * Checks that DownloadUtils.setAPKListener stores a bridge in Engine.apkListener whose five
 * command codes each reach the matching ApkListener method with the key. It also checks that a
 * null listener clears the field.
 */
package com.ak.torch.shell.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.presenter.ApkListener;
import com.ak.torch.game.engine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {

    @Test
    public void theCoresBridgeTurnsEachDownloadEventIntoTheListenersCall() {
        Context app = RuntimeEnvironment.getApplication();
        final List<String> heard = new ArrayList<>();
        DownloadUtils.setAPKListener(app, "APP_KEY", new ApkListener() {
            @Override
            public void onApkDownloadStart(String key) {
                heard.add("start " + key);
            }

            @Override
            public void onApkDownloadProgress(String key, int progress) {
                heard.add("progress " + key + " " + progress);
            }

            @Override
            public void onApkDownloadCompleted(String key) {
                heard.add("completed " + key);
            }

            @Override
            public void onApkDownloadFailed(String key) {
                heard.add("failed " + key);
            }

            @Override
            public void onApkInstalled(String key) {
                heard.add("installed " + key);
            }
        });
        // The codes 2003001 to 2003005 are the cases ApkListenerBridge switches on, and the
        // expected list follows its mapping.
        BridgeObject bridge = Engine.apkListener;
        bridge.invoke(2003001, "ad");
        // The progress call carries a second param, which ApkListenerBridge reads as an Integer;
        // 40 autoboxes to that.
        bridge.invoke(2003002, "ad", 40);
        bridge.invoke(2003003, "ad");
        bridge.invoke(2003004, "ad");
        bridge.invoke(2003005, "ad");
        assertEquals(List.of("start ad", "progress ad 40", "completed ad", "failed ad", "installed ad"), heard);

        // Passing null is expected to leave no bridge behind, rather than one wrapping a null
        // listener.
        DownloadUtils.setAPKListener(app, "APP_KEY", null);
        assertNull(Engine.apkListener);
    }
}
