/*
 * A login input that accepts an email, a seven-character alias or a phone number, paired with a
 * country-code spinner and an error label. setCountries fills the spinner through CountryAdapter
 * and picks a default code from the device's network country. Each edit or spinner pick checks
 * whether the text looks like a mobile number, shows or hides the picker, passes the result to the
 * TextChangeListener and calls updateButton on the validity listener, which must be a
 * FenreniaLoginFragment. getFullAlias joins the chosen code with the stripped digits, and
 * setCountries must run before any method that reads the spinner's adapter.
 */
package com.fenrenia.payment.customviews;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenrenia.payment.R;
import com.fenrenia.payment.api.models.responses.CountryListResponse;
import com.fenrenia.payment.fragments.FenreniaLoginFragment;

import java.util.List;

public class AliasEditText extends FrameLayout {

    /**
     * Trimmed phone code of the chosen country, set by setCountries and by each spinner pick;
     * getFullAlias puts it in front of number-like text.
     */
    public String customerPhoneCode = "";
    /**
     * When true, the picker stays visible and the field takes only phone characters; change it
     * through setRestrictOnlyToPhone so that the input type is reapplied.
     */
    public boolean restrictOnlyToPhone = false;
    public EditText numberEditText;
    public View sectionCountryPicker;
    public Spinner numberCodeSpinner;
    public TextView errorTextView;
    public PhoneNumberValidityChangeListener listener;
    public TextChangeListener textChangeListener;
    /**
     * A non-null value here stops updateInputType from replacing the hint.
     */
    public String manualHint = null;
    /**
     * Upper-cased network country code; it stays empty when no TelephonyManager is available, and
     * setCountries then defaults to "+1".
     */
    public String DEVICE_COUNTRY_ISO = "";

    public AliasEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        removeAllViewsInLayout();


