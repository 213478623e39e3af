package sg.briraria.frontrawnative.entities;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * What a QR code carries. qrType is "type_profile" (referrer), "type_referral" (referrer and
 * upline with side), "type_gc" or "type_cash" (voucher of value). The QR text is its JSON.
 */
public class QR implements Serializable {
    public String qrType;
    public String personName;
    public String personImage;
    public String referrer;
    public String upline;
    public String uplineName;
    public String uplineImage;
    public String uplineDirection;
    /** Valid until, in milliseconds. */
    public long expiry;
    public double value;

    public String encode() {
        return new Gson().toJson(this);
    }

    /** The QR of the text, or null when the text is none. */
    public static QR decode(String text) {
        try {
            return new Gson().fromJson(text, QR.class);
        } catch (Exception e) {
            return null;
        }
    }
}
