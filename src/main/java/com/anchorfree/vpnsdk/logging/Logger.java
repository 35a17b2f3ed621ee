package com.anchorfree.vpnsdk.logging;

import java.io.File;

/**
 * Where the SDK's log lines go besides the app log; see SdkLogger.setDelegate.
 */
public interface Logger {

    File archiveLogs(File archive);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void i(String tag, String msg);

    void v(String tag, String msg);
}
