package com.anchorfree.firebase;

import app.logging.Logger;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FirebaseErrors {
    /**
     * Logs every check at debug level. Returns true only for a FirebaseException whose message is
     * non-null and contains the marker text.
     */
    public static final boolean isPermissionDenied(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        String message = "Check if " + it + " is " + FirebaseException.class;
        Logger.debug(message);
        if (!(it instanceof FirebaseException)) {
            return false;
        }
        String errorMessage = it.getMessage();
        return errorMessage != null ? StringsKt.contains(errorMessage, "[ 7: ]", false) : false;
    }

    /**
     * The AuthException kind the login screen shows for a Firebase sign-in failure: a user that a
     * project does not know, blocks or denies is not set up there.
     */
    public static final Throwable toAuthException(Throwable it) {
        if (it instanceof FirebaseAuthInvalidCredentialsException) {
            return new AuthException.InvalidUserCredentialsException(it);
        } else if (it instanceof FirebaseNetworkException) {
            return new AuthException.AuthNetworkException(it);
        } else if (it instanceof FirebaseAuthInvalidUserException || it instanceof FirebaseTooManyRequestsException
                || isPermissionDenied(it)) {
            return new AuthException.UserIsNotSetUpException(it);
        } else if (it instanceof FirebaseException) {
            return new AuthException.UnknownException(it);
        }
        return it;
    }
}
