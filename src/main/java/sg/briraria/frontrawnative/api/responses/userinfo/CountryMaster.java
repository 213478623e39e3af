/*
 * Holds one country lookup entry, an id paired with a display name, read from the "value" key.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryMaster implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("value")
    public String countryName;

    /**
     * Returns the country name, so any code that turns the entry into text shows the name, or null
     * when "value" was missing.
     */
    @Override
    public String toString() {
        return countryName;
    }

}
