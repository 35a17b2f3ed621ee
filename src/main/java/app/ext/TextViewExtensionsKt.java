/*
 * Sets a TextView's text color from a color resource id, resolving it through the view's own
 * context so that context's theme applies.
 */
package app.ext;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewExtensionsKt {
    public static final void setTextColorRes(TextView textView, int colorRes) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$setTextColorRes");
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }
}
