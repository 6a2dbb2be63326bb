/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served): README "Stand-ins". Only the members the
 * app calls. There is no Play Store here, so the client answers unpaid: billing unavailable, no products, no
 * purchases. Only a test's own call may build anything else (a result, a purchase).
 */
package com.android.billingclient.api;

public final class QueryPurchaseHistoryParams {
    private final String productType;

    private QueryPurchaseHistoryParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            return new QueryPurchaseHistoryParams(productType);
        }
    }
}
