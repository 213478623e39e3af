/*
 * Collects a GC purchase through one setter per field and is serialized by Gson as the body of the
 * purchase call. Account keys, amounts, contact and address fields, the delivery choice and the
 * cart list all sit in one flat object. Nothing is validated or derived here, so totalAmount and
 * deliveryCharge carry whatever the caller computed. String fields never set stay null, and with
 * Gson's default settings null fields are left out of the JSON.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import sg.briraria.frontrawnative.entities.GCCart;

/**
 * Buys GC products with the GC balance of the selected (supplementary) account, confirmed by the
 * security PIN. The address fields are sent only when the purchase has an address.
 */
public class PurchaseGCRequest extends BaseRequest implements Serializable {
    @SerializedName("UniqueNo")
    private String uniqueNo;
    @SerializedName("SupplementaryUniqueNo")
    private String supplementaryUniqueNo;
    @SerializedName("CamId")
    private String camId;
    /**
     * A double sent as the caller computed it; nothing here checks it against the cart lines or
     * adds the delivery charge.
     */
    @SerializedName("TotalAmount")
    private double totalAmount;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Email")
    private String email;
    /**
     * Pin is a key of its own, apart from SecurityPIN below; each is filled only through its own
     * setter.
     */
    @SerializedName("Pin")
    private String pin;
    @SerializedName("StreetName")
    private String streetName;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("Block")
    private String block;
    @SerializedName("Building")
    private String building;
    /**
     * A primitive int, so a CountryId never set goes out as 0 rather than being left out like the
     * unset strings.
     */
    @SerializedName("CountryId")
    private int countryId;
    @SerializedName("Floor")
    private String floor;
    @SerializedName("Unit")
    private String unit;
    /**
     * Also a primitive: if it is never set it is sent as 0, which is neither 2 nor 3, the shipping
     * method ids that GetShippingTypeData describes.
     */
    @SerializedName("DeliveryMethod")
    private int deliveryMethod;
    /**
     * Sent as 0.0 when never set, for example on a pickup order where the caller skips it.
     */
    @SerializedName("DeliveryCharge")
    private double deliveryCharge;
    @SerializedName("GCCart")
    private List<GCCart> gcCart;
    @SerializedName("SecurityPIN")
    private String securityPIN;

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public void setSupplementaryUniqueNo(String supplementaryUniqueNo) {
        this.supplementaryUniqueNo = supplementaryUniqueNo;
    }

    public void setCamId(String camId) {
        this.camId = camId;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    /**
     * Keeps the caller's list reference, so changes made to that list before the request is
     * serialized still show up in it.
     */
    public void setGCCart(List<GCCart> gcCart) {
        this.gcCart = gcCart;
    }

    public void setSecurityPIN(String securityPIN) {
        this.securityPIN = securityPIN;
    }
}
