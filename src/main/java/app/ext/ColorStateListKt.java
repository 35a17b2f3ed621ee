/*
 * Reads a color state list from a styled attribute array, trying AppCompat's resource loading
 * first and falling back to the TypedArray's own lookup.
 */
package app.ext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.internal.Intrinsics;

public final class ColorStateListKt {
    public static final ColorStateList getColorStateListCompat(TypedArray typedArray, Context context, int index) {
        Intrinsics.checkParameterIsNotNull(typedArray, "$this$getColorStateListCompat");
        Intrinsics.checkParameterIsNotNull(context, "context");

        ColorStateList colorStateList;
        int resourceId;
        // A resource ID of 0 means the attribute holds no resource reference, such as a literal
        // color value, so the code goes straight to the fallback.
        if ((typedArray.hasValue(index)) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            if ((colorStateList = AppCompatResources.getColorStateList(context, resourceId)) != null) {
                return colorStateList;
            }
        }
        // Also reached when AppCompat returns null for the resource.
        return typedArray.getColorStateList(index);
    }
}
