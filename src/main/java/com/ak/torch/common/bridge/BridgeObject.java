package com.ak.torch.common.bridge;

/**
 * Shell and core talk through numeric commands.
 */
public interface BridgeObject {
    /**
     * What param holds, and how many entries, depends on cmd; receivers cast each entry.
     */
    Object invoke(int cmd, Object... param);
}
