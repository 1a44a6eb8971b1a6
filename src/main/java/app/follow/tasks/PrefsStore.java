/*
 * Thin wrapper that reads and writes single values in the default SharedPreferences of the given
 * Context.
 */
package app.follow.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsStore {
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        // The preferences handle is fetched again on every call, so the prefs and editor fields
        // only hold the most recent one. A missing key returns null.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        return this.prefs.getString(key, null);
    }

    public void putLong(String key, long value) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.editor = this.prefs.edit();
        this.editor.putLong(key, value);
        // apply() queues the write and returns at once, without reporting a failure.
        this.editor.apply();
    }

    public void putString(String key, String value) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.editor = this.prefs.edit();
        this.editor.putString(key, value);
        this.editor.apply();
    }
}
