/*
 * Holds one immutable snapshot of the login screen's state: validation results for the email and
 * password fields, progress of the sign-in, sign-up and password-reset actions, and a readiness
 * flag. Every value is fixed at construction, and equality, hashing and the text form are all
 * built from the same six fields. Two snapshots with equal fields are therefore interchangeable,
 * for example when comparing an old screen state with a new one.
 */
package app.auth.login;

import app.auth.login.validation.FieldStatus;
import architecture.flow.ActionStatus;
import architecture.flow.UiEvent;
import kotlin.jvm.internal.Intrinsics;

public final class LoginUiData implements UiEvent {
    private final ActionStatus authStatus;
    private final boolean allPreparedForLogin;
    private final FieldStatus emailError;
    private final FieldStatus passwordError;
    private final ActionStatus resetStatus;
    private final ActionStatus signUpStatus;

    /**
     * Each of the five object arguments is checked before any field is assigned, so a null
     * argument throws and no partly built instance escapes. The boolean needs no check because it
     * cannot be null.
     */
    public LoginUiData(final FieldStatus emailError, final FieldStatus passwordError, final ActionStatus authStatus, final ActionStatus signUpStatus, final ActionStatus resetStatus, final boolean allPreparedForLogin) {
        Intrinsics.checkParameterIsNotNull(emailError, "emailError");
        Intrinsics.checkParameterIsNotNull(passwordError, "passwordError");
        Intrinsics.checkParameterIsNotNull(authStatus, "authStatus");
        Intrinsics.checkParameterIsNotNull(signUpStatus, "signUpStatus");
        Intrinsics.checkParameterIsNotNull(resetStatus, "resetStatus");
        this.emailError = emailError;
        this.passwordError = passwordError;
        this.authStatus = authStatus;
        this.signUpStatus = signUpStatus;
        this.resetStatus = resetStatus;
        this.allPreparedForLogin = allPreparedForLogin;
    }

    public final ActionStatus getAuthStatus() {
        return this.authStatus;
    }

    public final FieldStatus getEmailError() {
        return this.emailError;
    }

    public final FieldStatus getPasswordError() {
        return this.passwordError;
    }

    public final ActionStatus getResetStatus() {
        return this.resetStatus;
    }

    @java.lang.Override
    public boolean equals(final Object o) {
        // The identity test is a shortcut. After the type check, areEqual compares the fields
        // null-safely in constructor order. All six fields take part, including signUpStatus and
        // allPreparedForLogin, which have no getters.
        return this == o || (o instanceof LoginUiData && Intrinsics.areEqual(this.emailError, ((LoginUiData)o).emailError) && Intrinsics.areEqual(this.passwordError, ((LoginUiData)o).passwordError) && Intrinsics.areEqual(this.authStatus, ((LoginUiData)o).authStatus) && Intrinsics.areEqual(this.signUpStatus, ((LoginUiData)o).signUpStatus) && Intrinsics.areEqual(this.resetStatus, ((LoginUiData)o).resetStatus) && this.allPreparedForLogin == ((LoginUiData)o).allPreparedForLogin);
    }

    @java.lang.Override
    public int hashCode() {
        // The fields are folded in the same order as equals, as h = (h + next) * 31, and the
        // boolean is added last without a multiply. Because it uses exactly the fields equals
        // uses, equal instances get equal hashes. Int overflow wraps silently, so large or
        // negative results are normal.
        final FieldStatus emailError = this.emailError;
        final int n = 0;
        int hashCode;
        if (emailError != null) {
            hashCode = emailError.hashCode();
        }
        else {
            hashCode = 0;
        }
        final int n2 = hashCode * 31;
        final FieldStatus passwordError = this.passwordError;
        int hashCode2;
        if (passwordError != null) {
            hashCode2 = passwordError.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n3 = (n2 + hashCode2) * 31;
        final ActionStatus authStatus = this.authStatus;
        int hashCode3;
        if (authStatus != null) {
            hashCode3 = authStatus.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final int n4 = (n3 + hashCode3) * 31;
        final ActionStatus signUpStatus = this.signUpStatus;
        int hashCode4;
        if (signUpStatus != null) {
            hashCode4 = signUpStatus.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final int n5 = (n4 + hashCode4) * 31;
        final ActionStatus resetStatus = this.resetStatus;
        int hashCode5;
        if (resetStatus != null) {
            hashCode5 = resetStatus.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final int n6 = (n5 + hashCode5) * 31;
        final boolean allPreparedForLogin = this.allPreparedForLogin;
        // The flag adds 1 when true and 0 when false. For example, if all five field hashes are 0
        // and the flag is true, the result is 0 + 1 = 1.
        int hashCode6 = n;
        if (allPreparedForLogin) {
            hashCode6 = 1;
        }
        return n6 + hashCode6;
    }

    @java.lang.Override
    public String toString() {
        // The output lists every field in constructor order, including those without getters, so
        // it reflects everything that equals compares.
        final FieldStatus emailError = this.emailError;
        final FieldStatus passwordError = this.passwordError;
        final ActionStatus authStatus = this.authStatus;
        final ActionStatus signUpStatus = this.signUpStatus;
        final ActionStatus resetStatus = this.resetStatus;
        final boolean allPreparedForLogin = this.allPreparedForLogin;
        final StringBuilder sb = new StringBuilder();
        sb.append("LoginUiData(emailError=");
        sb.append(emailError);
        sb.append(", passwordError=");
        sb.append(passwordError);
        sb.append(", authStatus=");
        sb.append(authStatus);
        sb.append(", signUpStatus=");
        sb.append(signUpStatus);
        sb.append(", resetStatus=");
        sb.append(resetStatus);
        sb.append(", allPreparedForLogin=");
        sb.append(allPreparedForLogin);
        sb.append(")");
        return sb.toString();
    }
}
