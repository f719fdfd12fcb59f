package com.privezo.bsh.utils;

import android.content.Context;

/**
 * Keeps the logged-in user's info (its JSON) among the stored settings.
 */
public class UserSpUtils {
    private static final String KEY_USER_INFO = "userInfo";

    public static void saveUserInfo(Context context, String userJson) {
        SpUtils.setParam(context, KEY_USER_INFO, userJson);
    }

    public static void clearUserInfo(Context context) {
        SpUtils.setParam(context, KEY_USER_INFO, "");
    }
}
