/*
 * Static helpers: logging with a tag built from a kind letter, the process id and the current
 * thread, printed only when Config.DEBUG is set except for errors, plus the directory and
 * asset-copy helpers used by the core loader.
 */
package com.ak.torch.shell.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ak.torch.common.base.Config;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TorchLog {

    /**
     * Returns true when the path already exists, even as a plain file, or mkdirs succeeds; returns
     * false for a null or empty path.
     */
    public static boolean ensureDirectory(String dirPath) {
        if (!TextUtils.isEmpty(dirPath)) {
            File f = new File(dirPath);
            if (!f.exists())
                return f.mkdirs();
            return true;
        }
        return false;
    }

    /**
     * The returned size comes from available() before copying, the same measure needsCoreUpdate
     * compares it against. The target is deleted and recreated first; on failure the streams are
     * closed and the exception propagates.
     */
    public static int copyAssetToFile(Context context, String assetFileName, File outFile) throws IOException {
        InputStream in = null;
        FileOutputStream out = null;
        BufferedOutputStream bo = null;
        int fileSize;
        try {
            byte[] buffer;
            outFile.delete();
            outFile.createNewFile();
            in = context.getAssets().open(assetFileName);
            fileSize = in.available();
            out = new FileOutputStream(outFile, false);
            bo = new BufferedOutputStream(out);
            buffer = new byte[1024];
            int ins;
            while ((ins = in.read(buffer)) != -1) {
                bo.write(buffer, 0, ins);
            }
            bo.flush();
        } finally {
            if (bo != null) bo.close();
            if (out != null) {
                out.flush();
                out.close();
            }
            if (in != null) in.close();

        }
        return fileSize;
    }

    public static void logException(String msg, Throwable e) {
        if (Config.DEBUG)
            Log.d(buildTag("O"), msg, e);
    }

    /**
     * Always printed, whatever Config.DEBUG says.
     */
    public static void logError(String msg) {
        Log.e(buildTag("E"), msg);
    }

    public static void logMessage(String msg) {
        if (!Config.DEBUG) return;
        Log.d(buildTag("M"), msg);
    }

    public static void logDebug(String msg) {
        if (!Config.DEBUG)
            return;
        Log.d(buildTag("O"), msg);
    }

    private static String buildTag(String tag) {
        // Example: buildTag("M") in process 1234 on thread "main" with id 1 gives
        // M_TORCH_GAME_[1.2_SHELL]_[1234]_[main:1].
        return tag + "_TORCH_GAME_[1.2_SHELL]_[" + android.os.Process.myPid() + "]_[" + Thread.currentThread().getName() + ":" + Thread.currentThread().getId() + "]";
    }

}
