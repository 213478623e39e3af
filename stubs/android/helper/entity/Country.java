// Stand-in for the phone-field library's Country (android.helper, not served here): a country
// of the phone number picker.
package android.helper.entity;

public class Country {

    /** ISO 3166 code, upper case ("SG"). */
    public String ISO;
    public String name;
    /** International dial code without "+" ("65"). */
    public String dialCode;

    public Country(String iso, String name, String dialCode) {
        this.ISO = iso;
        this.name = name;
        this.dialCode = dialCode;
    }

    @Override
    public String toString() {
        return name + " (+" + dialCode + ")";
    }
}
