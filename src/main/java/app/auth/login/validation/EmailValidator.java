package app.auth.login.validation;

import android.util.Patterns;

import app.auth.login.FieldValidator;

/**
 * An email field passes when it holds a whole address.
 */
public final class EmailValidator implements FieldValidator<FieldStatus> {
    @Override
    public FieldStatus validate(String value) {
        if (value.trim().isEmpty()) {
            return FieldStatus.EMPTY;
        }
        return Patterns.EMAIL_ADDRESS.matcher(value).matches() ? FieldStatus.NONE : FieldStatus.WRONG_FORMAT;
    }
}
