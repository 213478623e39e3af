// Stand-in for Firebase Auth's UserProfileChangeRequest: a display name and photo to set; the
// flags ask for a null value to clear the field.
package com.google.firebase.auth;

public class UserProfileChangeRequest {

    public final String displayName;
    public final String photoUri;
    public final boolean displayNameIsNull;
    public final boolean photoUriIsNull;

    public UserProfileChangeRequest(String displayName, String photoUri, boolean displayNameIsNull, boolean photoUriIsNull) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.displayNameIsNull = displayNameIsNull;
        this.photoUriIsNull = photoUriIsNull;
    }

    /** Applies the change to the user. */
    public void applyTo(FirebaseUser user) {
        if (displayName != null || displayNameIsNull) {
            user.displayName = displayName;
        }
        if (photoUri != null || photoUriIsNull) {
            user.photoUrl = photoUri;
        }
    }
}
