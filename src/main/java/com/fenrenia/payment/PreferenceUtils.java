package com.fenrenia.payment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's own preferences file, holding the wallet session (see LoginSession).
 */
public class PreferenceUtils {
    public SharedPreferences preferences;

    public PreferenceUtils(String name, Context context) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
