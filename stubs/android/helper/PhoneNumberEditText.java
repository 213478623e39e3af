// Stand-in for the phone-field library's PhoneNumberEditText (android.helper, not served here): a
// country button (name from the device's locale data, dial code from a small table) and a number
// field with id edt_number (the button's id: btn_country).
package android.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.helper.entity.Country;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhoneNumberEditText extends LinearLayout {

    /** Told of every edit of the number (a TextWatcher). */
    public interface OnTextChangeListener extends TextWatcher {
    }

    public interface OnCountryChangeListener {
        /** country is null when none can be chosen. */
        void onCountryChanged(Country country);
    }

    /** ISO code + dial code of the countries offered. */
    private static final String DIAL_CODES = "AE971 AR54 AT43 AU61 BD880 BE32 BH973 BN673 BR55 CA1 CH41 CN86 DE49 DK45 "
            + "EG20 ES34 FI358 FR33 GB44 GH233 GR30 HK852 ID62 IE353 IL972 IN91 IT39 JP81 KE254 KH855 KR82 KW965 LA856 "
            + "LK94 MM95 MO853 MX52 MY60 NG234 NL31 NO47 NP977 NZ64 OM968 PH63 PK92 PL48 PT351 QA974 RU7 SA966 SE46 SG65 "
            + "TH66 TR90 TW886 US1 VN84 ZA27";

    private static String defaultCountry = "";
    private static List<Country> allCountries;

    private final Button countryButton;
    private final EditText numberField;
    private List<Country> countries;
    private Country country;
    private OnCountryChangeListener countryChangeListener;

    /** ISO code of the country shown first; "" = the device's country. */
    public static void setDefaultCountry(String iso) {
        defaultCountry = iso == null ? "" : iso.trim().toUpperCase(Locale.ROOT);
    }

    /** Builds the country list (names in the device's language), sorted by name. */
    public static void initCountries(Context context) {
        List<Country> list = new ArrayList<>();
        for (String entry : DIAL_CODES.split(" ")) {
            String iso = entry.substring(0, 2);
            list.add(new Country(iso, new Locale("", iso).getDisplayCountry(), entry.substring(2)));
        }
        list.sort(Comparator.comparing(c -> c.name));
        allCountries = list;
    }

    public PhoneNumberEditText(Context context) {
        this(context, null);
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (allCountries == null) {
            initCountries(context);
        }
        countries = allCountries;
        countryButton = new Button(context);
        countryButton.setId(R.id.btn_country);
        countryButton.setAllCaps(false);
        countryButton.setOnClickListener(v -> pickCountry());
        numberField = new EditText(context);
        numberField.setId(R.id.edt_number);
        numberField.setInputType(InputType.TYPE_CLASS_PHONE);
        numberField.setHint(R.string.stub_phone_hint);
        addView(countryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(numberField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        String iso = defaultCountry.isEmpty() ? Locale.getDefault().getCountry() : defaultCountry;
        showCountry(find(iso));
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        numberField.addTextChangedListener(listener);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        countryChangeListener = listener;
    }

    /** Focus events come from the number field (id edt_number). */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        numberField.setOnFocusChangeListener(listener);
    }

    /** Offers only these countries; the shown country is reported (the first one if it had to change). */
    public void enableCountries(ArrayList<String> isoCodes) {
        List<Country> enabled = new ArrayList<>();
        for (Country c : allCountries) {
            if (isoCodes.contains(c.ISO)) {
                enabled.add(c);
            }
        }
        countries = enabled;
        Country shown = country != null && enabled.contains(country) ? country : enabled.isEmpty() ? null : enabled.get(0);
        changeCountry(shown);
    }

    /** A country is chosen and the number has 6 to 12 digits. */
    public boolean isNumberValid() {
        int digits = getOnlyPhoneNumberWithoutCode().length();
        return country != null && digits >= 6 && digits <= 12;
    }

    /** The digits typed, "" if none. */
    public String getOnlyPhoneNumberWithoutCode() {
        return numberField.getText().toString().replaceAll("[^0-9]", "");
    }

    /** The dial code without "+" ("65"), "" if no country is chosen. */
    public String getCountryCode() {
        return country == null ? "" : country.dialCode;
    }

    /** Selects the first offered country with this dial code ("65" or "+65"). */
    public void setCountryCode(String code) {
        String dial = code == null ? "" : code.replace("+", "").trim();
        if (country != null && country.dialCode.equals(dial)) {
            return;
        }
        for (Country c : countries) {
            if (c.dialCode.equals(dial)) {
                changeCountry(c);
                return;
            }
        }
    }

    /** Same as getOnlyPhoneNumberWithoutCode. */
    public String getPhoneNumber() {
        return getOnlyPhoneNumberWithoutCode();
    }

    /** "+" dial code and number ("+6591234567"). */
    public String getCompleteNumber() {
        return "+" + getCountryCode() + getOnlyPhoneNumberWithoutCode();
    }

    public void setPhoneNumberOnly(String number) {
        numberField.setText(number);
    }

    public void setError(CharSequence error) {
        numberField.setError(error);
    }

    /** Keeps the chosen country when the view is made again (back from a fragment above it), as the number field keeps its text. */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("view", super.onSaveInstanceState());
        state.putString("iso", country == null ? null : country.ISO);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((Bundle) state).getParcelable("view"));
        String iso = ((Bundle) state).getString("iso");
        if (iso != null) {
            changeCountry(find(iso));
        }
    }

    private void pickCountry() {
        List<Country> offered = countries;
        String[] names = new String[offered.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = offered.get(i).toString();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.stub_select_country)
                .setItems(names, (dialog, which) -> changeCountry(offered.get(which)))
                .show();
    }

    private void changeCountry(Country c) {
        showCountry(c);
        if (countryChangeListener != null) {
            countryChangeListener.onCountryChanged(c);
        }
    }

    private void showCountry(Country c) {
        country = c;
        countryButton.setText(c == null ? "+" : c.ISO + " +" + c.dialCode);
    }

    private Country find(String iso) {
        for (Country c : countries) {
            if (c.ISO.equals(iso)) {
                return c;
            }
        }
        return countries.isEmpty() ? null : countries.get(0);
    }
}
