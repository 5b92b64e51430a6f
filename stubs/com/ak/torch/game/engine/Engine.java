/*
 * Stand-in for the ad core that the shell loads from the asset tcore.jar. The real core is an ad
 * service and is not rebuilt here: this one answers the shell's commands with plain local ad slots
 * (AdSlot) and a plain landing page (LandingPage), and fetches no ads.
 */
package com.ak.torch.game.engine;

import android.widget.FrameLayout;

import com.ak.torch.common.bridge.BridgeObject;

public class Engine implements BridgeObject {

    /**
     * The latest APK download listener the shell handed in; null clears it.
     */
    public static volatile BridgeObject apkListener;

    @Override
    public Object invoke(int cmd, Object... param) {
        switch (cmd) {
            case 2101001:
                return new AdSlot((String) param[0], (FrameLayout) param[1]);
            case 2101002:
            case 2105004:
                return new AdSlot((String) param[0], null);
            case 2002003:
                if (Integer.valueOf(100).equals(param[0])) {
                    apkListener = (BridgeObject) param[1];
                }
                return null;
            case 3102001:
                return new LandingPage((Integer) param[1]);
        }
        // 2001002 (core loaded), 2001001 (init) and any other command answer nothing.
        return null;
    }
}
