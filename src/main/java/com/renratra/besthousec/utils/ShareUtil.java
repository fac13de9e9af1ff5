package com.renratra.besthousec.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.SimpleArrayMap;

import java.util.Map;

/**
 * Small key/value stores in SharedPreferences, one preferences file per name:
 * "user" (loginStatus, userId, phone, userSig, avatar, userName), "token" (push token),
 * "adv" (start-screen image path) and "welcome" (guide already shown).
 */
public class ShareUtil {

    private static SharedPreferences prefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores every entry of data in the store name; entries already there with other keys stay. */
    public static void SaveData(Context context, String name, SimpleArrayMap<String, String> data) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (int i = 0; i < data.size(); i++) {
            editor.putString(data.keyAt(i), data.valueAt(i));
        }
        editor.apply();
    }

    /** All entries of the store name; empty when nothing was saved. */
    public static Map<String, ?> GetDataAll(Context context, String name) {
        return prefs(context, name).getAll();
    }

    /** Empties the store name. */
    public static void DeleteDataAll(Context context, String name) {
        prefs(context, name).edit().clear().apply();
    }
}
