package com.anchorfree.kraken.client;

/**
 * The user after a purchase, and whether the backend had processed that purchase before.
 */
public abstract class PurchaseResult {

    public abstract User user();

    public abstract boolean alreadyProcessed();

    public static PurchaseResult create(User user, boolean alreadyProcessed) {
        return new AutoValue_PurchaseResult(user, alreadyProcessed);
    }
}
