package sg.briraria.frontrawnative.api.responses.getdropdown;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetDropdownResponse extends GeneralSuccessResponse implements Serializable {
    //This class contains the response class of the dropdown api

    public DropdownData[] getData() {
        // Returns the parsed array as is. It is null, not empty, when "body" is absent, so check
        // before iterating.
        return data;
    }

    // We use arrays because json responses that use square brackets are mapped as arrays
    @SerializedName("body")
    private DropdownData[] data;
}
