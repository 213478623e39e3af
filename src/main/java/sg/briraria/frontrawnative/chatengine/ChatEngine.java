/*
 * Searches chat users and opens direct conversations through the ChatManager and ChatUI
 * singletons. findUserDetails clears a shared static result list, stores the caller's callback and
 * starts a search. The one static listener then fills that list and reports to whichever callback
 * was stored last. startChat looks a user up by id in the contacts synchronizer and, when found,
 * launches the message list screen for a direct channel.
 */
package sg.briraria.frontrawnative.chatengine;

import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import org.ixnoto.android.core.ChatManager;
import org.ixnoto.android.core.contacts.listeners.SearchUserListener;
import org.ixnoto.android.core.contacts.synchronizers.ContactsSynchronizer;
import org.ixnoto.android.core.users.models.IChatUser;
import org.ixnoto.android.ui.ChatUI;
import org.ixnoto.android.ui.messages.activities.MessageListActivity;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.chatengine.response.ChatUserDetails;

public class ChatEngine {

    public static FirebaseFirestore mFirestore;

    /**
     * Shared result buffer, cleared at the start of each search; the same list instance is passed
     * to the callback every time.
     */
    private static List<ChatUserDetails> foundUserList = new ArrayList<>();
    private static APICallback<List<ChatUserDetails>> searchCallback;
    private static SearchUserListener searchUserListener = new SearchUserListener() {
        @Override
        public void onFinished(List<IChatUser> users) {
            // Each found user becomes a ChatUserDetails built from its id, full name and the
            // "email" and "account_no" extras. A user whose extras throw, such as a null extras
            // map or a non-String value, is printed and skipped, so the list can be shorter than
            // users.
            for (IChatUser user : users) {
                try {
                    foundUserList.add(new ChatUserDetails(user.getId(), (String) user.getExtra().get("email"), user.getFullName(), (String) user.getExtra().get("account_no")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            searchCallback.onCallSuccess(foundUserList);
        }

        @Override
        public void onError(Exception e) {
            searchCallback.onCallFailed(e);
        }
    };

    /**
     * The listener reads searchCallback, so it must be set before searchUser runs; a second call
     * before the first search finishes clears the list and replaces the callback.
     */
    public static void findUserDetails(String searchText, APICallback<List<ChatUserDetails>> callback) {
        foundUserList.clear();
        searchCallback = callback;
        ChatManager.getInstance().searchUser(searchText, searchUserListener);
    }

    /**
     * Returns false when there is no contacts synchronizer or the id is not among its contacts;
     * otherwise starts the activity and returns true.
     */
    public static boolean startChat(ChatUserDetails chatUserDetails) {
        ContactsSynchronizer contactsSynchronizer = ChatManager.getInstance().getContactsSynchronizer();
        if (contactsSynchronizer != null) {
            IChatUser user = contactsSynchronizer.findById(chatUserDetails.getId());
            if (user != null) {
                // Open a direct conversation with the found user
                ChatUI chatUI = ChatUI.getInstance();
                Intent intent = new Intent(chatUI.mContext, MessageListActivity.class);
                intent.putExtra("BUNDLE_RECIPIENT", user);
                intent.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                // Android requires this flag when the starting context is not an Activity, which
                // the ChatUI context may not be.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                chatUI.mContext.startActivity(intent);
                return true;
            }
        }
        return false;
    }

}
