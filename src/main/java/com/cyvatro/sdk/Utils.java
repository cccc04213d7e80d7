/*
 * Static helpers on an enum with no constants: seconds to milliseconds, dp to pixels, and string
 * storage in the private "SDK" preferences file shared by write and read.
 */
package com.cyvatro.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public enum Utils {
    ;
    
    public static final String ADID_KEY = "adid";
    private static final String STORAGE = "SDK";
    public static final String UID_KEY = "uid";

    static int toMs(int seconds) {
        return seconds * 1000;
    }

    static void write(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String read(Context context, String key) {
        // Returns null when the key was never written.
        return context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE).getString(key, null);
    }

    static int dpToPx(View view, int dp) {
        // 160 dpi is the baseline density, so densityDpi 480 gives factor 3 and 10 dp becomes 30
        // px.
        float factor = view.getResources().getDisplayMetrics().densityDpi / 160.0f;
        return Math.round(dp * factor);
    }
}
