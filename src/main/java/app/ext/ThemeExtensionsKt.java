/*
 * Reads colors, booleans and resource ids from theme attributes. getThemeColorFromContext passes
 * the context's theme to getThemeColorOrThrow. That method uses the raw value for a literal color
 * and goes through getThemeColorStateList when the attribute points at a resource. Each TypedArray
 * obtained here is recycled before the method returns or throws.
 */
package app.ext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeExtensionsKt {
    /**
     * Resolves against the context's current theme; of the two paths in getThemeColorOrThrow, only
     * the resource path can throw.
     */
    public static final int getThemeColorFromContext(Context context, int attribute) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getThemeColorOrThrow");
        Theme theme = context.getTheme();
        Intrinsics.checkExpressionValueIsNotNull(theme, "theme");
        return getThemeColorOrThrow(theme, context, attribute);
    }

    public static final boolean getThemeBoolean(Theme theme, int attribute) {
        Intrinsics.checkParameterIsNotNull(theme, "$this$getThemeBoolean");
        TypedArray array = theme.obtainStyledAttributes(new int[]{attribute});
        Intrinsics.checkExpressionValueIsNotNull(array, "obtainStyledAttributes(intArrayOf(attribute))");
        // An attribute the theme doesn't define reads as the default false, which looks the same
        // as an explicit false.
        boolean value = array.getBoolean(0, false);
        array.recycle();
        return value;
    }

    public static final boolean getBooleanFromTheme(Context context, int attribute) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getBooleanFromTheme");
        Theme theme = context.getTheme();
        Intrinsics.checkExpressionValueIsNotNull(theme, "theme");
        return getThemeBoolean(theme, attribute);
    }

    public static final ColorStateList getThemeColorStateList(Theme theme, Context context, int attribute) {
        Intrinsics.checkParameterIsNotNull(theme, "$this$getThemeColorsOrThrow");
        Intrinsics.checkParameterIsNotNull(context, "context");
        TypedArray array = theme.obtainStyledAttributes(new int[]{attribute});
        Intrinsics.checkExpressionValueIsNotNull(array, "obtainStyledAttributes(intArrayOf(attribute))");
        // Index 0 matches the single attribute requested above; a null result is treated as a
        // missing attribute and raises IllegalStateException.
        ColorStateList list = ColorStateListKt.getColorStateListCompat(array, context, 0);
        if (list != null) {
            array.recycle();
            return list;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("can't find attribute ");
        sb.append(attribute);
        sb.append(" in theme");
        String str = sb.toString();
        // Recycled before the throw, so the array is released on the failure path too.
        array.recycle();
        throw new IllegalStateException(str.toString());
    }

    public static final int getThemeColorOrThrow(Theme theme, Context context, int attribute) {
        Intrinsics.checkParameterIsNotNull(theme, "$this$getThemeColorOrThrow");
        Intrinsics.checkParameterIsNotNull(context, "context");
        int color;
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed. A value that came from a resource, such
        // as a color selector, sets resourceId; a literal color leaves it at 0 and keeps the color
        // in data.
        theme.resolveAttribute(attribute, typedValue, true);
        // A resource reference is resolved as a color state list, otherwise the raw color is used.
        if (typedValue.resourceId > 0) {
            color = getThemeColorStateList(theme, context, attribute).getDefaultColor();
        } else {
            color = typedValue.data;
        }
        return color;
    }

    public static final Context wrapWithTheme(Context baseContext, int theme) {
        Intrinsics.checkParameterIsNotNull(baseContext, "$this$cloneInTheme");
        // Builds a new ContextThemeWrapper on each call, with its theme taken from the given style
        // resource.
        return new ContextThemeWrapper(baseContext, theme);
    }

    public static final Integer getThemeResourceId(Theme theme, int attribute) {
        Intrinsics.checkParameterIsNotNull(theme, "$this$getThemeResourceReference");
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attribute, typedValue, true);
        int resId = typedValue.resourceId;
        // A resourceId of 0 means the attribute did not resolve to a resource, which is reported
        // as null.
        return resId == 0 ? null : Integer.valueOf(resId);
    }

    public static final int getThemeResourceOrDefault(Context context, int attribute, int fallback) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getThemeResourceReference");
        Theme theme = context.getTheme();
        Intrinsics.checkExpressionValueIsNotNull(theme, "theme");
        Integer resourceId = getThemeResourceId(theme, attribute);
        // The fallback is returned whenever getThemeResourceId gives null, for example when the
        // attribute holds a literal value.
        return resourceId != null ? resourceId.intValue() : fallback;
    }
}
