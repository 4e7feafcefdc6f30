/*
 * Static helpers: debug logging under one tag and dp-to-pixel conversion.
 */
package com.dalredor.a5katsh.utils;

import android.content.Context;
import android.util.Log;

public class Utils {

    private static final String TAG = "a5katsh";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static int dpToPx(int dp, Context context) {
        // For example, 10 dp at density 1.5 gives 15 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
