/*
 * Immutable holder for the three strings a Firebase app needs (API key, app id and database URL),
 * with field-by-field equality, a matching hash and a readable toString.
 */
package com.anchorfree.firebase;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAppCreds {
    private final String apiKey;
    private final String appId;
    private final String dbUrl;

    public FirebaseAppCreds(String apiKey, String appId, String dbUrl) {
        // Each argument must be non-null; a null throws at construction, so the getters never
        // return null.
        Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        Intrinsics.checkParameterIsNotNull(dbUrl, "dbUrl");
        this.apiKey = apiKey;
        this.appId = appId;
        this.dbUrl = dbUrl;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getDbUrl() {
        return this.dbUrl;
    }

    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof FirebaseAppCreds) {
                FirebaseAppCreds firebaseAppCreds = (FirebaseAppCreds) obj;
                // Two instances are equal only when all three strings match; Intrinsics.areEqual
                // also treats two nulls as equal.
                if (Intrinsics.areEqual(this.apiKey, firebaseAppCreds.apiKey) && Intrinsics.areEqual(this.appId, firebaseAppCreds.appId) && Intrinsics.areEqual(this.dbUrl, firebaseAppCreds.dbUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String apiKey = this.apiKey;
        int dbUrlHash = 0;
        // Combines the field hashes as (a*31 + b)*31 + c, so hashes 1, 2 and 3 give 1026; a null
        // field counts as 0.
        int hashCode = (apiKey != null ? apiKey.hashCode() : 0) * 31;
        String appId = this.appId;
        int hashCode2 = (hashCode + (appId != null ? appId.hashCode() : 0)) * 31;
        String dbUrl = this.dbUrl;
        if (dbUrl != null) {
            dbUrlHash = dbUrl.hashCode();
        }
        return hashCode2 + dbUrlHash;
    }

    public String toString() {
        return "FirebaseAppCreds(apiKey=" + this.apiKey + ", appId=" + this.appId + ", dbUrl=" + this.dbUrl + ")";
    }
}
