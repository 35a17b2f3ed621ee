/*
 * Stands in for the ClientApi by forwarding every call, with the same arguments and return value,
 * to a delegate set through setDelegate. Because callers keep a reference to this wrapper rather
 * than to the delegate, the owner can replace the real client, for example after reconfiguration,
 * without handing out a new object. No method adds logic, caching or checks, so any behaviour such
 * as threading, errors or login state comes entirely from the current delegate. setDelegate has to
 * run before the first call, since each method dereferences the field directly.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.kraken.client.ApiResponse;
import com.anchorfree.kraken.client.AuthMethod;
import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.client.PurchaseResult;
import com.anchorfree.kraken.client.RemainingTraffic;
import com.anchorfree.kraken.client.User;
import com.anchorfree.kraken.client.VirtualLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

class ClientApiWrapper implements ClientApi {
    /**
     * Null until setDelegate runs; every overridden method below reads it without a check.
     */
    private ClientApi delegate;

    /**
     * Replaces the target for all later calls; Single and Completable objects already returned
     * stay bound to the old delegate.
     */
    public void setDelegate(ClientApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Completable deletePurchase(String productId) {
        return delegate.deletePurchase(productId);
    }

    @Override
    public Single<User> fetchUser() {
        return delegate.fetchUser();
    }

    @Override
    public <T> Single<T> getSpecificConfig(Class<T> configClass) {
        return delegate.getSpecificConfig(configClass);
    }

    @Override
    public String getToken() {
        // Synchronous counterpart of getTokenAsync; both simply pass through, so any blocking
        // behaviour is the delegate's.
        return delegate.getToken();
    }

    @Override
    public Single<String> getTokenAsync() {
        return delegate.getTokenAsync();
    }

    @Override
    public Single<List<VirtualLocation>> getGarmeNex() {
        return delegate.getGarmeNex();
    }

    @Override
    public boolean isLoggedIn() {
        return delegate.isLoggedIn();
    }

    @Override
    public Observable<ApiResponse> observerRequestAttempts() {
        // The returned Observable comes from the delegate current at call time, so subscribers do
        // not follow a later setDelegate.
        return delegate.observerRequestAttempts();
    }

    @Override
    public Single<PurchaseResult> purchase(String purchaseToken, String productId) {
        return delegate.purchase(purchaseToken, productId);
    }

    @Override
    public Completable pushToken(String pushToken, String interfaceName) {
        return delegate.pushToken(pushToken, interfaceName);
    }

    @Override
    public Single<User> redeem(String giftCardCode) {
        return delegate.redeem(giftCardCode);
    }

    @Override
    public Single<RemainingTraffic> remainingTraffic() {
        return delegate.remainingTraffic();
    }

    @Override
    public Completable restorePassword(AuthMethod authMethod) {
        return delegate.restorePassword(authMethod);
    }

    @Override
    public Single<PurchaseResult> restorePurchase(String hostAppId, String purchaseToken) {
        return delegate.restorePurchase(hostAppId, purchaseToken);
    }

    @Override
    public Single<User> signIn(AuthMethod authMethod) {
        return delegate.signIn(authMethod);
    }

    @Override
    public Single<User> signOut() {
        return delegate.signOut();
    }

    @Override
    public Single<User> signUp(AuthMethod authMethod) {
        return delegate.signUp(authMethod);
    }
}
