// Stand-in for the chat library's ChatAuthentication: signs a chat user in by email (no password
// here), making it the Firebase Auth stand-in's current user.
package org.ixnoto.android.core.authentication;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.ixnoto.android.core.users.models.ChatUser;

public class ChatAuthentication {

    public interface OnChatLoginCallback {
        void onChatLoginSuccess(org.ixnoto.android.core.users.models.IChatUser currentUser);

        void onChatLoginError(Exception e);
    }

    /**
     * The chat user of an email: its id is the email with every character but a-z and 0-9 turned
     * to "_" (so the same email always gets the same id, and ids hold no "."). Calls back at once.
     */
    public static void signInWithEmail(String email, OnChatLoginCallback callback) {
        if (email == null || email.trim().isEmpty()) {
            callback.onChatLoginError(new IllegalArgumentException("No email to sign in with"));
            return;
        }
        String normalized = email.trim().toLowerCase(Locale.ROOT);
        String uid = normalized.replaceAll("[^a-z0-9]", "_");
        FirebaseAuth.getInstance().zzf = new FirebaseUser(uid, normalized);
        Map<String, Object> extra = new HashMap<>();
        extra.put("email", normalized);
        callback.onChatLoginSuccess(new ChatUser(uid, normalized, extra));
    }
}
