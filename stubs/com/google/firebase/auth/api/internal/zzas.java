// Stand-in for Firebase Auth's internal api (obfuscated name zzas): runs a call at once and
// returns a finished play-services Task.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class zzas {

    public Task<Void> zzb(zzff call) {
        try {
            call.run();
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
