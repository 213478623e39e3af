/*
 * Holds one province lookup entry, with two numeric ids and a display name taken from the "value"
 * key.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProvinceMaster implements Serializable {
    /**
     * Read separately from id, and 0 when it is absent.
     */
    @SerializedName("baseId")
    public int baseId;

    @SerializedName("value")
    public String provinceName;

    @SerializedName("id")
    public int id;

    /**
     * Returns only the province name, which is null when "value" was missing.
     */
    @Override
    public String toString() {
        return provinceName;
    }
}
