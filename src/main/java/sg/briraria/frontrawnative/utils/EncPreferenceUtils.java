/*
 * Wraps one private SharedPreferences file and adds doubles, stored as long bits, and the saved
 * earning filters read from JSON. PreferencesUtils writes the keys that the getters here read,
 * with the same key names and the same Gson instance.
 */
package sg.briraria.frontrawnative.utils;

import android.content.Context;
import android.content.SharedPreferences;

import sg.briraria.frontrawnative.api.requests.earningreport.EarningReportRequest;

/**
 * The app's stored settings and login. Values are kept plainly: nothing secret is stored here.
 */
public class EncPreferenceUtils {

    public SharedPreferences preferences;

    public EncPreferenceUtils(String name, Context context) {
        // A null or empty name falls back to the default file name.
        preferences = context.getSharedPreferences(name == null || name.isEmpty() ? "frontrow_prefs" : name, Context.MODE_PRIVATE);
    }

    public void saveDouble(String key, double value) {
        // SharedPreferences has no double type, so the exact 64 bits are stored as a long with no
        // loss of precision.
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public double getDouble(String key) {
        // A missing key yields the bits of 0.0, so the value is 0.0; a key that was stored as a
        // non-long type would throw ClassCastException here.
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToRawLongBits(0)));
    }

    public double getWalletEarningAmount() {
        return getDouble(PreferencesUtils.KEY_WALLET_EARNING_AMOUNT);
    }

    /** The filters saved by PreferencesUtils.saveEarningFilter, or null. */
    public EarningReportRequest getEarningFilters() {
        String json = preferences.getString(PreferencesUtils.KEY_EARNING_FILTERS, null);
        // Needs PreferencesUtils.gson to be set; a null result means no filters are saved.
        return json == null ? null : PreferencesUtils.gson.fromJson(json, EarningReportRequest.class);
    }
}
