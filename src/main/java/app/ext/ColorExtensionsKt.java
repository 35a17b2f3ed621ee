/*
 * Reads a color resource through ResourcesCompat with a null theme, so no theme is involved in
 * resolving the color.
 */
package app.ext;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ColorExtensionsKt {
    public static final int getColorCompat(Resources resources, int colorRes) {
        Intrinsics.checkParameterIsNotNull(resources, "$this$getColorCompat");
        return ResourcesCompat.getColor(resources, colorRes, null);
    }
}
