/*
 * Outcomes of the email format check; NONE means the value matched.
 */
package app.auth.login;

public enum EmailValidationResult {
    NONE,
    EMAIL_DOMAIN_MISSED,
    WRONG_EMAIL_PATTERN
}
