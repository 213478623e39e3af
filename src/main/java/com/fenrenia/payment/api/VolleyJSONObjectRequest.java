/*
 * Extends Volley's JSON request to attach the SDK headers and to turn answers into JSONObjects
 * with cache entries. getHeaders reads the stored tokens given at construction plus VolleyHelper's
 * static keys and currency. It puts the checksum in a header only for GET and DELETE, because
 * CoreAPIEngine puts it in the body for POST. Bodies that do not decode or parse become
 * ParseError, which reaches the error listener.
 */
package com.fenrenia.payment.api;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.messaging.FcmExecutors;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolleyJSONObjectRequest extends JsonObjectRequest {
    /**
     * The SDK method string from CoreAPIEngine, kept separately from the Volley method because it
     * chooses checksum placement.
     */
    public final String methodType;
    public final String checksumString, idToken, accessToken, apiCustomerId;

    public VolleyJSONObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> successListener,
                   Response.ErrorListener errorListener, String idToken, String accessToken, String apiCustomerId,
                   String methodType, String checksumString) {
        super(method, url, jsonRequest, successListener, errorListener);

        this.idToken = idToken;
        this.accessToken = accessToken;
        this.apiCustomerId = apiCustomerId;
        this.methodType = methodType;
        this.checksumString = checksumString;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // Blank or whitespace-only token values are left out, so a wiped session sends no auth
        // headers.
        if(idToken != null && idToken.trim().length() > 0) {
            headers.put("Authorization", "Bearer " + idToken);
        }
        if(accessToken != null && accessToken.trim().length() > 0) {
            headers.put("x-fenrenia-auth", accessToken);
        }
        if(apiCustomerId != null && apiCustomerId.trim().length() > 0) {
            headers.put("customer_id", apiCustomerId);
        }
        headers.put("x-api-key", VolleyHelper._apiKey);
        headers.put("merchant-api-key", VolleyHelper._merchantAPIKey);
        headers.put("platform", "android");

        if(VolleyHelper._currency != null && VolleyHelper._currency.length() > 0) {
            headers.put("currency", VolleyHelper._currency);
        }
        headers.put("Content-Type", "application/json");

        boolean checksumInHeader;
        // Only GET and DELETE carry the checksum here; POST gets it in the body, and POST_OPEN and
        // METHOD_DELETE_OPEN carry none.
        switch (methodType) {
            case "GET":
            case "DELETE":{
                checksumInHeader = true;
                break;
            }
            default:{
                checksumInHeader = false;
            }
        }

        if (checksumInHeader) {
            headers.put("checksum", VolleyHelper.generateChecksum(checksumString));
        }

        return headers;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        FcmExecutors.log("Volley", "ResponseCode: " + response.statusCode);

        try {
            // The charset comes from the Content-Type header, falling back to PROTOCOL_CHARSET; an
            // empty body or a JSON array throws JSONException and becomes ParseError.
            final String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            final JSONObject jsonObject = new JSONObject(json);

            final Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(jsonObject, entry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
