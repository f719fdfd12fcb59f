/*
 * Hands out the application's context from App, for code without its own.
 */
package com.privezo.bsh.utils;

import android.content.Context;

import com.privezo.bsh.App;

/**
 * App-wide helpers.
 */
public class AppUtils {

    public static Context getContext() {
        return App.getContext();
    }
}
