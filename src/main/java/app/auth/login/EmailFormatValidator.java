package app.auth.login;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EmailFormatValidator implements FieldValidator {
    public EmailValidationResult validate(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        if (!EmailPatterns.emailPattern().matcher(value).matches()) {
            // A blank value, or one matching the local-part pattern, counts as a missing domain; any
            // other mismatch is a wrong pattern.
            if (!StringsKt.isBlank(value) && !EmailPatterns.localPartPattern().matcher(value).matches()) {
                return EmailValidationResult.WRONG_EMAIL_PATTERN;
            }
            return EmailValidationResult.EMAIL_DOMAIN_MISSED;
        }
        return EmailValidationResult.NONE;
    }
}
