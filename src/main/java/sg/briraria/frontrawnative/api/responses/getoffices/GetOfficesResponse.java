/*
 * Wraps the office list reply, turning the JSON "body" array into Office objects returned as one
 * array by getOffices.
 */
package sg.briraria.frontrawnative.api.responses.getoffices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetOfficesResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    private Office[] offices;

    public Office[] getOffices() {
        return offices;
    }
}
