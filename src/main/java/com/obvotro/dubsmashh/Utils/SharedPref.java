/*
 * Persists a single integer database version in a private preferences file, through an editor
 * created once in the constructor.
 */
package com.obvotro.dubsmashh.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    private Context context;
    private String shared_name = "videoOneShared";
    private final String key_db_version = "db_version";

    public SharedPref(Context context) {
        this.context = context;

        this.pref = context.getSharedPreferences(shared_name, Context.MODE_PRIVATE);
        this.editor = pref.edit();
    }

    public void set_db_version(int version) {
        editor.putInt(key_db_version, version);
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.apply();
    }

    public int get_db_version() {
        // Returns 0 when no version has been stored yet.
        return pref.getInt(key_db_version, 0);
    }

}
