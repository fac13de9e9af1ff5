package com.renratra.besthousec.config;

import android.content.Context;
import android.widget.Toast;

/**
 * Short helpers shared by the screens.
 */
public class C {
    /** Shows text in a short toast; the application context keeps no screen alive. */
    public static void showToastShort(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
