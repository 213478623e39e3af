/*
 * Sub-package request carrying a country ID and a selected package beside the inherited access
 * token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoadSubPackagesRequest extends BaseRequest implements Serializable {
    @SerializedName("CountryID")
    private int countryId;
    /**
     * The packageId field is sent under the key SelectedPackage.
     */
    @SerializedName("SelectedPackage")
    private int packageId;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setPackageId(int pacakgeId) {
        this.packageId = pacakgeId;
    }
}
