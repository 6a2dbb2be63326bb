/*
 * Holds an order's info and number strings. Equality compares both fields with
 * Intrinsics.areEqual, and the hash code combines the hashes of both fields.
 */
package com.torritor.flaaash.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderResp {
    public static final int $stable = 0;
    private String orderInfo;
    private String orderNumber;

    public final String getOrderInfo() {
        return this.orderInfo;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateOrderResp)) {
            return false;
        }
        CreateOrderResp resp = (CreateOrderResp) o;
        if (!Intrinsics.areEqual(orderInfo, resp.orderInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderNumber, resp.orderNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // If orderInfo hashes to 2 and orderNumber hashes to 5, the result is 2 * 31 + 5 = 67.
        return orderInfo.hashCode() * 31 + orderNumber.hashCode();
    }

    @Override
    public String toString() {
        return "CreateOrderResp(orderInfo=" + orderInfo + ", orderNumber=" + orderNumber + ")";
    }
}
