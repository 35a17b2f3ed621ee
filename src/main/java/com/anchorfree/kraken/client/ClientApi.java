package com.anchorfree.kraken.client;

import f.b.b_2;
import f.b.m_2;
import f.b.t;

import java.util.List;

/**
 * Unlike HydraApi, these methods hand results back as returned t, b_2 or m_2 objects rather than
 * through callbacks.
 */
public interface ClientApi {

    t<User> signIn(AuthMethod authMethod);

    t<User> signUp(AuthMethod authMethod);

    t<User> signOut();

    b_2 restorePassword(AuthMethod authMethod);

    b_2 pushToken(String pushToken, String interfaceName);

    <T> t<T> getSpecificConfig(final Class<T> configClass);

    t<List<VirtualLocation>> getGarmeNex();

    t<RemainingTraffic> remainingTraffic();

    t<User> redeem(String giftCardCode);

    /**
     * isLoggedIn and getToken return their value directly, not wrapped.
     */
    boolean isLoggedIn();

    t<User> fetchUser();

    t<PurchaseResult> purchase(String purchaseToken, String productId);

    b_2 deletePurchase(String productId);

    t<String> getTokenAsync();

    String getToken();

    t<PurchaseResult> restorePurchase(String hostAppId, String purchaseToken);

    /**
     * The only member returning m_2, used here for ApiResponse records of request attempts.
     */
    m_2<ApiResponse> observerRequestAttempts();

}
