package sg.briraria.frontrawnative.api.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope of every reply: {"success": ..., "message": ..., "body": ...}. Subclasses read
 * "body".
 */
public class GeneralSuccessResponse implements Serializable {
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
