package com.fenrenia.payment.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.messaging.FcmExecutors;

/**
 * Receives network, HTTP and ParseError failures, including unparseable bodies from
 * VolleyJSONObjectRequest, logs them and hands them to the callback.
 */
public final class VolleyJSONErrorListener implements Response.ErrorListener {
    public final VolleyHelper.VolleyJSONAPICallback callback;

    public VolleyJSONErrorListener(VolleyHelper.VolleyJSONAPICallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        FcmExecutors.log("Volley", "ErrorResponse: " + volleyError);
        callback.onError(volleyError);
    }
}
