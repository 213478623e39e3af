/*
 * A province entry: callers read back provinceId, and toString returns provinceName so that lists
 * show the name.
 */
package sg.briraria.frontrawnative.api.responses.getprovincelist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Province implements Serializable {
    @SerializedName("provinceId")
    private int provinceId;
    @SerializedName("provinceName")
    private String provinceName;

    public int getProvinceId() {
        return provinceId;
    }

    @Override
    public String toString() {
        return provinceName;
    }
}
