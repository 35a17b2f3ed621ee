/*
 * Filters SDK log calls by a minimum Android log priority and forwards the rest to
 * android.util.Log. The level starts at Log.ASSERT, above every priority these methods check, so
 * nothing is printed until setLevel lowers it.
 */
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.util.Log;

import com.anchorfree.vpnsdk.logging.Logger;

import java.io.File;

/**
 * Sends the SDK's log lines at or above the set level to the Android log.
 */
class LogDelegate implements Logger {

    private int level = Log.ASSERT;

    LogDelegate(Context context) {
    }

    /**
     * Takes an android.util.Log priority; for example setLevel(Log.INFO) lets i and both e methods
     * through and drops d and v.
     */
    void setLevel(int level) {
        this.level = level;
    }

    /**
     * The SDK keeps no log file of its own.
     */
    File getLogFile(File cacheDir) {
        return null;
    }

    @Override
    public File archiveLogs(File archive) {
        return null;
    }

    @Override
    public void d(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg, tr);
        }
    }

    @Override
    public void i(String tag, String msg) {
        if (level <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    @Override
    public void v(String tag, String msg) {
        if (level <= Log.VERBOSE) {
            Log.v(tag, msg);
        }
    }
}
