/*
 * Reads and writes a private preferences file named config, choosing the typed setter or getter
 * from the value's runtime type.
 */
package com.privezo.bsh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored settings (SharedPreferences): a Long (the update's download id) is kept as a long, any
 * other value as text.
 */
public class SpUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Any non-Long, including an Integer or null, goes through String.valueOf, so null is
        // stored as the text "null".
        if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default's type picks the getter, so it must match how setParam stored that key.
        if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
