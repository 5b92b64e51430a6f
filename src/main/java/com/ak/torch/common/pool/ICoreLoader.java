/*
 * Lets callers ask whether a core is loaded and request loading.
 */
package com.ak.torch.common.pool;

public interface ICoreLoader {
    boolean isLoad();

    void load();
}
