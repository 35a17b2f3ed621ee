/*
 * Builds a LoginPresenter from the two repositories it needs; the presenter then creates its own
 * email and password validators.
 */
package app.auth.login;

import architecture.repositories.AuthorizationFlowControllerRepository;
import architecture.repositories.UserAccountRepository;

public final class LoginPresenterFactory {
    public static LoginPresenter create(UserAccountRepository userAccountRepository, AuthorizationFlowControllerRepository authControllerRepository) {
        return new LoginPresenter(userAccountRepository, authControllerRepository);
    }
}
