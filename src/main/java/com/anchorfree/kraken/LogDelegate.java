/*
 * Log sink with one method per level: each takes a tag and a message, and one error variant also
 * takes a Throwable.
 */
package com.anchorfree.kraken;

/**
 * Receives the SDK's log lines.
 */
public interface LogDelegate {

    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void i(String tag, String msg);

    void v(String tag, String msg);
}
