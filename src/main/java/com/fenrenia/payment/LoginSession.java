package com.fenrenia.payment;

import android.content.Context;

public class LoginSession {
    public static LoginSession loginSession;

    public PreferenceUtils loginPref;
    public LoginSession(Context context) {
        loginPref = new PreferenceUtils("a2jjd90kj2", context);
    }

    /**
     * Lazily creates one shared session. The context from the first call is kept and later
     * contexts are ignored.
     */
    public static LoginSession getInstance(Context context) {
        if (loginSession == null) {
            loginSession = new LoginSession(context);
        }
        return loginSession;
    }

    public String getCustomerId() {
        // Returns null when nothing is stored.
        return loginPref.preferences.getString("#015", null);
    }

    public String getIdToken() {
        return loginPref.preferences.getString("#013", null);
    }
}
