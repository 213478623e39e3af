/*
 * A civil status option: the JSON key value is stored in status, which toString returns for
 * display.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CivilStatus implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("value")
    public String status;

    @Override
    public String toString() {
        return status;
    }
}
