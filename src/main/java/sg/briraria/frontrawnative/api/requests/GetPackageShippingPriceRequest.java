/*
 * Shipping price request that combines country ID, package country, package ID, province ID and
 * unique number with the inherited access token. Each value is set through its own setter.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPackageShippingPriceRequest extends BaseRequest implements Serializable {
    @SerializedName("CountryId")
    private int countryId;
    /**
     * PackageCountry is held apart from CountryId, so the two keys can carry different values. Any
     * int field left unset is sent as 0.
     */
    @SerializedName("PackageCountry")
    private int packageCountry;
    @SerializedName("PackageId")
    private int packageId;
    @SerializedName("ProvinceId")
    private int provinceId;
    @SerializedName("UniqueNo")
    private String uniqueNo;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setPackageCountry(int packageCountry) {
        this.packageCountry = packageCountry;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
