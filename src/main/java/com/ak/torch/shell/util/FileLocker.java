/*
 * Wraps an exclusive lock on a file channel so that separate processes do not change the same
 * files at the same time. The constructor opens the file for writing, which truncates it, and
 * tryLockWait polls for the lock. release drops the lock and closes the channel and the stream.
 * Errors during construction are only logged, and tryLockWait then returns false.
 */
package com.ak.torch.shell.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class FileLocker {

    private FileLock fileLock;
    private FileChannel fileChannel;
    private FileOutputStream fileStream;

    public FileLocker(String file) {
        try {
            fileStream = new FileOutputStream(file);
            fileChannel = fileStream.getChannel();
            if (fileChannel == null) {
                TorchLog.logDebug("channel is null");
            }
        } catch (Throwable e) {
            TorchLog.logException(e.getMessage(), e);
        }
    }

    /**
     * Each step is skipped when its object is null, and a failure in one step does not stop the
     * others.
     */
    public final synchronized void release() {
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (Throwable e) {
                TorchLog.logException(e.getMessage(), e);
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (Throwable e) {
                TorchLog.logException(e.getMessage(), e);
            }
        }
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (Throwable e) {
                TorchLog.logException(e.getMessage(), e);
            }
        }
    }

    /**
     * tryLock returns null while another process holds the lock, and an IOException counts as a
     * failed attempt. Example: a timeout of 15000 and an interval of 50 allow at most 300
     * attempts; an interrupt during sleep is caught and gives false.
     */
    public final synchronized boolean tryLockWait(long timeout, long interval) {
        int waited = 0;
        if (fileChannel == null) {
            TorchLog.logDebug("try lock time wait file channel null");
            return false;
        }
        try {
            while (waited < timeout) {
                try {
                    fileLock = fileChannel.tryLock();
                } catch (IOException ignored) {
                }
                if (fileLock != null) {
                    TorchLog.logDebug("lock suc: " + waited + "/" + timeout);
                    return true;
                }
                Thread.sleep(interval);
                waited += interval;
            }
        } catch (Throwable e) {
            TorchLog.logException("try lock time wait err", e);
        }
        return false;
    }
}
