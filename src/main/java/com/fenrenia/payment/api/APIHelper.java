/*
 * Builds the user-details request on top of CoreAPIEngine's shared send path.
 */
package com.fenrenia.payment.api;

import android.content.Context;

import com.fenrenia.payment.api.models.requests.BaseRequest;
import com.fenrenia.payment.api.models.requests.UserDetailsRequest;
import com.fenrenia.payment.api.models.responses.UserDetailsResponse;

public class APIHelper extends CoreAPIEngine {
    public static void getUserDetails(Context context, UserDetailsRequest request, APICallback<UserDetailsResponse> callback){
        // Sent with the method string GET, so the checksum goes in a header and is computed over
        // BaseRequest._customerId.
        postVolleyJSONObjectRequest(context, (BASE_URL_USERS + "api/user-details"), "GET", JSONObject(request), BaseRequest._customerId, callback, UserDetailsResponse.class);
    }
}
