/*
 * Prepares the core jar and loads it through a DexClassLoader, returning a CoreObject that wraps
 * an instance of the Engine class. getCoreBridge sets up version-specific directories under the
 * app's files directory and takes a file lock shared across processes. needsCoreUpdate then
 * decides whether an existing finalcore.jar can be kept, with a pending newcore.jar taking its
 * place, or must be deleted. When no jar is left, the bundled tcore.jar asset is copied and its
 * size saved in SharedPreferences so later runs can spot a changed asset. The static fields are
 * set by the first call and guarded by a lock on CoreObject.class.
 */
package com.ak.torch.shell.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.shell.util.FileLocker;
import com.ak.torch.shell.util.TorchLog;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class CoreBridgeLoader {

    /**
     * Both paths end with a separator, so file names are appended directly.
     */
    private static String coreDir, optDir;// core和优化的目录
    private static File finalJar;
    private static CoreObject coreBridge; // 已加载的core
    private static Context hostContext, appContext;

    /**
     * coreDir must already be set; a failed createNewFile is only printed, and FileLocker then
     * opens the path itself.
     */
    private static FileLocker createLocker() {
        File locker = new File(coreDir + "locker");
        if (!locker.exists()) {
            try {
                locker.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new FileLocker(locker.getAbsolutePath());
    }

    public static CoreObject getCoreBridge(Context context) {
        // This lock covers threads in one process; the file lock below covers other processes.
        // Once a bridge is cached it is returned whatever context is passed, while a failed
        // attempt leaves it null so the next call tries again.
        synchronized (CoreObject.class) {
            if (coreBridge != null) {
                return coreBridge;
            }
            hostContext = context;
            appContext = context.getApplicationContext();
            final SharedPreferences.Editor editor = appContext.getSharedPreferences("torch_game_sdk_config", Context.MODE_PRIVATE).edit();
            editor.putString("sdkv", "1.2");
            editor.apply();
            try {
                coreDir = appContext.getFilesDir().getAbsolutePath() + File.separator + "torch_game/core/1.2" + File.separator;
                optDir = appContext.getFilesDir().getAbsolutePath() + File.separator + "torch_game/opt/1.2" + File.separator;
                TorchLog.ensureDirectory(coreDir);
                TorchLog.ensureDirectory(optDir);
                finalJar = new File(coreDir + "finalcore.jar");
            } catch (Throwable e) {
                e.printStackTrace();
                TorchLog.logException("getCoreBridge initFiles Err", e);
                return null;
            }
            FileLocker locker = createLocker();
            // Waits up to 15 s in 50 ms steps for another process working in the same directory;
            // on timeout the call returns null.
            if (!locker.tryLockWait(15000L, 50L)) {
                TorchLog.logDebug("getCoreBridge tryLockTimeWait Err");
                return null;
            }
            File newCoreJar = new File(coreDir + "newcore.jar");
            boolean suc = false;
            // If the stored size still matches the asset and the switch is off, a waiting
            // newcore.jar replaces finalcore.jar; otherwise finalcore.jar is deleted, and if that
            // delete fails nothing is loaded.
            if (!needsCoreUpdate()) {
                if (newCoreJar.exists()) {
                    newCoreJar.renameTo(finalJar);
                }
                suc = true;
            } else {
                if (deleteFinalJar()) {
                    suc = true;
                }
            }
            if (suc) {
                // Example: on first run the stored size is 0, so needsCoreUpdate is true,
                // deleteFinalJar finds no file and returns true, and the asset is copied here with
                // its size saved.
                if (!finalJar.exists()) {
                    try {
                        final int coreSize = TorchLog.copyAssetToFile(hostContext, "tcore.jar", finalJar);
                        saveLoadedCoreSize(coreSize);
                    } catch (IOException e) {
                        e.printStackTrace();
                        TorchLog.logException("defJarToFinalJar Exception", e);
                    }
                }
                // suc now reflects whether a jar is really present, so an IOException during the
                // copy leaves it false.
                suc = finalJar.exists();
            }
            if (suc) {
                try {
                    // optDir receives the optimized dex output; the host class loader is the
                    // parent, so BridgeObject resolves to the host's class and the cast below can
                    // match.
                    DexClassLoader dexClassLoader = new DexClassLoader(finalJar.getAbsolutePath(), optDir, null,
                            hostContext.getClassLoader());
                    BridgeObject bridge = (BridgeObject) dexClassLoader.loadClass("com.ak.torch.game.engine.Engine").newInstance();
                    coreBridge = new CoreObject(bridge);
                    TorchLog.logMessage("getCoreBridge suc");
                } catch (final Throwable err) {
                    err.printStackTrace();
                    TorchLog.logException("getCoreBridge loadBridge Err", err);
                    // Deleting the jar and zeroing the stored size makes the next attempt copy a
                    // fresh jar from the assets.
                    deleteFinalJar();
                }
            }
            // Reached on success and on load failure alike, so the lock is freed for other
            // processes.
            locker.release();
            return coreBridge;
        }
    }

    private static void saveLoadedCoreSize(final int coreSize) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences("torch_game_sdk_config", Context.MODE_PRIVATE).edit();
        editor.putInt("loadeddefaultcoresize_1.2", coreSize);
        editor.apply();
    }

    /**
     * Example: a stored size of 0 gives true; a stored 5000 against an asset reporting 5200 gives
     * true; equal sizes return the default_core_switch flag, false when unset. Any exception also
     * gives true.
     */
    private static boolean needsCoreUpdate() {
        try {
            final SharedPreferences sharedPreferences = appContext.getSharedPreferences("torch_game_sdk_config", Context.MODE_PRIVATE);
            int loadedCoreSize = sharedPreferences.getInt("loadeddefaultcoresize_1.2", 0);
            if (loadedCoreSize == 0) {
                return true;
            }
            try (InputStream core = hostContext.getAssets().open("tcore.jar")) {
                if (loadedCoreSize != core.available()) {
                    return true;
                }
            }
            return sharedPreferences.getBoolean("default_core_switch", false);
        } catch (Throwable e) {
            e.printStackTrace();
            TorchLog.logException("findFinalJar getDefaultCoreSize Err", e);
            return true;
        }
    }

    /**
     * The size is reset before deleting, so even a failed delete makes the next needsCoreUpdate
     * return true; false is returned only when an existing file cannot be deleted.
     */
    private static boolean deleteFinalJar() {
        saveLoadedCoreSize(0);
        if (finalJar.exists()) {
            return finalJar.delete();
        }
        return true;
    }

}
