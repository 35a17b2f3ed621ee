package com.anchorfree.kraken.client;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Unlike HydraApi, these methods hand results back as returned Single, Completable or Observable objects rather than
 * through callbacks.
 */
public interface ClientApi {

    Single<User> signIn(AuthMethod authMethod);

    Single<User> signUp(AuthMethod authMethod);

    Single<User> signOut();

    Completable restorePassword(AuthMethod authMethod);

    Completable pushToken(String pushToken, String interfaceName);

    <T> Single<T> getSpecificConfig(final Class<T> configClass);

    Single<List<VirtualLocation>> getGarmeNex();

    Single<RemainingTraffic> remainingTraffic();

    Single<User> redeem(String giftCardCode);

    /**
     * isLoggedIn and getToken return their value directly, not wrapped.
     */
    boolean isLoggedIn();

    Single<User> fetchUser();

    Single<PurchaseResult> purchase(String purchaseToken, String productId);

    Completable deletePurchase(String productId);

    Single<String> getTokenAsync();

    String getToken();

    Single<PurchaseResult> restorePurchase(String hostAppId, String purchaseToken);

    /**
     * The only member returning Observable, used here for ApiResponse records of request attempts.
     */
    Observable<ApiResponse> observerRequestAttempts();

}
