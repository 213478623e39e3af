// Stand-in for the chat library's ChatManager$5: the profile update's completion needs no work.
package org.ixnoto.android.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ChatManager$5 implements OnCompleteListener<Object> {

    @Override
    public void onComplete(Task<Object> task) {
    }
}
