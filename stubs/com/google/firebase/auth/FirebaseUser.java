// Stand-in for Firebase Auth's FirebaseUser: a signed-in user whose profile a
// UserProfileChangeRequest updates.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public class FirebaseUser {

    public final String uid;
    public final String email;
    public String displayName;
    public String photoUrl;

    public FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    /** The user's app. */
    public FirebaseApp zzc() {
        return FirebaseApp.getInstance();
    }
}
