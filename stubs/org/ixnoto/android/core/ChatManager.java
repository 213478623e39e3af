// Stand-in for the chat library's ChatManager (not served here): a singleton whose users are the
// contacts written to the Realtime Database stand-in at /apps/<appId>/contacts/<uid>.
package org.ixnoto.android.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ixnoto.android.core.contacts.listeners.SearchUserListener;
import org.ixnoto.android.core.contacts.synchronizers.ContactsSynchronizer;
import org.ixnoto.android.core.users.models.IChatUser;

public class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();

    private final ContactsSynchronizer contactsSynchronizer = new ContactsSynchronizer();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return Configuration.appId;
    }

    public ContactsSynchronizer getContactsSynchronizer() {
        return contactsSynchronizer;
    }

    /** Contacts whose full name, email or account number contains the text (any case). */
    public void searchUser(String text, SearchUserListener listener) {
        String query = text.toLowerCase(Locale.ROOT);
        List<IChatUser> found = new ArrayList<>();
        for (IChatUser user : contactsSynchronizer.getContacts()) {
            String fields = user.getFullName() + "\n" + user.getExtra().get("email") + "\n" + user.getExtra().get("account_no");
            if (fields.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(user);
            }
        }
        listener.onFinished(found);
    }

    public static class Configuration {
        /** The chat app's id: contacts live under /apps/<appId>/contacts. */
        public static String appId = "frontrow";
    }
}
