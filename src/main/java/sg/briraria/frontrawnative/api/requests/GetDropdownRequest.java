/*
 * Request body whose only field, the dropdown type sent as ddtype, is fixed when the object is
 * constructed.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetDropdownRequest implements Serializable {
    @SerializedName("ddtype")
    private String ddType;

    public GetDropdownRequest(String ddType) {
        this.ddType = ddType;
    }
}
