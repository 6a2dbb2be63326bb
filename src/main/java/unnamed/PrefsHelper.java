/*
 * Static helpers that read one string from, or write a map of strings into, a named
 * SharedPreferences file opened in private mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsHelper {

    public static String getPreference(Context context, String category, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(category, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent.
        return preferences.getString(key, defaultValue);
    }

    public static void putPreferences(Context context, String category, Map<String, String> data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(category, Context.MODE_PRIVATE).edit();
        if (editor != null) {
            for (String key : data.keySet()) {
                editor.putString(key, data.get(key));
            }
            // All entries of the map go into one editor, so they are written together; commit
            // writes synchronously and blocks the calling thread.
            editor.commit();
        }
    }

}
