package app.auth.login;

/**
 * Checks the text of one form field.
 */
public interface FieldValidator<R> {
    R validate(String value);
}
