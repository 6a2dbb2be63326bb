/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served): README "Stand-ins". Only the members the
 * app calls. There is no Play Store here, so the client answers unpaid: billing unavailable, no products, no
 * purchases. Only a test's own call may build anything else (a result, a purchase).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as Google Play describes it: its JSON and Play's signature of that JSON. */
public final class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    /** Play writes 4 for a pending purchase and 0 for a purchased one. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
