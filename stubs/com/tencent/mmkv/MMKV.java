// Stand-in for MMKV (its served build is native code for Android only): a small key-value store on SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Read through the context last given to initialize, so a new app instance starts from its own store. */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    /** Remembers the context whose SharedPreferences hold every store; returns the root name. */
    public static String initialize(Context context) {
        MMKV.context = context;
        return context.getFilesDir() + "/mmkv";
    }

    /** Stores with the same id share their values. */
    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) {
            throw new IllegalStateException("You should call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    public String decodeString(String key) {
        return key == null ? null : prefs().getString(key, null);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public String[] allKeys() {
        return prefs().getAll().keySet().toArray(new String[0]);
    }

    public void removeValuesForKeys(String[] arrKeys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : arrKeys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
