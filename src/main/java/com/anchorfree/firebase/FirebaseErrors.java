package com.anchorfree.firebase;

import app.res.logging.core.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FirebaseErrors {
    /**
     * Logs every check at debug level. Returns true only for a d_2 instance whose message is
     * non-null and contains the marker text.
     */
    public static final boolean isPermissionDenied(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        String message = "Check if " + it + " is " + com.google.firebase.d_2.class;
        Object[] objArr = new Object[0];
        Logger.debug(message, objArr);
        if (!(it instanceof com.google.firebase.d_2)) {
            return false;
        }
        String message2 = it.getMessage();
        return message2 != null ? StringsKt.contains$default((CharSequence) message2, (CharSequence) "[ 7: ]", false, 2, (Object) null) : false;
    }
}
