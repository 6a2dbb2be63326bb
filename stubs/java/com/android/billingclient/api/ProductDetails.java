/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served): README "Stand-ins". Only the members the
 * app calls. There is no Play Store here, so the client answers unpaid: billing unavailable, no products, no
 * purchases. Only a test's own call may build anything else (a result, a purchase).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A product as Play lists it. The stand-in lists none, so the app never gets one. */
public final class ProductDetails {
    private final JSONObject json;

    ProductDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OneTimePurchaseOfferDetails(offer);
    }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.json = json;
        }

        public String getFormattedPrice() {
            return json.optString("formattedPrice");
        }

        public String getPriceCurrencyCode() {
            return json.optString("priceCurrencyCode");
        }
    }
}
