// Stand-in for the chat library's ChatManager$4: logs a failed profile update.
package org.ixnoto.android.core;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class ChatManager$4 implements OnFailureListener {

    @Override
    public void onFailure(Exception e) {
        Log.w("ChatManager", "profile update failed", e);
    }
}
