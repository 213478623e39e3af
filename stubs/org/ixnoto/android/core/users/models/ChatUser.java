// Stand-in for the chat library's user model: an IChatUser made from a contact or a login.
package org.ixnoto.android.core.users.models;

import java.util.HashMap;
import java.util.Map;

public class ChatUser implements IChatUser {

    private final String id;
    private final String fullName;
    private final HashMap<String, Object> extra;

    public ChatUser(String id, String fullName, Map<String, Object> extra) {
        this.id = id;
        this.fullName = fullName;
        this.extra = new HashMap<>(extra);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }
}
