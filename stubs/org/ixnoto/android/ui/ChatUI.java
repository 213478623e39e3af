// Stand-in for the chat library's ChatUI: holds the Context the chat screens are started from
// (the application's).
package org.ixnoto.android.ui;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class ChatUI {

    private static final ChatUI INSTANCE = new ChatUI();

    public Context mContext;

    /** The instance, its mContext set to the running Application. */
    public static ChatUI getInstance() {
        INSTANCE.mContext = FirebaseApp.getInstance().getApplicationContext();
        return INSTANCE;
    }
}
