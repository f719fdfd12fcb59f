/* Stand-in for the lljjcoder city picker (com.lljjcoder), not served by any registry reachable here. */
package com.lljjcoder.style.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The picker's toast helper.
 */
public class ToastUtils {
    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
