/*
 * Shows a login form made of a phone alias, a password and a six-digit one-time code, and signs
 * the user in either from a remembered session or through a login request. On view creation it
 * wires the buttons and then requests the country list. Only when that list arrives does it fill
 * the alias field and either check the remembered session against the user details endpoint or
 * reveal the form. A typed login goes through AccountAPIHelper.getIdToken with a
 * LoginResponseCallback, which stores the tokens and reports success to the host via
 * LoginFragmentHandler, while updateButton keeps the login button enabled only while all three
 * inputs are valid.
 */
package com.fenrenia.payment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrenia.payment.LoginSession;
import com.fenrenia.payment.R;
import com.fenrenia.payment.api.APICallback;
import com.fenrenia.payment.api.APIHelper;
import com.fenrenia.payment.api.AccountAPIHelper;
import com.fenrenia.payment.api.CoreAPIEngine;
import com.fenrenia.payment.api.models.requests.BaseRequest;
import com.fenrenia.payment.api.models.requests.CreateLoginRequest;
import com.fenrenia.payment.api.models.requests.UserDetailsRequest;
import com.fenrenia.payment.api.models.responses.CountryListResponse;
import com.fenrenia.payment.api.models.responses.UserDetailsResponse;
import com.fenrenia.payment.customviews.AliasEditText;

import org.json.JSONObject;

public class FenreniaLoginFragment extends BaseFragment implements TextWatcher, AliasEditText.PhoneNumberValidityChangeListener {
    public View section_login;
    public EditText edt_password;
    public EditText edt_totp;
    public View btn_login, btn_back;
    public CheckBox chk_toggle_password, check_remember;
    public AliasEditText aliasEditText;
    /**
     * Comes from the same host context as handler, so the host must implement both interfaces or
     * onAttach throws.
     */
    public LoginFragmentHandler loginHandler;

    public FenreniaLoginFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so a host implementing neither interface fails on the
        // FragmentHandler check first.
        if (context instanceof LoginFragmentHandler) {
            loginHandler = (LoginFragmentHandler) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement LoginFragmentHandler");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginHandler = null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_fenrenia_login;
    }

    @Override
    public void initViews(View view) {
        edt_password = view.findViewById(R.id.edt_password);
        edt_totp = view.findViewById(R.id.edt_totp);
        btn_login = view.findViewById(R.id.btn_login);
        btn_back = view.findViewById(R.id.btn_back);
        chk_toggle_password = view.findViewById(R.id.chk_toggle_password);
        check_remember = view.findViewById(R.id.check_remember);
        section_login = view.findViewById(R.id.section_login);
        aliasEditText = view.findViewById(R.id.alias_edittext);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        btn_back.setOnClickListener(v -> handler.onBackPressed());
        btn_login.setOnClickListener(v -> {
            handler.showProgress();
            CreateLoginRequest request = new CreateLoginRequest();
            // The country's telephone code is joined directly to the phone text, e.g. code "44"
            // and text "7700900123" give "447700900123".
            request.credential = aliasEditText.getSelectedCountry().getTelephoneCode().trim() +
                    aliasEditText.getProperPhoneText();
            request.password = edt_password.getText().toString().trim();
            request.totp = edt_totp.getText().toString().trim();

            // Progress is shown before this call, and LoginResponseCallback hides it on both
            // success and failure.
            AccountAPIHelper.getIdToken(getContext(), request, new LoginResponseCallback(this));
        });
        // A checked box switches the field to plain visible text, and an unchecked box masks it
        // again.
        chk_toggle_password.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            } else {
                edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

        // section_login is made visible only from this callback. If the country list request
        // fails, its message is shown and the form stays hidden. An answer that arrives after the
        // screen was left (handler null) is dropped.
        CoreAPIEngine.postVolleyJSONObjectRequest(getContext(), CoreAPIEngine.BASE_URL_USERS + "country/list",
                "GET_OPEN",
                new JSONObject(), "", new APICallback<CountryListResponse>() {
                    @Override
                    public void onCallbackSuccess(CountryListResponse response) {
                        if (handler == null) return;
                        aliasEditText.setCountries(response.data.countryList);
                        // Prefills the alias field with the configured customerId, once the
                        // countries are set.
                        aliasEditText.setText(handler.getBasicConfig().customerId);
                        // A remembered session skips the login form
                        if (LoginSession.getInstance(getContext()).isRememberMe() &&
                                LoginSession.getInstance(getContext()).getIdToken() != null &&
                                LoginSession.getInstance(getContext()).getIdToken().length() > 0) {
                            // The stored customer id is applied before the user details request is
                            // sent.
                            BaseRequest.setCustomerId(LoginSession.getInstance(getContext()).getCustomerId());
                            handler.showProgress();
                            section_login.setVisibility(View.GONE);
                            // A successful details call completes the login without showing the
                            // form; on failure the form is revealed and progress hidden so the
                            // user can log in manually.
                            APIHelper.getUserDetails(getContext(), new UserDetailsRequest(), new APICallback<UserDetailsResponse>() {
                                @Override
                                public void onCallbackSuccess(UserDetailsResponse details) {
                                    if (handler == null) return;
                                    handler.hideProgress();
                                    BaseRequest.setCustomerId(LoginSession.getInstance(getContext()).getCustomerId());
                                    handler.hideProgress();
                                    loginHandler.onLoginSuccess();
                                }

                                @Override
                                public void onCallbackFailed(String errMessage) {
                                    if (handler == null) return;
                                    section_login.setVisibility(View.VISIBLE);
                                    handler.hideProgress();
                                }
                            });
                        } else {
                            section_login.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCallbackFailed(String errMessage) {
                        if (handler == null) return;
                        handler.showMessage(errMessage);
                    }
                }, CountryListResponse.class);
        // Called once here so the button starts disabled for empty fields, before any text change
        // fires the watcher.
        updateButton();

        edt_totp.addTextChangedListener(this);
        edt_password.addTextChangedListener(this);
        aliasEditText.setPhoneNumberValidityChangeListener(this);
    }

    /**
     * Needs a valid alias, a password longer than six characters and a code of exactly six: a
     * 7-character password and a 6-digit code enable it, a 6-character password keeps it disabled,
     * and a 5- or 7-character code disables it.
     */
    public final void updateButton() {
        btn_login.setEnabled(aliasEditText.isInfoValid() &&
                edt_password.length() > 6 &&
                edt_totp.length() == 6);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit to the password or the code rechecks whether login is allowed.
        updateButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Implemented by the host activity; onLoginSuccess is reached both from the remembered-session
     * path and from LoginResponseCallback.
     */
    public interface LoginFragmentHandler {
        void onLoginSuccess();
    }
}
