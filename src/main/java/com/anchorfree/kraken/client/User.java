/*
 * Pairs a user status with an optional token and forwards the login, anonymity and elite checks to
 * that status. The Builder starts with a default status, which is anonymous with an empty login,
 * and with a null token, so calling build without any setters gives an anonymous user.
 */
package com.anchorfree.kraken.client;

public class User {

    private final UserStatus userStatus;
    private final String token;

    private User(Builder builder) {
        userStatus = builder.userStatus;
        token = builder.token;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        User user = (User) o;

        if (!userStatus.equals(user.userStatus)) {
            return false;
        }
        // The token may be null, and two users with null tokens and equal statuses are equal.
        return token != null ? token.equals(user.token) : user.token == null;
    }

    public String getToken() {
        return token;
    }

    /**
     * Reads through to the status, so a status set to null through the builder makes this method
     * and the other delegating methods throw NullPointerException.
     */
    public String getUserLogin() {
        return userStatus.getLogin();
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    @Override
    public int hashCode() {
        int result = userStatus.hashCode();
        // A null token contributes 0, which matches the null handling in equals.
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }

    public boolean isAnonymous() {
        return userStatus.isAnonymous();
    }

    public boolean isElite() {
        return userStatus.isElite();
    }

    @Override
    public String toString() {
        return "User{" +
                "userStatus=" + userStatus +
                ", token='" + token + '\'' +
                '}';
    }

    public static final class Builder {
        private UserStatus userStatus;
        private String token;

        public Builder() {
            userStatus = UserStatus.newBuilder().build();
            token = null;
        }

        public User build() {
            return new User(this);
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder userStatus(UserStatus userStatus) {
            this.userStatus = userStatus;
            return this;
        }
    }
}
