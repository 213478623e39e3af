/*
 * Keeps the signed-in user's customer id, tokens and remember-me flag in one preference store,
 * shared across the SDK through a lazily created single instance.
 */
package com.fenrenia.payment;

import android.content.Context;

public class LoginSession {
    /**
     * Created once from the first Context passed to getInstance; later contexts are ignored.
     */
    public static LoginSession loginSession;

    public PreferenceUtils loginPref;
    public LoginSession(Context context) {
        loginPref = new PreferenceUtils("a2jjd90kj2", context);
    }

    public static LoginSession getInstance(Context context) {
        if (loginSession == null) {
            loginSession = new LoginSession(context);
        }
        return loginSession;
    }

    /**
     * Returns null when nothing has been stored or after handleTaskDone or logout has wiped the
     * key.
     */
    public String getCustomerId() {
        return loginPref.preferences.getString("#015", null);
    }

    public String getIdToken() {
        return loginPref.preferences.getString("#013", null);
    }

    /**
     * The remember-me flag: a remembered session skips the login form and survives the payment.
     */
    public boolean isRememberMe() {
        return loginPref.preferences.getBoolean("#016", false);
    }

    public void setAccessToken(String value) {
        loginPref.preferences.edit().putString("#012", value).apply();
    }

    public void setIdToken(String value) {
        loginPref.preferences.edit().putString("#013", value).apply();
    }

    public void setRefreshToken(String value) {
        loginPref.preferences.edit().putString("#014", value).apply();
    }

    public void setCustomerId(String value) {
        loginPref.preferences.edit().putString("#015", value).apply();
    }

    public void setRememberMe(boolean rememberMe) {
        loginPref.preferences.edit().putBoolean("#016", rememberMe).apply();
    }
}
