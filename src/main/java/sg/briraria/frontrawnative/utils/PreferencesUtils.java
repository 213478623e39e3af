/*
 * Reads and writes the app's login and settings through static calls on the one EncPreferenceUtils
 * held in loginPref, using the shared gson to convert objects to and from JSON. Both fields must
 * be set before any method here runs; otherwise calls fail with a NullPointerException. Doubles
 * are stored as long bits through loginPref.saveDouble and getDouble, while objects and lists are
 * stored as JSON strings. Every write uses apply(), so the new value is visible to later reads at
 * once while the disk write happens in the background.
 */
package sg.briraria.frontrawnative.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.api.requests.earningreport.EarningReportRequest;
import sg.briraria.frontrawnative.api.responses.productinfo.ProductInfoData;
import sg.briraria.frontrawnative.api.responses.validateloginotp.LoginData;
import sg.briraria.frontrawnative.entities.GCCartItem;

/**
 * Static access to the stored login and settings. FrontRowApp sets loginPref and gson.
 */
public class PreferencesUtils {
    /**
     * These names are the stored keys, so renaming one leaves any value already on the device
     * under the old name, where nothing here reads it.
     */
    public static final String KEY_LOGIN_DATA = "login_data";
    public static final String KEY_ACCESS_TOKEN = "accessToken";
    public static final String KEY_REFRESH_TOKEN = "refreshToken";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_ANONYMOUS = "isAnonymousUser";
    public static final String KEY_REMEMBERED = "is_user_remembered_1";
    public static final String KEY_APP_STATUS = "appStatus";
    public static final String KEY_TERMS = "termsAndConditions";
    public static final String KEY_WALLET_GC_AMOUNT = "wallet_gc_amount";
    public static final String KEY_WALLET_CASH_AMOUNT = "wallet_cash_amount";
    /**
     * Also read by EncPreferenceUtils.getWalletEarningAmount, so both sides must keep this name.
     */
    public static final String KEY_WALLET_EARNING_AMOUNT = "wallet_earning_amount";
    /**
     * Also read by EncPreferenceUtils.getEarningFilters, so both sides must keep the same name and
     * the same JSON form of EarningReportRequest.
     */
    public static final String KEY_EARNING_FILTERS = "earning_filters";
    public static final String KEY_GC_CART = "gc_cart_items";
    public static final String KEY_WISHLIST = "wishlist_products";
    public static final String KEY_REFERRAL_NAME = "purchase_referral_name";
    public static final String KEY_REFERRAL_NUMBER = "purchase_referral";

    public static EncPreferenceUtils loginPref;
    public static Gson gson;

    public static void saveLoginData(LoginData loginData) {
        // A null loginData writes null, which SharedPreferences treats as removing the key, so
        // getLoginData then returns null.
        loginPref.preferences.edit().putString(KEY_LOGIN_DATA, loginData == null ? null : gson.toJson(loginData)).apply();
    }

    /** The signed-in user, or null. */
    public static LoginData getLoginData() {
        String json = loginPref.preferences.getString(KEY_LOGIN_DATA, null);
        // Parses the JSON written by saveLoginData back into a LoginData.
        return json == null ? null : gson.fromJson(json, LoginData.class);
    }

    /** Forgets the signed-in user: login, tokens and the user's own values. */
    public static void clearLoginData() {
        // All removals go through one editor and one apply, so they take effect together;
        // KEY_APP_STATUS and KEY_TERMS are kept.
        loginPref.preferences.edit()
                .remove(KEY_LOGIN_DATA).remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN)
                .remove(KEY_USERNAME).remove(KEY_ANONYMOUS).remove(KEY_REMEMBERED)
                .remove(KEY_WALLET_GC_AMOUNT).remove(KEY_WALLET_CASH_AMOUNT).remove(KEY_WALLET_EARNING_AMOUNT)
                .remove(KEY_EARNING_FILTERS).remove(KEY_GC_CART).remove(KEY_WISHLIST)
                .remove(KEY_REFERRAL_NAME).remove(KEY_REFERRAL_NUMBER)
                .apply();
    }

    public static String getUsername() {
        return loginPref.preferences.getString(KEY_USERNAME, null);
    }

    public static String getAccessToken() {
        return loginPref.preferences.getString(KEY_ACCESS_TOKEN, null);
    }

    public static boolean isAnonymousUser() {
        // False when the key was never written.
        return loginPref.preferences.getBoolean(KEY_ANONYMOUS, false);
    }

    public static String getAppStatus() {
        return loginPref.preferences.getString(KEY_APP_STATUS, null);
    }

    public static void setTermsConditionRead(boolean read) {
        loginPref.preferences.edit().putBoolean(KEY_TERMS, read).apply();
    }

    public static void saveWalletGCAmount(double amount) {
        // Stored as raw long bits, so the value must be read with getDouble; reading this key as a
        // float or string would throw ClassCastException.
        loginPref.saveDouble(KEY_WALLET_GC_AMOUNT, amount);
    }

    public static double getWalletGCAmount() {
        return loginPref.getDouble(KEY_WALLET_GC_AMOUNT);
    }

    public static double getWalletCashAmount() {
        return loginPref.getDouble(KEY_WALLET_CASH_AMOUNT);
    }

    /** Saves the earning passbook filters (null clears them); read by loginPref.getEarningFilters(). */
    public static void saveEarningFilter(EarningReportRequest filters) {
        // A null filter removes the key, so getEarningFilters returns null again.
        loginPref.preferences.edit().putString(KEY_EARNING_FILTERS, filters == null ? null : gson.toJson(filters)).apply();
    }

    public static void saveGCCartItems(List<GCCartItem> items) {
        // The whole list is written as one JSON string and replaces the previous cart.
        loginPref.preferences.edit().putString(KEY_GC_CART, gson.toJson(items)).apply();
    }

    public static void saveWishListProducts(List<?> products) {
        // The list is written with whatever element type it holds; getWishListProducts reads it
        // back as ProductInfoData, so the elements must serialize to that shape.
        loginPref.preferences.edit().putString(KEY_WISHLIST, gson.toJson(products)).apply();
    }

    /** The saved wishlist (empty when none). */
    public static List<ProductInfoData> getWishListProducts() {
        String json = loginPref.preferences.getString(KEY_WISHLIST, null);
        // A missing key gives null here, and so does JSON text of null; either case becomes a new
        // empty list at the next step.
        List<ProductInfoData> products = json == null ? null
                : gson.fromJson(json, new TypeToken<List<ProductInfoData>>() { }.getType());
        return products == null ? new ArrayList<>() : products;
    }

    public static void savePurchaseReferralName(String name) {
        // A null name removes the key.
        loginPref.preferences.edit().putString(KEY_REFERRAL_NAME, name).apply();
    }

    public static void savePurchaseReferralNumber(String number) {
        loginPref.preferences.edit().putString(KEY_REFERRAL_NUMBER, number).apply();
    }
}
