/*
 * One dropdown option from the server: an id to send back, and a value shown through toString.
 */
package sg.briraria.frontrawnative.api.responses.getdropdown;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DropdownData implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("value")
    private String value;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return value;
    }
}
