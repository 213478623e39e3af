package com.fenrenia.payment.api;

import com.android.volley.Response;
import com.google.firebase.messaging.FcmExecutors;

import org.json.JSONObject;

/**
 * Receives the parsed object on Volley's delivery thread, the main thread by default, logs it and
 * hands it to the callback.
 */
public final class VolleyJSONSuccessListener implements Response.Listener<JSONObject> {
    public final VolleyHelper.VolleyJSONAPICallback callback;

    public VolleyJSONSuccessListener(VolleyHelper.VolleyJSONAPICallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        FcmExecutors.log("Volley", "Response: " + response);
        callback.onSuccess(response);
    }
}