        TelephonyManager manager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            DEVICE_COUNTRY_ISO = manager.getNetworkCountryIso().toUpperCase();
        }

        // Inflating with attachToRoot true adds the layout to this view and returns it, so the
        // lookups below find the child views.
        View alias_text_layout = inflater.inflate(R.layout.layout_fenrenia_alias_text, this, true);
        numberEditText = alias_text_layout.findViewById(R.id.numberEditText);
        sectionCountryPicker = alias_text_layout.findViewById(R.id.sectionCountryPicker);
        numberCodeSpinner = alias_text_layout.findViewById(R.id.numberCodeSpinner);
        errorTextView = alias_text_layout.findViewById(R.id.errorTextView);

        // Field initializers have already run, so restrictOnlyToPhone is false here and the picker
        // starts hidden until setRestrictOnlyToPhone(true) is called.
        if (restrictOnlyToPhone) {
            sectionCountryPicker.setVisibility(VISIBLE);
        } else {
            sectionCountryPicker.setVisibility(GONE);
        }

        // Must follow the view lookups, since it sets the text field's input type, hint and key
        // listener.
        updateInputType();

        numberCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    CountryAdapter countryAdapter = (CountryAdapter) numberCodeSpinner.getAdapter();
                    // The adapter's list is read directly because CountryAdapter.getItem returns
                    // null.
                    customerPhoneCode = countryAdapter.countriesLists.get(position).phone_code.trim();
                    String loginNumber = numberEditText.getText().toString();
                    boolean isMobileNumber = isValidMobileNumber(loginNumber);

                    if (textChangeListener != null) {
                        textChangeListener.onTextChanged(isMobileNumber);
                    }

                    // inform phone number validity
                    if (listener != null) {
                        // The listener must be a FenreniaLoginFragment for the cast below.
                        ((FenreniaLoginFragment) listener).updateButton();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        numberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isMobileNumber = isValidMobileNumber(s.toString());
                // The picker shows for number-like text, and always in phone-only mode; other
                // text, such as an email, hides it.
                if (!isMobileNumber && !restrictOnlyToPhone) {
                    sectionCountryPicker.setVisibility(GONE);
                } else {
                    sectionCountryPicker.setVisibility(VISIBLE);
                }

                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(isMobileNumber);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank text clears the error shown.
                if (!s.toString().trim().isEmpty()) {
                    setError(null);
                }

                // inform phone number validity
                if (listener != null) {
                    ((FenreniaLoginFragment) listener).updateButton();
                }
            }
        });


        setEditable(true);
        // Passing null selects the String overload, which hides the error label.
        setError(null);

        parseAttributes();
    }

    /**
     * Matches the whole string against 3 to 15 characters of digits, whitespace, "+" or "-". For
     * example, "+63 912" passes, "12" is too short and "(02)1234" fails on the brackets; a null
     * argument throws.
     */
    public static boolean isValidMobileNumber(String _number) {
        if (_number.matches("[0-9\\s+-]{3,15}+")) {
            return true;
        }

        return false;
    }

    public final void parseAttributes() {
    }


    public String getAlias() {
        return numberEditText.getText().toString();
    }

    /**
     * Strips "+", spaces, brackets and dashes, then adds the country code in front only if the raw
     * text passes isValidMobileNumber. With code "+63", "912-345 6789" becomes "+639123456789".
     * "(912)345" has brackets, fails the check and is returned as "912345".
     */
    public String getFullAlias() {
        String _s = numberEditText.getText().toString().replace("+", "").replace(" ", "")
                .replace("(", "").replace(")", "").replace("-", "").trim();
        if (isValidMobileNumber(numberEditText.getText().toString())) {
            _s = customerPhoneCode + _s;
        }

        return _s;
    }

    public String getSelectedCountryCode() {
        return customerPhoneCode;
    }

    /**
     * Needs setCountries to have filled the spinner with a row selected; with no selection the
     * position is -1 and the list lookup throws.
     */
    public CountryListResponse.CountriesList getSelectedCountry() {
        return ((CountryAdapter) numberCodeSpinner.getAdapter()).countriesLists.get(numberCodeSpinner.getSelectedItemPosition());
    }

    /**
     * The typed text without "+", spaces, brackets and dashes, as getFullAlias strips it.
     */
    public String getProperPhoneText() {
        return numberEditText.getText().toString().replace("+", "").replace(" ", "")
                .replace("(", "").replace(")", "").replace("-", "").trim();
    }

    public boolean isInfoValid() {

        /* Check for valid email address, 7-character alias or mobile number */
        String content = getAlias();
        // Valid when the text is an email, exactly seven letters or digits such as "abc1234", or
        // passes isValidMobileNumber; "abc123" fails all three.
        boolean isEmail = (content.length() > 0)
                && content.matches(
                "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9][a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}$+");

        return isEmail || getAlias().matches("[a-zA-Z0-9]{7}+") || (isValidMobileNumber(numberEditText.getText().toString()));
    }

    public void setCountries(List<CountryListResponse.CountriesList> dataList) {
        // Each call replaces the adapter, and dataList must not be null because
        // setCountrySelection iterates over it.
        CountryAdapter adapter = new CountryAdapter(getContext(), dataList);
        numberCodeSpinner.setAdapter(adapter);

        /* use the first country's phone code by default */
        if (dataList != null && (!dataList.isEmpty())) {
            // Holds the first entry's code until the spinner listener replaces it with the
            // selected row's code.
            customerPhoneCode = dataList.get(0).phone_code.trim();
        }

        /* pick the phone code from the device country ISO */
        int index = 0;
        // Maps the device country to a code: "IN" ends as "+91", "PH" as "+63", "SG" as "+65" and
        // "US" as "+1". Any other value gives index -1 and also falls to "+1".
        switch (DEVICE_COUNTRY_ISO.toUpperCase()) {

            case "IN":
                index = 2;
                break;
            case "PH":
                index = 0;
                break;
            case "SG":
                index = 1;
                break;
            case "US":
                index = 3;
                break;
            default:
                index = -1;
                break;
        }

        /* default selection */
        setCountrySelection(
                index == 0 ? "+63" :
                        (index == 1 ? "+65" :
                                (index == 2 ? "+91" : "+1"))
        );
    }

    /**
     * Selects the first row whose phone_code equals the argument exactly, without trimming; with
     * no match it selects row 0. For example, "+44" missing from the list selects the first
     * country.
     */
    public void setCountrySelection(String _phoneCode) {
        CountryAdapter adapter = (CountryAdapter) numberCodeSpinner.getAdapter();
        List<CountryListResponse.CountriesList> dataList = adapter.countriesLists;

        int position = 0;
        int index = 0;
        for (CountryListResponse.CountriesList data : dataList) {
            if (data.phone_code.equals(_phoneCode)) {
                position = index;
                break;
            }
            ++index;
        }

        setCountrySelection(position);
    }

    public void setEditable(boolean _editable) {
        if (_editable) {
            numberEditText.setEnabled(true);
            numberCodeSpinner.setEnabled(true);
        } else {
            numberEditText.setEnabled(false);
            numberCodeSpinner.setEnabled(false);
        }
    }

    /**
     * Only sets the text from a string resource; unlike setError(String), it leaves the label's
     * visibility unchanged.
     */
    public void setError(int _resId) {
        errorTextView.setText(getResources().getString(_resId));
    }

    public void setHint(String manualHint) {
        // Storing the hint stops later updateInputType calls from overwriting it with a default
        // hint.
        this.manualHint = manualHint;
        numberEditText.setHint(this.manualHint);
    }

    public void setPhoneNumberValidityChangeListener(PhoneNumberValidityChangeListener _listener) {
        listener = _listener;
    }

    public void setRestrictOnlyToPhone(boolean _restrictOnlyToPhone) {
        restrictOnlyToPhone = _restrictOnlyToPhone;
        updateInputType();
    }

    public void setText(String _text) {
        // Number-like text longer than two characters is split: the first three characters pick
        // the country and the rest fill the field. So "+639123456789" selects "+63" and shows
        // "9123456789". Any other text, or text longer than 15 characters, goes into the field
        // whole.
        if ((_text != null) && (_text.length() > 2) && (_text.matches("[0-9\\s+-]{3,15}+"))) {
            setCountrySelection(_text.substring(0, 3));
            numberEditText.setText(_text.substring(3));
        } else {
            numberEditText.setText(_text);
        }
    }

    public void setTextChangeListener(TextChangeListener _textChangeListener) {
        textChangeListener = _textChangeListener;
    }


    public final void updateInputType() {
        // Phone mode shows the picker, uses the phone keyboard and lets only digits, "+",
        // brackets, space and "-" be typed. Otherwise the picker hides and a general text key
        // listener accepts emails and aliases. In either mode a default hint is set only when no
        // manual hint was given.
        if (restrictOnlyToPhone) {
            sectionCountryPicker.setVisibility(VISIBLE);
            numberEditText.setInputType(InputType.TYPE_CLASS_PHONE);

            if (manualHint == null) {
                numberEditText.setHint(R.string.fenrenia_hint_phone_number);
            }

            numberEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789+() -"));
        } else {
            sectionCountryPicker.setVisibility(GONE);
            numberEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            if (manualHint == null) {
                numberEditText.setHint(R.string.fenrenia_hint_alias);
            }

            numberEditText.setKeyListener(TextKeyListener.getInstance());
        }
    }


    public void setCountrySelection(int _index) {
        // Changing the selection fires the spinner's listener, which updates customerPhoneCode.
        numberCodeSpinner.setSelection(_index);
    }

    public void setError(String _msg) {
        // Null or blank text hides the label; any other text is shown in it.
        if ((_msg == null) || (_msg.trim().length() <= 0)) {
            errorTextView.setVisibility(GONE);
        } else {
            errorTextView.setText(_msg);
            errorTextView.setVisibility(VISIBLE);
        }
    }


    /**
     * Has no methods; the view casts any listener to FenreniaLoginFragment.
     */
    public interface PhoneNumberValidityChangeListener {
    }

    /**
     * Receives whether the current text passes isValidMobileNumber, after each edit and each
     * country pick.
     */
    public interface TextChangeListener {
        public void onTextChanged(boolean _s);
    }
}
