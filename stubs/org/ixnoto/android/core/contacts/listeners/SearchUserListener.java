// Stand-in for the chat library's SearchUserListener: the result of ChatManager.searchUser.
package org.ixnoto.android.core.contacts.listeners;

import java.util.List;

import org.ixnoto.android.core.users.models.IChatUser;

public interface SearchUserListener {
    void onFinished(List<IChatUser> users);

    void onError(Exception e);
}
