/*
 * Records the outcome of a login as a user id, a user and an error, any of which may be null.
 * isSuccess needs both the id and the user and no error, while hasError looks only at the error. A
 * state with no fields set is therefore neither a success nor a failure. The no-argument
 * constructor passes mask 7, which sets all three bits, so all three fields become null.
 */
package app.login;

import com.anchorfree.kraken.client.User;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginState {
    private String userId;
    private User user;
    private Throwable error;

    public LoginState() {
        this(null, null, null, 7, null);
    }

    public LoginState(String userId, User user, Throwable error) {
        this.userId = userId;
        this.user = user;
        this.error = error;
    }

    // Each set bit of mask replaces the matching argument with null
    public LoginState(String userId, User user, Throwable error, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : userId,
                (mask & 2) != 0 ? null : user,
                (mask & 4) != 0 ? null : error);
    }

    public final String getUserId() {
        return this.userId;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final User getUser() {
        return this.user;
    }

    public final boolean hasError() {
        boolean result;
        if (this.error != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean isSuccess() {
        boolean result;
        // A state holding only a user id fails this check but also has no error, so callers must
        // handle a third, unfinished outcome.
        if (this.userId != null && this.user != null && this.error == null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
