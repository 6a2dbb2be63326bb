/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served): README "Stand-ins". Only the members the
 * app calls. There is no Play Store here, so the client answers unpaid: billing unavailable, no products, no
 * purchases. Only a test's own call may build anything else (a result, a purchase).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
