package com.torritor.flaaash.api.model;

/**
 * Only the payload has a getter; code and msg are never read in this class.
 */
public final class ApiResult<T> {
    public static final int $stable = 0;
    private int code;
    private T data;
    private String msg;

    public final T getData() {
        return this.data;
    }
}
