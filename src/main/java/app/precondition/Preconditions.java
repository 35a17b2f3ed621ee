/*
 * Null checks and null-safe equality; the requireNotNull variants return their argument so they
 * can be used inline.
 */
package app.precondition;

public final class Preconditions {

    public static <T> T identity(T obj) {
        return obj;
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean equal(Object a, Object b) {
        // True when both are null or a.equals(b) holds; a null a with a non-null b gives false.
        return a == b || (a != null && a.equals(b));
    }

    public static <T> T requireNotNull(T obj) {
        // With no message, a null argument throws NullPointerException whose message is null.
        requireNotNull(obj, null);
        return obj;
    }

    public static <T> T requireNotNull(T obj, String message) {
        checkNotNull(obj, message);
        return obj;
    }
}
