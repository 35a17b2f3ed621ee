package com.anchorfree.firebase;

import java.io.IOException;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0004\u0005\u0006\u0007\bB\u0013\b\u0002\u0012\n\b\u0002\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004\u0082\u0001\u0004\t\n\u000b\f\u00a8\u0006\r", d2 = {"Lcom/anchorfree/firebase/AuthException;",
        "Ljava/io/IOException;", "t", "", "(Ljava/lang/Throwable;)V", "AuthNetworkException",
        "InvalidUserCredentialsException", "UnknownException", "UserIsNotSetUpException",
        "Lcom/anchorfree/firebase/AuthException$UnknownException;",
        "Lcom/anchorfree/firebase/AuthException$AuthNetworkException;",
        "Lcom/anchorfree/firebase/AuthException$UserIsNotSetUpException;",
        "Lcom/anchorfree/firebase/AuthException$InvalidUserCredentialsException;", "firebase_release"}, k = 1, mv = {1,
        1, 15})
public abstract class AuthException extends IOException {

    private AuthException(Throwable t) {
        super(t);
    }

    public AuthException(Throwable t, DefaultConstructorMarker marker) {
        this(t);
    }

    public static final class UnknownException extends AuthException {

        public UnknownException(Throwable t) {
            super(t, null);
        }
    }

    public static final class AuthNetworkException extends AuthException {

        public AuthNetworkException(Throwable t) {
            super(t, null);
        }
    }

    public static final class UserIsNotSetUpException extends AuthException {

        public UserIsNotSetUpException(Throwable t) {
            super(t, null);
        }

        // bit 0 of the mask means the cause is left out
        public UserIsNotSetUpException(Throwable t, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : t);
        }
    }

    public static final class InvalidUserCredentialsException extends AuthException {

        public InvalidUserCredentialsException(Throwable t) {
            super(t, null);
        }
    }
}
