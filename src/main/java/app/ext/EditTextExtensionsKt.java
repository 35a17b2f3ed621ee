/*
 * Returns an EditText's current content as a plain String, with any spans dropped.
 */
package app.ext;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextExtensionsKt {
    public static final String getTextString(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, "$this$textString");
        return editText.getText().toString();
    }
}
