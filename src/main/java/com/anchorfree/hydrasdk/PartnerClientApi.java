/*
 * Implements the client API on top of one HydraApi backend, turning each callback-based backend
 * call into a Single or Completable. Results pass through mapper classes into the client's User,
 * RemainingTraffic and VirtualLocation types. Backend calls start only when the returned Single or
 * Completable is subscribed. Operations the backend does not offer throw
 * UnsupportedOperationException as soon as they are called, not on subscription.
 */
package com.anchorfree.hydrasdk;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.api.data.CountriesRequest;
import com.anchorfree.hydrasdk.callbacks.ConvertingCallback;
import com.anchorfree.hydrasdk.callbacks.VpnCompletableCallback;
import com.anchorfree.hydrasdk.converters.AvailableCountriesMapper;
import com.anchorfree.hydrasdk.converters.RemainingTrafficMapper;
import com.anchorfree.hydrasdk.converters.UserMapper;
import com.anchorfree.hydrasdk.sdk.HydraApi;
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
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public class PartnerClientApi implements ClientApi {
    private final HydraApi partnerBackend;

    public PartnerClientApi(HydraApi partnerBackend) {
        this.partnerBackend = partnerBackend;
    }

    @NonNull
    @Override
    public String getToken() {
        // Read synchronously from the backend on each call.
        return partnerBackend.getAccessToken();
    }

    @Override
    public Single<String> getTokenAsync() {
        // The access token is read when getTokenAsync is called, not on subscribe, so later
        // subscriptions see that earlier value.
        return Single.just(partnerBackend.getAccessToken());
    }

    @NonNull
    @Override
    public Single<List<VirtualLocation>> getGarmeNex() {
        return Single.create(emitter -> partnerBackend.fetchCountries(CountriesRequest.HYDRA_TCP,
                new ConvertingCallback<>(emitter, new AvailableCountriesMapper()))
        );
    }

    @NonNull
    @Override
    public Observable<ApiResponse> observerRequestAttempts() {
        throw new UnsupportedOperationException("observerRequestAttempts is not supported");
    }

    @NonNull
    @Override
    public <T> Single<T> getSpecificConfig(@NonNull Class<T> classOf) {
        throw new UnsupportedOperationException("getSpecificConfig is not supported");
    }

    @NonNull
    @Override
    public Single<User> signUp(@NonNull AuthMethod authMethod) {
        // Sign-up is the same call as signIn, so both authenticate through the backend with the
        // same request.
        return signIn(authMethod);
    }

    @NonNull
    @Override
    public Single<PurchaseResult> purchase(@NonNull String plan, @NonNull String details) {
        // The purchase must complete first; only then is the current user fetched and wrapped with
        // false as the second PurchaseResult argument. A failed purchase skips the user fetch and
        // errors the Single.
        return Completable.create(emitter -> partnerBackend
                .purchaseWithToken(plan, details, new VpnCompletableCallback(emitter)))
                .andThen(fetchUser())
                .map(user -> PurchaseResult.create(user, false));
    }

    @NonNull
    @Override
    public Single<User> redeem(@NonNull String productId) {
        throw new UnsupportedOperationException("redeem is not supported");
    }

    @NonNull
    @Override
    public Completable restorePassword(@NonNull AuthMethod authMethod) {
        throw new UnsupportedOperationException("restorePassword is not supported");
    }

    @NonNull
    @Override
    public Single<PurchaseResult> restorePurchase(@NonNull String plan, @NonNull String details) {
        throw new UnsupportedOperationException("restorePurchase is not supported");
    }

    @NonNull
    @Override
    public Completable deletePurchase(@NonNull String plan) {
        // The plan string must parse as an int. A non-numeric plan throws NumberFormatException
        // inside create, which RxJava delivers as an error without calling the backend.
        return Completable.create(emitter -> partnerBackend.deletePurchase(Integer.valueOf(plan), new VpnCompletableCallback(emitter)));
    }

    @NonNull
    @Override
    public Completable pushToken(@NonNull String token, @NonNull String type) {
        throw new UnsupportedOperationException("pushToken is not supported");
    }

    @Override
    public boolean isLoggedIn() {
        return partnerBackend.isLoggedIn();
    }

    @NonNull
    @Override
    public Single<User> signIn(@NonNull AuthMethod authMethod) {
        // The cast picks the SingleOnSubscribe form for the lambda; VpnMapper turns the auth
        // method into the backend's request.
        return Single.create((SingleOnSubscribe<User>) emitter -> partnerBackend.authenticate(
                VpnMapper.toAuthRequest(authMethod),
                new ConvertingCallback<>(emitter, new UserMapper())));
    }

    @NonNull
    @Override
    public Single<User> signOut() {
        return Single.create(emitter -> partnerBackend.logout(new SignOutCallback(this, emitter)));
    }

    @NonNull
    @Override
    public Single<RemainingTraffic> remainingTraffic() {
        return Single.create(emitter -> partnerBackend.fetchRemainingTraffic(new ConvertingCallback<>(emitter, new RemainingTrafficMapper())));
    }

    @NonNull
    @Override
    public Single<User> fetchUser() {
        // Also used by purchase to return the user after a purchase completes.
        return Single.create(emitter -> partnerBackend.fetchCurrentUser(new ConvertingCallback<>(emitter, new UserMapper())));
    }
}
