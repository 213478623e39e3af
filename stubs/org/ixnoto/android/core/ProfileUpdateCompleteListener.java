// Stand-in for the chat library's listener for a finished profile update: it needs no work.
package org.ixnoto.android.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ProfileUpdateCompleteListener implements OnCompleteListener<Object> {

    @Override
    public void onComplete(Task<Object> task) {
    }
}
