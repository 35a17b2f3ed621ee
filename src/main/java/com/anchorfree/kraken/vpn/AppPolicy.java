/*
 * Describes which apps a policy covers, as an int code plus a list of app strings, with one
 * factory per code. forAll pairs its code with an empty list, while forApps and exceptApps keep
 * the caller's list, which must not be null or construction throws.
 */
package com.anchorfree.kraken.vpn;

import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("PMD.AbstractNaming")
public abstract class AppPolicy implements Parcelable {
    /**
     * Codes stored by the factories: forAll uses 0, forApps uses 1 and exceptApps uses 2.
     */
    public static final int POLICY_ALL = 0;
    public static final int POLICY_FOR_LIST = 1;
    public static final int POLICY_EXCEPT_LIST = 2;

    public abstract int policy();

    public abstract List<String> appList();

    public static AppPolicy forAll() {
        return new AutoValue_AppPolicy(POLICY_ALL, Collections.emptyList());
    }

    public static AppPolicy forApps(List<String> appList) {
        return new AutoValue_AppPolicy(POLICY_FOR_LIST, appList);
    }

    public static AppPolicy exceptApps(List<String> appList) {
        return new AutoValue_AppPolicy(POLICY_EXCEPT_LIST, appList);
    }
}
