/*
 * Read-only view of an order's delivery address as Gson fills it from the reply. There are no
 * setters, so each field holds exactly what the server sent, or null when its key is missing.
 */
package sg.briraria.frontrawnative.api.responses.orderdetailinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The delivery address of an order. receiverContactNo is "code number" or a plain number.
 */
public class AddressDetails implements Serializable {
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("city")
    private String city;
    @SerializedName("province")
    private String province;
    /**
     * Callers must handle both forms before they separate a code from the number.
     */
    @SerializedName("receiverContactNo")
    private String receiverContactNo;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getReceiverContactNo() {
        return receiverContactNo;
    }
}
