/*
 * Formats a message once, writes it to the app's tagged logger, then passes it to a delegate if
 * one is set. The delegate is a single static field that every instance shares. create, getLogger
 * and forClass each build a new instance, with no caching.
 */
package com.anchorfree.vpnsdk.utils;

import com.anchorfree.vpnsdk.logging.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A tagged logger of the VPN SDK: each line goes to app.logging.Logger under the tag, and to the
 * delegate set with setDelegate, if any.
 */
public class SdkLogger {

    /**
     * Volatile so that a delegate set on one thread is seen by logging calls on other threads.
     * Each method copies it to a local before the null check, so it cannot change between the
     * check and the call.
     */
    private static volatile Logger delegate;
    private final String tag;

    private SdkLogger(String tag) {
        this.tag = tag;
    }

    public static SdkLogger create(String tag) {
        return new SdkLogger(tag);
    }

    public static SdkLogger getLogger(String tag) {
        return create(tag);
    }

    public static SdkLogger forClass(Class<?> cls) {
        return create(cls.getSimpleName());
    }

    public static void setDelegate(Logger logger) {
        delegate = logger;
    }

    public void debug(String format, Object... args) {
        String msg = format(format, args);
        app.logging.Logger.tag(tag).debug(msg);
        Logger d = delegate;
        if (d != null) {
            d.d(tag, msg);
        }
    }

    /**
     * Passes no arguments, so the message is logged exactly as given and a percent sign in it is
     * never parsed as a format.
     */
    public void log(String msg) {
        debug(msg);
    }

    public void info(String format, Object... args) {
        String msg = format(format, args);
        app.logging.Logger.tag(tag).info(msg);
        Logger d = delegate;
        if (d != null) {
            d.i(tag, msg);
        }
    }

    public void warn(String format, Object... args) {
        String msg = format(format, args);
        app.logging.Logger.tag(tag).warn(msg);
        Logger d = delegate;
        if (d != null) {
            d.i(tag, msg);
        }
    }

    public void warning(String format, Object... args) {
        warn(format, args);
    }

    public void error(String format, Object... args) {
        String msg = format(format, args);
        app.logging.Logger.tag(tag).error(msg);
        Logger d = delegate;
        if (d != null) {
            d.e(tag, msg);
        }
    }

    public void error(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        // The stack trace is passed as an argument rather than as the format, so percent signs in
        // it cannot break String.format.
        error("%s", writer.toString());
    }

    private static String format(String format, Object... args) {
        // With no arguments the format is returned as it is, and a null becomes "null". With
        // arguments, a format that does not match them makes String.format throw an
        // IllegalFormatException.
        return args.length == 0 ? String.valueOf(format) : String.format(format, args);
    }
}
