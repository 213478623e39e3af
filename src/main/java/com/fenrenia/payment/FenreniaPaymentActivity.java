/*
 * Runs one login-then-payment session and returns its outcome to the calling activity. onCreate
 * reads the two config extras and loads keys, base URLs, a new Volley queue and a Gson instance
 * into static fields of VolleyHelper and CoreAPIEngine. It then shows the login fragment.
 * Fragments call back through the handler methods: a successful login opens the payment fragment
 * when an order config was passed, or the wallet fragment otherwise. Payment success or failure is
 * packed into an Intent, and handleTaskDone sets the result and finishes, wiping stored tokens
 * unless the remember-me flag is set.
 */
package com.fenrenia.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.gson.Gson;
import com.fenrenia.payment.api.CoreAPIEngine;
import com.fenrenia.payment.api.VolleyEncHelper;
import com.fenrenia.payment.api.VolleyHelper;
import com.fenrenia.payment.api.models.responses.CapturePaymentResponse;
import com.fenrenia.payment.entities.FenreniaBasicConfig;
import com.fenrenia.payment.entities.FenreniaOrderConfig;
import com.fenrenia.payment.entities.FenreniaPaymentResponse;
import com.fenrenia.payment.fragments.BaseFragment;
import com.fenrenia.payment.fragments.FragmentHandler;
import com.fenrenia.payment.fragments.FenreniaLoginFragment;
import com.fenrenia.payment.fragments.FenreniaPaymentFragment;
import com.fenrenia.payment.fragments.FenreniaWalletFragment;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

public class FenreniaPaymentActivity extends AppCompatActivity implements FragmentHandler, FenreniaLoginFragment.LoginFragmentHandler, FenreniaPaymentFragment.PaymentFragmentHandler {
    /**
     * Non-null only between onCreate and onDestroy, so showProgress and hideProgress must not run
     * outside that span.
     */
    public ProgressDialog progressDialog;
    /**
     * Taken from the intent in onCreate and required there, because its keys and URLs are read
     * straight away.
     */
    public FenreniaBasicConfig basicConfig;
    /**
     * Optional; its presence chooses the payment fragment over the wallet after login and supplies
     * the order id for the result.
     */
    public FenreniaOrderConfig orderConfig;

    @Override
    public FenreniaBasicConfig getBasicConfig() {
        return basicConfig;
    }

