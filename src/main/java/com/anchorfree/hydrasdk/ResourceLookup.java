/*
 * Looks up a resource id by name at runtime; getIdentifier takes name, type and package in reverse
 * order and returns 0 when nothing matches.
 */
package com.anchorfree.hydrasdk;

import android.content.res.Resources;

public class ResourceLookup {

    public static int getResourceId(Resources resources, String packageName, String typeName,
                                    String variableName) {
        return resources.getIdentifier(variableName, typeName, packageName);
    }
}
