package sg.briraria.frontrawnative.entities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

import sg.briraria.frontrawnative.api.responses.allpackagesinfo.Package;
import sg.briraria.frontrawnative.api.responses.getcartproducts.CartProduct;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.api.responses.getproductshippingprice.ShippingAddress;
import sg.briraria.frontrawnative.api.responses.getprovincelist.Province;
import sg.briraria.frontrawnative.api.responses.subpackagesinfo.SubPackage;

/**
 * What is being bought, carried from screen to screen of a purchase.
 * type is "product", "gcPurchase" or "package"; shippingType 2 is delivery, 3 pick-up.
 */
public class PurchaseInfo implements Serializable {
    public String type;
    public double price;
    public int shippingType;
    public double shippingCharges;
    public ShippingAddress shippingAddress;
    public Address mAddress;

    /** The account the purchase is made for. */
    public String purchaseUniqueNo;
    public String referrer;
    public String uplineUniqueNo;
    /** Side under the upline: "L" or "R". */
    public String direction;

    public List<CartProduct> cartProducts;
    public List<GCCartItem> gcCartProducts;

    public Package aPackage;
    public SubPackage subPackage;

    public String coupon;
    public boolean couponCoverShippingCharges;
    public double voucherValue;

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPurchaseUniqueNo(String purchaseUniqueNo) {
        this.purchaseUniqueNo = purchaseUniqueNo;
    }

    public void setGcCartProducts(List<GCCartItem> gcCartProducts) {
        this.gcCartProducts = gcCartProducts;
    }

    /**
     * Puts the typed address into shippingAddress, keeping its other values. completePhoneNo is
     * the number with its country code in front.
     */
    public void updateShippingAddress(Country country, Province province, String addressLine1, String addressLine2,
                                      String phoneNo, String completePhoneNo, String townCity, String postalCode) {
        Gson gson = new Gson();
        // ShippingAddress is read-only (it comes from the server): it is rebuilt from its JSON.
        JsonObject json = shippingAddress == null ? new JsonObject() : gson.toJsonTree(shippingAddress).getAsJsonObject();
        json.addProperty("adressLine1", addressLine1);
        json.addProperty("addressLine2", addressLine2);
        json.addProperty("town_City", townCity);
        json.addProperty("postalCode", postalCode);
        json.addProperty("phoneNo", phoneNo);
        json.addProperty("receiverContactNo", completePhoneNo);
        if (phoneNo != null && completePhoneNo != null && completePhoneNo.endsWith(phoneNo))
            // without its "+", as the server's address gives it ("65")
            json.addProperty("phoneNoCountryCode", completePhoneNo.substring(0, completePhoneNo.length() - phoneNo.length()).replace("+", ""));
        if (country != null) {
            json.addProperty("countryId", country.getCountryId());
            json.addProperty("countryName", country.getCountryName());
        }
        if (province != null) {
            json.addProperty("provinceId", province.getProvinceId());
            json.addProperty("province", province.toString());
        }
        shippingAddress = gson.fromJson(json, ShippingAddress.class);
    }
}
