/*
 * Static helper returning the empty string; the class cannot be instantiated from outside.
 */
package app.carrier;

public final class DefaultStrings {
    static {
        new DefaultStrings();
    }

    private DefaultStrings() {
    }

    public static final String emptyString() {
        return "";
    }
}
