package app.auth.login;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * A whole email address, and the part before the "@" alone (an address with its domain missing).
 */
final class EmailPatterns {
    private static final Pattern LOCAL_PART = Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}");

    static Pattern emailPattern() {
        return Patterns.EMAIL_ADDRESS;
    }

    static Pattern localPartPattern() {
        return LOCAL_PART;
    }
}
