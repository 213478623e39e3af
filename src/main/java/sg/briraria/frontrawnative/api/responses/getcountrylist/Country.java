/*
 * A country entry from the country list: the countryId that requests send back, the name, and the
 * ISO code.
 */
package sg.briraria.frontrawnative.api.responses.getcountrylist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {
    @SerializedName("countryId")
    private int countryId;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("iso")
    private String iso;

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIso() {
        return iso;
    }

    /**
     * iso is the only field with a setter, so it alone can be changed after Gson has filled the
     * object.
     */
    public void setIso(String iso) {
        this.iso = iso;
    }

    /**
     * Spinners and adapters show the country name.
     */
    @Override
    public String toString() {
        // Null when the reply had no countryName key.
        return countryName;
    }
}
