package com.dalredor.a5katsh.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the player.
 */
public class CustomToast {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
