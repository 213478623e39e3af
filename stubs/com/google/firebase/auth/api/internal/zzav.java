// Stand-in for Firebase Auth's internal continuation (obfuscated name zzav) chained after a call:
// hands the call's task on.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class zzav implements Continuation<Void, Task<Void>> {

    public final zzas api;
    public final zzff call;

    public zzav(zzas api, zzff call) {
        this.api = api;
        this.call = call;
    }

    @Override
    public Task<Void> then(Task<Void> task) {
        return task;
    }
}
