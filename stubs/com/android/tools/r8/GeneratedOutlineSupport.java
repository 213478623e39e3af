// Stand-in for R8's generated outline class (made per app by the shrinker, no artifact): each
// outline does what the code it replaced did.
package com.android.tools.r8;

import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.api.internal.zzas;

public class GeneratedOutlineSupport {

    /** The view's text, untrimmed. */
    public static String outline29(TextView view) {
        return view.getText().toString();
    }

    /** A listener bound to the auth instance, for an api call. */
    public static FirebaseAuth.zzb outline23(FirebaseAuth auth, zzas api) {
        return auth.new zzb();
    }
}
