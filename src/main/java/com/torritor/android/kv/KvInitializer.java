/*
 * Runs Kv.Companion.init with the application context when the system creates this
 * ContentProvider. Every data method is a no-op that returns 0 or null, so the provider serves no
 * data.
 */
package com.torritor.android.kv;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import unnamed.Kv;

public final class KvInitializer extends ContentProvider {
    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        // If getContext() returns null, initialization is skipped, but onCreate still returns
        // true.
        Context context = getContext();
        if (context != null) {
            Kv.Companion companion = Kv.Companion;
            companion.init(context);
        }
        return true;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
