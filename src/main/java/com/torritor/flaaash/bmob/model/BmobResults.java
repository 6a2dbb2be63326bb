/*
 * Wraps a server reply as a list of results of type T, returned exactly as stored.
 */
package com.torritor.flaaash.bmob.model;

import java.util.List;

public final class BmobResults<T> {

    public static final int $stable = 8;

    private List<T> results;

    public BmobResults(List<T> results) {
        this.results = results;
    }

    public final List<T> getResults() {
        return this.results;
    }
}
