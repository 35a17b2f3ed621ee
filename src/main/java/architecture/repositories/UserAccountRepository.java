package architecture.repositories;

import com.anchorfree.kraken.client.User;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The user's account: sign-in with email and password, password reset and sign-out, and what the
 * screens read of the signed-in user.
 */
public interface UserAccountRepository {

    Completable signIn(String email, String password);

    /**
     * Accounts are made by the business, not in the app: this never returns.
     */
    Void signUp(String email, String password);

    /**
     * Only email sign-in is offered: this never returns.
     */
    Void signInWithOauth();

    Completable resetPassword(String email);

    Observable<Boolean> isReadyForLogin();

    Observable<Boolean> isLoggedIn();

    /**
     * The signed-in user, an anonymous one when nobody is signed in, and each change.
     */
    Observable<User> observeChanges();

    /**
     * The email the user signed in with, empty when nobody is signed in.
     */
    Observable<String> observeEmail();

    Completable logout();

    /**
     * Stores again the carriers the signed-in user may connect through.
     */
    Completable syncCarriers();
}
