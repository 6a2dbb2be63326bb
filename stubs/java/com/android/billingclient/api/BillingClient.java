/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served): README "Stand-ins". Only the members the
 * app calls. There is no Play Store here, so the client answers unpaid: billing unavailable, no products, no
 * purchases. Only a test's own call may build anything else (a result, a purchase).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public final class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** There is no billing service to connect to: setup finishes with BILLING_UNAVAILABLE. */
    public void startConnection(BillingClientStateListener stateListener) {
        // Answers at once, inside the call, with BILLING_UNAVAILABLE; Play Billing answers later,
        // once its service connects.
        stateListener.onBillingSetupFinished(unavailable());
    }

    public void endConnection() {
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return unavailable();
    }

    static BillingResult unavailable() {
        return BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                .setDebugMessage("Billing service unavailable on device.")
                .build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