    @Override
    public FenreniaOrderConfig getOrderConfig() {
        return orderConfig;
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void handleTaskDone(int code, Intent data) {
        // Reads the same key as LoginSession.isRememberMe; when it is false, the stored token and
        // id strings are wiped before leaving.
        boolean cachedSession = LoginSession.getInstance(FenreniaPaymentActivity.this).loginPref.preferences.getBoolean("#016", false);
        if(!cachedSession) {
            progressDialog.dismiss();

            // Nulls the keys behind setCustomerId, setRefreshToken, setIdToken and setAccessToken
            // in turn, each through its own editor whose apply writes in the background.
            LoginSession.getInstance(FenreniaPaymentActivity.this).loginPref.preferences.edit().putString("#015", null).apply();
            LoginSession.getInstance(FenreniaPaymentActivity.this).loginPref.preferences.edit().putString("#014", null).apply();
            LoginSession.getInstance(FenreniaPaymentActivity.this).loginPref.preferences.edit().putString("#013", null).apply();
            LoginSession.getInstance(FenreniaPaymentActivity.this).loginPref.preferences.edit().putString("#012", null).apply();

            // setResult must run before finish so the caller receives this code and Intent.
            setResult(code, data);
            finish();
        } else {
            setResult(code, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenrenia_payment);

        progressDialog = new ProgressDialog(FenreniaPaymentActivity.this);
        progressDialog.setMessage("Loading....");

        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        // A missing basic config leaves basicConfig null, yet the lines below read its fields, so
        // callers must always pass it; the order config may be absent.
        Serializable basicExtra = getIntent().getSerializableExtra("param_pg_basic_config");
        if(basicExtra != null){
            basicConfig = (FenreniaBasicConfig) basicExtra;
        }

        Serializable orderExtra = getIntent().getSerializableExtra("param_pg_order_config");
        if(orderExtra != null){
            orderConfig = (FenreniaOrderConfig) orderExtra;
        }

        // These statics feed every request's headers and checksum, so they are set before the
        // login fragment, which is added last.
        VolleyHelper._apiKey = basicConfig.apiKey;
        VolleyHelper._merchantAPIKey = basicConfig.merchantAPIKey;

        VolleyHelper.encHelper = new VolleyEncHelper(basicConfig.secretKey);

        VolleyLog.DEBUG = false;

        BasicNetwork network = new BasicNetwork(new HurlStack());

        // Responses are cached on disk in a volley folder under the app cache directory, using the
        // cache entries that VolleyJSONObjectRequest.parseNetworkResponse builds.
        File cacheDir = new File(getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        queue.start();

        // The queue an earlier payment screen started is stopped, so its threads end.
        if (VolleyHelper.queue != null) {
            VolleyHelper.queue.stop();
        }
        VolleyHelper.queue = queue;

        CoreAPIEngine.BASE_URL_USERS = basicConfig.baseUrlUser;
        CoreAPIEngine.BASE_URL_TRANSACTIONS = basicConfig.baseUrlTrans;
        // CoreAPIEngine uses this instance both to turn request objects into JSON and to parse
        // answers into response classes.
        CoreAPIEngine.gson = new Gson();

        if(orderConfig != null) {
            // With an order config, VolleyJSONObjectRequest.getHeaders adds this currency to every
            // request.
            VolleyHelper._currency = orderConfig.currency;
        }

        replaceFragment(new FenreniaLoginFragment());
    }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The fragment in R.id.content is swapped without a back-stack entry, so Back leaves the
     * activity instead of returning to the previous fragment.
     */
    public final void replaceFragment(BaseFragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onLoginSuccess() {
        // The order config passed at launch decides the screen after login: with an order, the
        // user pays; without one, the wallet opens.
        if(orderConfig != null) {
            replaceFragment(new FenreniaPaymentFragment());
        }else {
            replaceFragment(new FenreniaWalletFragment());
        }
    }

    @Override
    public void onLogoutRequested() {
        // Any exception is swallowed; if loginPref is null, requireNonNull throws and the outer
        // catch skips the return to the login form.
        try{
            PreferenceUtils loginPref = LoginSession.getInstance(FenreniaPaymentActivity.this).loginPref;
            Objects.requireNonNull(loginPref);
            try {
                SharedPreferences.Editor editor = loginPref.preferences.edit();
                // clear removes every key in the preference file, the remember-me flag included,
                // and commit writes this synchronously before the login form shows.
                editor.clear();
                editor.commit();
            } catch (Exception e) {
            }
            replaceFragment(new FenreniaLoginFragment());
        }catch (Exception e){

        }
    }

    @Override
    public void onPaymentCompleted(CapturePaymentResponse response) {
        Intent intent = new Intent();
        // Needs orderConfig to be non-null, which holds when onLoginSuccess chose the payment
        // fragment; the transaction id fills two constructor slots.
        FenreniaPaymentResponse paymentResponse = new FenreniaPaymentResponse(
                response.data.receipt,
                orderConfig.orderId,
                response.data.TransactionId,
                response.data.TransactionId,
                response.data.status,
                response.data.amount
        );

        intent.putExtra("fenrenia_paymentResponse", paymentResponse);
        handleTaskDone(Activity.RESULT_OK, intent);
    }

    @Override
    public void onPaymentFailed(String errorMessage) {
        Intent intent = new Intent();

        intent.putExtra("fenrenia_errorMessage", errorMessage);
        // RESULT_FIRST_USER marks failure to the caller, with the message under the
        // fenrenia_errorMessage extra.
        handleTaskDone(Activity.RESULT_FIRST_USER, intent);
    }
}
