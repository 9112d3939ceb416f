/*
 * Wraps one editor created in the constructor. Each put picks the editor method by the value's
 * runtime type, and applyChanges hands everything queued to apply, which writes asynchronously.
 */
package com.plugins.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Queues typed values for one preferences file; nothing is saved until applyChanges.
 */
public final class PreferenceStore {
    private final SharedPreferences.Editor editor;

    public PreferenceStore(Context context, String name) {
        editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its string, so a Double 2.5 becomes "2.5". A null value
            // takes the putString path, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
    }

    public void applyChanges() {
        editor.apply();
    }
}
