/*
 * Carries the chat user id back to the caller after login; Gson writes it under the key
 * "chatterId".
 */
package sg.briraria.frontrawnative.chatengine.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetChatterIdResponse implements Serializable {

    @SerializedName("chatterId")
    public String chatterId;

    public GetChatterIdResponse(String chatterId) {
        this.chatterId = chatterId;
    }
}
