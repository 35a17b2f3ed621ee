package app.auth.login.validation;

/**
 * The result of checking one form field: NONE when it passes, else the reason it fails.
 */
public enum FieldStatus {
    MISMATCH,
    WRONG_FORMAT,
    TOO_SHORT,
    EMPTY,
    NONE
}
