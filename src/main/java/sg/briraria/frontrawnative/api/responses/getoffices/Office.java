package sg.briraria.frontrawnative.api.responses.getoffices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Office implements Serializable {
    /**
     * The server names this key "coId", and getId() exposes it under the shorter name.
     */
    @SerializedName("coId")
    private int id;

    @SerializedName("officeName")
    private String officeName;

    public int getId() {
        return id;
    }

    /**
     * Returns the office name, so a list of offices can be shown
     * directly by adapters that display toString().
     */
    @Override
    public String toString() {
        return officeName;
    }
}
