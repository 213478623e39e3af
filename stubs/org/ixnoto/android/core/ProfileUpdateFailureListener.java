// Stand-in for the chat library's profile-update failure listener: logs a failed profile update.
package org.ixnoto.android.core;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class ProfileUpdateFailureListener implements OnFailureListener {

    @Override
    public void onFailure(Exception e) {
        Log.w("ChatManager", "profile update failed", e);
    }
}
