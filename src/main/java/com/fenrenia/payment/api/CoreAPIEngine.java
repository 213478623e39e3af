/*
 * Sends every API call: it checks connectivity, reads the stored tokens from LoginSession, adds a
 * checksum to POST bodies, maps the method string to a Volley method and queues a
 * VolleyJSONObjectRequest on VolleyHelper.queue. Answers return through the success and error
 * listeners into a callback that parses them with the shared Gson, or extracts a message.
 * BASE_URL_USERS, BASE_URL_TRANSACTIONS, gson and VolleyHelper's statics must be set first, as
 * FenreniaPaymentActivity.onCreate does.
 */
package com.fenrenia.payment.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.Gson;
import com.fenrenia.payment.LoginSession;
import com.fenrenia.payment.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreAPIEngine {
    public static String BASE_URL_USERS;
    public static String BASE_URL_TRANSACTIONS;
    public static Gson gson;

    /**
     * method is an SDK string, not an HTTP verb; it also decides where the checksum goes, so it is
     * passed through to the request.
     */
    public static <T> void postVolleyJSONObjectRequest(Context context, String url, String method, JSONObject apiObject, String customerId, APICallback<T> callback, Class<T> tClass) {
        if(isNetworkConnected(context)) {
            // Each answer is parsed into tClass; a failure hands on the server's message.
            VolleyHelper.VolleyJSONAPICallback volleyCallback = new VolleyHelper.VolleyJSONAPICallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    callback.onCallbackSuccess(gson.fromJson(response.toString(), tClass));
                }

                @Override
                public void onError(VolleyError error) {
                    // The general message stays unless the error body is JSON with a message
                    // field, for example a body of {"message":"Card declined"} yields Card
                    // declined; a body that is not JSON keeps the default.
                    String message = context.getString(R.string.fenrenia_error_general);
                    if (error.networkResponse != null) {
                        try {
                            message = new JSONObject(new String(error.networkResponse.data)).optString("message", message);
                        } catch (JSONException ignored) {
                        }
                    }
                    callback.onCallbackFailed(message);
                }
            };

            // Tokens are read when the request is built, so a token saved later does not change a
            // request already queued.
            String authToken = LoginSession.getInstance(context).getIdToken(),
                    accessToken = LoginSession.getInstance(context).loginPref.preferences.getString("#012", null),
                    apiCustomerId = LoginSession.getInstance(context).getCustomerId();

            // Only the exact string POST gets a body checksum; POST_OPEN and METHOD_DELETE_OPEN
            // get none here or in the headers.
            if(method.equals("POST")){
                try {
                    apiObject.put("checksum", VolleyHelper.generateChecksum(customerId));
                } catch (JSONException exception) {
                }
            }

            FcmExecutors.log("Volley", "Request: " + apiObject);

            // Any string not listed, for example PUT, falls through as GET.
            int methodType = Request.Method.GET;
            switch (method){
                case "POST":
                case "POST_OPEN":{
                    methodType = Request.Method.POST;
                    break;
                }
                case "DELETE":
                case "METHOD_DELETE_OPEN":{
                    methodType = Request.Method.DELETE;
                    break;
                }
            }

            Response.Listener<JSONObject> successListener = new VolleyJSONSuccessListener(volleyCallback);
            Response.ErrorListener errorListener = new VolleyJSONErrorListener(volleyCallback);

            Request<JSONObject> request = new VolleyJSONObjectRequest(methodType, url, apiObject, successListener, errorListener,
                    authToken, accessToken, apiCustomerId, method, customerId);
            // Every request shares the fixed timeout policy from VolleyHelper.
            request.setRetryPolicy(VolleyHelper.timeoutPolicy);

            VolleyHelper.queue.add(request);
        } else {
            // With no usable network, the callback fails at once and nothing is queued.
            callback.onCallbackFailed(context.getString(R.string.fenrenia_error_internet_network_connection));
        }
    }

    // Connected when the active network uses cellular, Wi-Fi or ethernet transport.
    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // From Android Q the transport check is used; a network with none of these three
        // transports counts as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return capabilities != null
                    && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        }
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Serializes through Gson and reparses; a value that does not serialize to a JSON object, such
     * as null giving the text null, yields an empty object.
     */
    public static JSONObject JSONObject(Object value){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(gson.toJson(value));
        }catch (JSONException e){
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }
}
