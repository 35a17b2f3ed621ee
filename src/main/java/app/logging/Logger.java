/*
 * Static logging facade: every static call goes to a single forwarding tree that loops over the
 * array of registered trees and hands each one the same arguments. The array starts empty, so log
 * calls are dropped until package code assigns a non-empty array. tag sets a per-thread tag on
 * each registered tree and returns the forwarding tree, so it is meant to be followed by one of
 * its log calls. Because the registry is replaced as a whole array rather than edited, a loop
 * already running keeps iterating the array it read.
 */
package app.logging;

import java.util.ArrayList;

/**
 * Facade that dispatches every log call to all registered {@link LogTree}s.
 * <p>Not inheritable</p>
 */
public final class Logger {

    static final LogSink noOpSink = new LogSink() {
    };

    static {
        new ArrayList<>();
    }

    /**
     * A shared empty array, so loops over trees run zero times instead of failing on null before
     * any tree is added.
     */
    private static final LogTree[] EMPTY_TREES = new LogTree[0];

    /**
     * Currently registered log trees.
     */
    static volatile LogTree[] trees = EMPTY_TREES;

    /**
     * Forwards each call to every registered {@link LogTree}.
     */
    private static final LogTree forest = new LogTree() {
        @Override
        public void verbose(final String message, Object... args) {
            for (LogTree tree : trees) {
                tree.verbose(message, args);
            }
        }

        @Override
        public void verbose(Throwable t) {
            for (LogTree tree : trees) {
                tree.verbose(t);
            }
        }

        @Override
        public void verbose(Throwable t, String message, Object... args) {
            for (LogTree tree : trees) {
                tree.verbose(t, message, args);
            }
        }

        @Override
        public void debug(String message, Object... args) {
            for (LogTree tree : trees) {
                tree.debug(message, args);
            }
        }

        @Override
        public void debug(Throwable t) {
            for (LogTree tree : trees) {
                tree.debug(t);
            }
        }

        @Override
        public void debug(Throwable t, String message, Object... args) {
            for (LogTree tree : trees) {
                tree.debug(t, message, args);
            }
        }

        @Override
        public void info(String message, Object... args) {
            for (LogTree tree : trees) {
                tree.info(message, args);
            }
        }

        @Override
        public void info(Throwable t, String message, Object... args) {
            for (LogTree tree : trees) {
                tree.info(t, message, args);
            }
        }

        @Override
        public void warn(String message, Object... args) {
            for (LogTree tree : trees) {
                tree.warn(message, args);
            }
        }

        @Override
        public void error(String message, Object... args) {
            for (LogTree tree : trees) {
                tree.error(message, args);
            }
        }
    };

    /**
     * Only trees registered at the moment of the call get the tag, and only for the calling
     * thread, since the tag is a ThreadLocal; a tree added later sees no tag.
     */
    public static LogTree tag(final String tag) {
        for (LogTree tree : trees) {
            tree.tag.set(tag);
        }
        return forest;
    }

    public static void verbose(final String message, Object... args) {
        forest.verbose(message, args);
    }

    public static void verbose(Throwable t) {
        forest.verbose(t);
    }

    public static void verbose(Throwable t, String message, Object... args) {
        forest.verbose(t, message, args);
    }

    public static void debug(String message, Object... args) {
        forest.debug(message, args);
    }

    public static void debug(Throwable t) {
        forest.debug(t);
    }

    public static void debug(Throwable t, String message, Object... args) {
        forest.debug(t, message, args);
    }

    public static void info(String message, Object... args) {
        forest.info(message, args);
    }

    public static void info(Throwable t, String message, Object... args) {
        forest.info(t, message, args);
    }

    public static void warn(String message, Object... args) {
        forest.warn(message, args);
    }

    public static void error(String message, Object... args) {
        forest.error(message, args);
    }


    /**
     * Base class for log trees that receive the dispatched log calls.
     */
    public static abstract class LogTree {

        /**
         * Set by tag on the calling thread and read by the tree on that same thread, so threads
         * logging at the same time do not overwrite each other's tags.
         */
        final ThreadLocal<String> tag = new ThreadLocal<>();

        public abstract void verbose(Throwable t, String message, Object... args);

        public abstract void verbose(String message, Object... args);

        public abstract void verbose(Throwable t);

        public abstract void debug(String message, Object... args);

        public abstract void debug(Throwable t);

        public abstract void debug(Throwable t, String message, Object... args);

        public abstract void info(String message, Object... args);

        public abstract void info(Throwable t, String message, Object... args);

        public abstract void warn(String message, Object... args);

        public abstract void error(String message, Object... args);

    }

    /**
     * Declares no methods, so the no-op sink above is just an anonymous empty instance.
     */
    public interface LogSink {
    }

}
