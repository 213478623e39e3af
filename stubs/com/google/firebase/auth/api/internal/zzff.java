// Stand-in for Firebase Auth's internal api call base class (obfuscated name zzff): holds the
// app, user and listener a call is configured with; zzas runs it.
package com.google.firebase.auth.api.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

public abstract class zzff {

    public FirebaseApp app;
    public FirebaseUser user;
    public Object listener;

    public zzff zza(FirebaseApp app) {
        this.app = app;
        return this;
    }

    public zzff zza(FirebaseUser user) {
        this.user = user;
        return this;
    }

    public zzff zza(Object listener) {
        this.listener = listener;
        return this;
    }

    /** Does the call's work. */
    public abstract void run();
}
