// Stand-in for Firebase's FirebaseFirestore (not served here): the type only, as ChatEngine
// declares a field of it and never assigns it.
package com.google.firebase.firestore;

public class FirebaseFirestore {
}
