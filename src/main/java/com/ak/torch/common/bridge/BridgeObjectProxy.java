package com.ak.torch.common.bridge;

/**
 * Use for an second chance check when a default value need to instead of a null param
 */
public class BridgeObjectProxy implements BridgeObject {

    private BridgeObject mBridgeObject;

    public BridgeObjectProxy() {
    }

    public BridgeObjectProxy(BridgeObject bridgeObject) {
        mBridgeObject = bridgeObject;
    }

    /**
     * Returns defaultValue only when param is null; the cast is unchecked and fails at the caller
     * on a type mismatch.
     */
    public static <T> T check(Object param, Object defaultValue) {
        if (param == null) {
            return (T) defaultValue;
        }
        return (T) param;
    }

    public static BridgeObjectProxy create(BridgeObject bridgeObject) {
        return new BridgeObjectProxy(bridgeObject);
    }

    @Override
    public Object invoke(int cmd, Object... param) {
        // Throws NullPointerException if built with the no-argument constructor.
        return mBridgeObject.invoke(cmd, param);
    }
}
