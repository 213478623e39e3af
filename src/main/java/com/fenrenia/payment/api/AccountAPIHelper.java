/*
 * Sends the customer login to the users service as an open POST and hands the reply, parsed as
 * FenreniaLoginResponse, to the callback; the body is the CreateLoginRequest passed through
 * JSONObject.
 */
package com.fenrenia.payment.api;

import android.content.Context;

import com.fenrenia.payment.api.models.requests.CreateLoginRequest;
import com.fenrenia.payment.api.models.responses.FenreniaLoginResponse;

public class AccountAPIHelper extends CoreAPIEngine {
    public static void getIdToken(Context context, CreateLoginRequest request, APICallback<FenreniaLoginResponse> callback) {
        // An open call (no checksum): the customer has no session yet.
        postVolleyJSONObjectRequest(context, (BASE_URL_USERS + "api/customer/login"), "POST_OPEN", JSONObject(request), null, callback, FenreniaLoginResponse.class);
    }
}
