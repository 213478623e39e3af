// Stand-in for Firebase Auth's internal "update profile" call (obfuscated name zzdu).
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.UserProfileChangeRequest;

public class zzdu extends zzff {

    public final UserProfileChangeRequest request;

    public zzdu(UserProfileChangeRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.applyTo(user);
    }
}
