package sg.briraria.frontrawnative.api.responses.getcountrylist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetCountryListResponse extends GeneralSuccessResponse implements Serializable {
    //This class contains the response class of getCountryList api

    public Country[] getCountries() {
        // Returns the parsed array as is. It is null, not empty, when "body" is absent, so check
        // before iterating.
        return countries;
    }

    @SerializedName("body")
    private Country[] countries;// We use arrays because json responses that use square brackets are mapped as arrays
}
