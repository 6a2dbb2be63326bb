/*
 * A generic response holder that pairs an integer code and a message with a typed payload. All
 * three values are set in the constructor and are only read afterwards.
 */
package com.torritor.flaaash.api.model;

public final class ApiResult<T> {
    public static final int $stable = 0;
    private int code;
    private T data;
    private String msg;

    public ApiResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final T getData() {
        return this.data;
    }
}
