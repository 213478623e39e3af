/*
 * Gson reads the reply's "body" array into Province objects, kept alongside the fields inherited
 * from GeneralSuccessResponse and returned as that same array by getProvinces.
 */
package sg.briraria.frontrawnative.api.responses.getprovincelist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetProvinceListResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private Province[] provinces;

    public Province[] getProvinces() {
        return provinces;
    }
}
