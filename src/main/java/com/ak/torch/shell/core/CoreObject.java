/*
 * Wraps a BridgeObject through BridgeObjectProxy; the package-private constructor keeps creation
 * inside this package.
 */
package com.ak.torch.shell.core;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.bridge.BridgeObjectProxy;

/**
 * The loaded core.
 */
public final class CoreObject extends BridgeObjectProxy {

    CoreObject(BridgeObject bridge) {
        super(bridge);
    }
}
