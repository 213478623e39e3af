// Stand-in for the chat library's ContactsSynchronizer: reads the contacts at
// /apps/<appId>/contacts in the Realtime Database stand-in.
package org.ixnoto.android.core.contacts.synchronizers;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ixnoto.android.core.ChatManager;
import org.ixnoto.android.core.users.models.ChatUser;
import org.ixnoto.android.core.users.models.IChatUser;

public class ContactsSynchronizer {

    /** The contact with this id, or null. */
    public IChatUser findById(String id) {
        Object contact = contacts().child(id).getValue();
        return contact instanceof Map ? toUser(id, (Map<String, Object>) contact) : null;
    }

    public List<IChatUser> getContacts() {
        List<IChatUser> users = new ArrayList<>();
        Object all = contacts().getValue();
        if (all instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) all).entrySet()) {
                if (e.getValue() instanceof Map) {
                    users.add(toUser(e.getKey(), (Map<String, Object>) e.getValue()));
                }
            }
        }
        return users;
    }

    private static DatabaseReference contacts() {
        return FirebaseDatabase.getInstance().getReference().child("/apps/" + ChatManager.Configuration.appId + "/contacts");
    }

    /** Full name = firstname and lastname (as written by the app's contact write). */
    private static IChatUser toUser(String id, Map<String, Object> contact) {
        Object first = contact.get("firstname");
        Object last = contact.get("lastname");
        String fullName = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        return new ChatUser(id, fullName, contact);
    }
}
