// Stand-in for the chat library's IChatUser: a chat user, Serializable so it can travel in an
// Intent (BUNDLE_RECIPIENT).
package org.ixnoto.android.core.users.models;

import java.io.Serializable;
import java.util.Map;

public interface IChatUser extends Serializable {
    String getId();

    String getFullName();

    /** The contact's other fields (email, account_no, imageurl...). */
    Map<String, Object> getExtra();
}
