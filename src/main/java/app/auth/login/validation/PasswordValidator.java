package app.auth.login.validation;

import app.auth.login.FieldValidator;

/**
 * A password passes when it is not empty and has the sign-in service's least length.
 */
public final class PasswordValidator implements FieldValidator<FieldStatus> {
    private static final int MIN_LENGTH = 6;

    @Override
    public FieldStatus validate(String value) {
        if (value.isEmpty()) {
            return FieldStatus.EMPTY;
        }
        return value.length() < MIN_LENGTH ? FieldStatus.TOO_SHORT : FieldStatus.NONE;
    }

    public FieldStatus validateWithConfirmation(String value, String confirmation) {
        FieldStatus status = validate(value);
        return status == FieldStatus.NONE && !value.equals(confirmation) ? FieldStatus.MISMATCH : status;
    }
}
