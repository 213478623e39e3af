// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth, not served here): one instance whose
// obfuscated fields are the ones ChatLoginCallback reads (zzf current user, zze_2 api, zza app).
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.internal.zzas;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The app. */
    public FirebaseApp zza = FirebaseApp.getInstance();
    /** The internal api that runs calls such as a profile update. */
    public zzas zze_2 = new zzas();
    /** The signed-in user; set by the chat login (ChatAuthentication.signInWithEmail). */
    public FirebaseUser zzf;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** Listener bound to this auth instance, handed to a call. */
    public class zzb {
    }
}
