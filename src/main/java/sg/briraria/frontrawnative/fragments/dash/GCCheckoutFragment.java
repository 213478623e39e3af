/*
 * Shows a summary of the gift-card cart and lets the user choose how to pay for it. The summary
 * uses the PurchaseInfo passed under "info" and the shared GCCart.cartItems list. For members, it
 * loads the supplementary accounts into a spinner, and each selection there fetches that account's
 * GC balance. Paying by balance (payBy 1) asks for a PIN and sends a purchase request built from
 * the cart, address, shipping and referral fields. Paying by voucher (payBy 2) hands the same
 * PurchaseInfo to GCCheckoutVerifyFragment. Proceed stays disabled until a pay option is chosen
 * and a balance value is known.
 */
package sg.briraria.frontrawnative.fragments.dash;

import static android.app.Activity.RESULT_OK;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import info.ankurpandya.logutils.AppLogHelper;

import retrofit2.Call;

import sg.briraria.frontrawnative.adapters.AccountSelectListAdapter;
import sg.briraria.frontrawnative.adapters.GCCartListAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.BusinessInfoRequest;
import sg.briraria.frontrawnative.api.requests.GetSupplementaryAccountsRequest;
import sg.briraria.frontrawnative.api.requests.PurchaseGCRequest;
import sg.briraria.frontrawnative.api.responses.businessinfo.BusinessInfoResponse;
import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;
import sg.briraria.frontrawnative.api.responses.getsupplementaryAccounts.GetSupplementaryAccountsResponse;
import sg.briraria.frontrawnative.api.responses.purchasegc.PurchaseGCResponse;
import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

public class GCCheckoutFragment extends BaseDashFragment {

    public static final String TAG = GCCheckoutFragment.class.getSimpleName();

    public TextView txtCartAmount, txtShippingCharges;
    public RecyclerView rvCart;
    public RadioGroup rGroupPayBy;
    public RadioButton rBtnBalance;
    public Button btnProceed;
    public TextView txtGcBalance;


    /**
     * -1 means no balance has arrived, and updateActionButton keeps proceed disabled while it
     * holds. Non-members get 0 in onViewCreated, so only the pay option gates them.
     * fetchBusinessInfo puts it back to -1 while a request is in flight.
     */
    public double availableGCBalance = -1;

    /**
     * 0 means no option is chosen, 1 means pay by GC balance and 2 means pay by voucher. The radio
     * group listener sets it, and the proceed click and updateActionButton read it.
     */
    public int payBy;

    public View section_accounts;
    public AppCompatSpinner select_account;

    public EditText edt_referral;

    public GCCartListAdapter adapter;


    public View sectionShippingPrice;
    /**
     * Read from the "info" argument in onCreate; onViewCreated dereferences it without a null
     * check, so the argument is expected to be present.
     */
    public PurchaseInfo purchaseInfo;

    @Override
    public int getLayout() {
        return R.layout.fragment_gc_checkout;
    }

    @Override
    public String getTitle() {
        return getString(R.string.gc_purchase_summary);
    }

    @Override
    public void bindViews(View view) {
        txtCartAmount = view.findViewById(R.id.txt_amount);
        txtShippingCharges = view.findViewById(R.id.txt_shipping_charge);
        rvCart = view.findViewById(R.id.rv_gc_cart);
        rGroupPayBy = view.findViewById(R.id.rgroup_pay_by);
        rBtnBalance = view.findViewById(R.id.rbtn_gc_balance);
        RadioButton rBtnVoucher = view.findViewById(R.id.rbtn_gc_voucher);
        btnProceed = view.findViewById(R.id.btn_proceed);
        txtGcBalance = view.findViewById(R.id.txt_gc_balance);
        section_accounts = view.findViewById(R.id.section_accounts);
        select_account = view.findViewById(R.id.select_account);
        edt_referral = view.findViewById(R.id.edt_referral);
        Button btn_clear_referral = view.findViewById(R.id.btn_clear_referral);
        sectionShippingPrice = view.findViewById(R.id.section_shipping_price);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            purchaseInfo = (PurchaseInfo) mArguments.getSerializable("info");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        // Members see the account picker and the balance option. Non-members get a balance of 0
        // and no balance option, which leaves voucher as the only choice that enables proceed.
        if(PreferencesUtils.getLoginData().isFrontrowMember) {
            section_accounts.setVisibility(View.VISIBLE);

            // The progress shown here is hidden in both the failure and the success callback.
            showProgress();
            GetSupplementaryAccountsRequest getSupplementaryAccountsRequest = new GetSupplementaryAccountsRequest();
            getSupplementaryAccountsRequest.setAccessToken(PreferencesUtils.getAccessToken());
            getSupplementaryAccountsRequest.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);

            //noinspection ConstantConditions
            apiRequests.add(APIHelper.getSupplementaryAccounts(getSupplementaryAccountsRequest, new APICallback() {
                @Override
                public void onCallFailed(Throwable t) {
                    hideProgress();
                    showToast(R.string.error_general);
                    AppLogHelper.printStackTrace(t);
                }

                @Override
                public void onCallSuccess(Object response) {
                    GetSupplementaryAccountsResponse getSupplementaryAccountsResponse = (GetSupplementaryAccountsResponse) response;
                    hideProgress();

                    try {

                        if (getSupplementaryAccountsResponse.success) {
                            // The spinner reports its initial selection to the item-selected
                            // listener set further down, which starts the first balance fetch for
                            // that account.
                            AccountSelectListAdapter accountAdapter = new AccountSelectListAdapter(getContext(), Arrays.asList(getSupplementaryAccountsResponse.getAccounts()));
                            select_account.setAdapter(accountAdapter);

                            if (PreferencesUtils.getLoginData().isFrontrowMember) {
                                for (int i = 0; i < getSupplementaryAccountsResponse.getAccounts().length; i++) {
                                    // This preselects the account whose supplementary number
                                    // equals the logged-in user's id. If none matches, the spinner
                                    // keeps its first entry.
                                    if (getSupplementaryAccountsResponse.getAccounts()[i].getSupplementaryUniqueNo().equals(PreferencesUtils.getLoginData().userUniqueId)) {
                                        select_account.setSelection(i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            AppLogHelper.log('e', TAG, getSupplementaryAccountsResponse.message);
                        }

                    } catch (Exception ex) {
                        // Any exception while filling the spinner is only logged, and the spinner
                        // keeps whatever adapter it had by then.
                        AppLogHelper.log('e', TAG, ex.getMessage());
                    }
                }
            }));

            //This part has been added to show, GC Balance payBy option
            rBtnBalance.setVisibility(View.VISIBLE);

        } else {
            availableGCBalance = 0;
            section_accounts.setVisibility(View.GONE);

            //This part has been added to hide, GC Balance payBy option
            rBtnBalance.setVisibility(View.GONE);
        }

        // Shipping type 3 or a zero charge hides the shipping row; purchaseWithGC also sends type
        // 3 as delivery method 0.
        if(purchaseInfo.shippingType==3 || purchaseInfo.shippingCharges==0)
            sectionShippingPrice.setVisibility(View.GONE);
        else
            sectionShippingPrice.setVisibility(View.VISIBLE);

        txtCartAmount.setText(getString(R.string.txt_gc_value, StringUtils.getAmount(purchaseInfo.price, "")));

        txtShippingCharges.setText(StringUtils.getAmount(purchaseInfo.shippingCharges));

        // The adapter shows the shared static cart list, the same list purchaseWithGC copies and
        // GCCart.clear() empties after a successful purchase.
        adapter = new GCCartListAdapter(GCCart.cartItems);
        rvCart.setAdapter(adapter);


        // Only updateActionButton enables the button again, once both a pay option and a balance
        // value are present.
        btnProceed.setEnabled(false);

        rGroupPayBy.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id leaves payBy unchanged, but the button state is rechecked on
            // every change.
            switch (checkedId) {
                case R.id.rbtn_gc_balance:
                    payBy = 1;
                    break;
                case R.id.rbtn_gc_voucher:
                    payBy = 2;
                    break;
            }

            updateActionButton();
        });

        btnProceed.setOnClickListener(v -> {
            if (payBy == 0) {
                showToast(R.string.txt_select_payby);
                return;
            }

            if (payBy == 1) {
                showPinDialog();
            } else if (payBy == 2) {
                GCCheckoutVerifyFragment purchaseGCFragment = new GCCheckoutVerifyFragment();
                Bundle args = new Bundle();
                // purchaseInfo is passed through the field, and the argument bundle stays empty.
                // The referral typed here is the referrer a non-member's (reference) order names.
                if (!edt_referral.getText().toString().trim().isEmpty()) purchaseInfo.referrer = edt_referral.getText().toString().trim();
                purchaseGCFragment.purchaseInfo = purchaseInfo;
                purchaseGCFragment.setArguments(args);
                transactTo(purchaseGCFragment, true);
            }
        });

        // The text confirmed in the dialog goes into the field and is also saved to the login
        // preferences under KEY_REFERRAL_NUMBER.
        edt_referral.setOnClickListener(v -> showEditTextDialog(getString(R.string.enter_referral),
                getString(R.string.ok),
                getString(R.string.cancel),
                getString(R.string.referral_code_desc),
                text -> {
                    edt_referral.setText(text);
                    storeEditBoxContent();
                }));

        select_account.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The balance is fetched for the item the spinner now holds. Each change starts a
                // new fetch, and onCallSuccess drops any answer for an account that is no longer
                // selected.
                SupplementaryAccount supplementaryAccount = (SupplementaryAccount) select_account.getSelectedItem();
                fetchBusinessInfo(supplementaryAccount.getSupplementaryUniqueNo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void storeEditBoxContent() {
        // Stores the text untrimmed, while the purchase and voucher paths trim it before use;
        // apply() writes the preference asynchronously.
        PreferencesUtils.loginPref.preferences.edit().putString(PreferencesUtils.KEY_REFERRAL_NUMBER, edt_referral.getText().toString()).apply();
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
    }

    private void showPinDialog() {
        // The OK listener given to the builder is replaced once the dialog is shown. Because the
        // replacement does not dismiss on an empty PIN, the dialog stays open for another try.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        final LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_pin, null);

        EditText edtPin = dialogView.findViewById(R.id.edt_pin);

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });

        builder.setTitle(R.string.dialog_enter_pin);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        dialog.show();

        // getButton returns the button only after show(), which is why this listener is attached
        // after the dialog is displayed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String pin = edtPin.getText().toString();

            if (pin.trim().isEmpty()) {
                showToast(R.string.err_empty_pin);
            } else {
                // The PIN is sent exactly as typed; only the emptiness check trims it.
                purchaseWithGC(pin);
                dialog.dismiss();
            }
        });
    }

    public final void updateActionButton() {
        // The button is enabled only when payBy is 1 or 2 and a balance has arrived. For example,
        // a member who picks voucher while the fetch is running sees it disabled until
        // onCallSuccess stores the balance. The balance is not compared with the price here.
        if (payBy != 0 && availableGCBalance != -1) {
            btnProceed.setEnabled(true);
        } else {
            btnProceed.setEnabled(false);
        }
    }

    private void fetchBusinessInfo(String supplementaryUId) {
        // Resetting to -1 first keeps proceed disabled, and the balance label empty, until this
        // account's answer comes in.
        availableGCBalance = -1;
        updateActionButton();
        showProgress();
        BusinessInfoRequest businessInfoRequest = new BusinessInfoRequest();
        businessInfoRequest.setUniqueNo(supplementaryUId);
        businessInfoRequest.setAccessToken(PreferencesUtils.getAccessToken());
        txtGcBalance.setText("");

        // The call is enqueued directly and then wrapped in an APIRequest, so it joins apiRequests
        // like the helper-made requests.
        Call businessInfoCall = APIHelper.service.getBusinessInfo(APIHelper._token, businessInfoRequest);
        businessInfoCall.enqueue(new ApiCallbackAdapter(new APICallback() {
            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
                showToast(R.string.error_general);
                AppLogHelper.log('e', TAG, t.getMessage());
            }

            @Override
            public void onCallSuccess(Object response) {
                BusinessInfoResponse businessInfoResponse = (BusinessInfoResponse) response;

                hideProgress();
                // The answer for an account no longer selected is dropped.
                if (!supplementaryUId.equals(((SupplementaryAccount) select_account.getSelectedItem()).getSupplementaryUniqueNo())) return;

                // If the call fails or success is false, the balance stays -1 and proceed stays
                // disabled until another account is selected.
                if (businessInfoResponse.success) {
                    hideProgress();
                    // The received balance is also saved to preferences and shown with a "GC"
                    // suffix.
                    availableGCBalance = businessInfoResponse.getData().getGcBalance();
                    PreferencesUtils.saveWalletGCAmount(availableGCBalance);
                    txtGcBalance.setText(StringUtils.getAmount(availableGCBalance, "GC"));
                    updateActionButton();
                } else {
                    showToast(businessInfoResponse.message);
                }
            }
        }));
        apiRequests.add(new APIRequest(businessInfoCall));
    }

    private void purchaseWithGC(String pin) {
        showProgress();
        PurchaseGCRequest purchaseGCRequest = new PurchaseGCRequest();
        purchaseGCRequest.setAccessToken(PreferencesUtils.getAccessToken());
        // The request names both the logged-in user, as uniqueNo, and the account picked in the
        // spinner, as the supplementary number.
        purchaseGCRequest.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);

        SupplementaryAccount supplementaryAccount = (SupplementaryAccount) select_account.getSelectedItem();
        purchaseGCRequest.setSupplementaryUniqueNo(supplementaryAccount.getSupplementaryUniqueNo());

        // The trimmed referral is sent as camId only when it is not blank.
        if(null != edt_referral.getText() && !"".equals(edt_referral.getText().toString().trim())) {
            purchaseGCRequest.setCamId(edt_referral.getText().toString().trim());
        }

        purchaseGCRequest.setTotalAmount(purchaseInfo.price);
        // Address fields are copied only when an address exists; otherwise they stay unset on the
        // request.
        if(null != purchaseInfo.mAddress) {
            purchaseGCRequest.setMobile(purchaseInfo.mAddress.getMobile());
            purchaseGCRequest.setEmail(purchaseInfo.mAddress.getEmail());
            purchaseGCRequest.setPin(purchaseInfo.mAddress.getPin());
            purchaseGCRequest.setStreetName(purchaseInfo.mAddress.getStreetName());
            purchaseGCRequest.setFullName(purchaseInfo.mAddress.getFullName());
            purchaseGCRequest.setBlock(purchaseInfo.mAddress.getBlock());
            purchaseGCRequest.setBuilding(purchaseInfo.mAddress.getBuilding());
            purchaseGCRequest.setCountryId(purchaseInfo.mAddress.getCountryId());
            purchaseGCRequest.setFloor(purchaseInfo.mAddress.getFloor());
            purchaseGCRequest.setUnit(purchaseInfo.mAddress.getUnit());
        }

        // Shipping type 3 is sent as delivery method 0 and every other type as is; for example 3
        // becomes 0 and 1 stays 1.
        if(purchaseInfo.shippingType==3)
            purchaseGCRequest.setDeliveryMethod(0);
        else
            purchaseGCRequest.setDeliveryMethod(purchaseInfo.shippingType);

        purchaseGCRequest.setDeliveryCharge(purchaseInfo.shippingCharges);

        // Each cart entry is rebuilt from only its product id and quantity, so names, prices and
        // images are not copied into the request items.
        List<GCCart> items = new ArrayList<>();
        for (GCCart item : GCCart.cartItems) {
            items.add(new GCCart(item.getProductId(), item.getGcQuantity()));
        }

        purchaseGCRequest.setGCCart(items);
        purchaseGCRequest.setSecurityPIN(pin);

        //noinspection ConstantConditions
        apiRequests.add(APIHelper.purchaseGC(purchaseGCRequest, new APICallback() {
            @Override
            public void onCallSuccess(Object response) {
                PurchaseGCResponse purchaseGCResponse = (PurchaseGCResponse) response;
                hideProgress();
                if (purchaseGCResponse.success) {
                    // On success the purchase ends: the cart is emptied and the dashboard goes
                    // back to where the purchase began (the dashboard stays open).
                    GCCart.clear();
                    callback.onProductPurchaseCompleted();
                } else {
                    // The server message is shown and the cart is kept, so the user can try again.
                    showAlertDialog("GC Purchase Failed", purchaseGCResponse.getMessage());
                }
            }

            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
                showToast(R.string.error_general);
                AppLogHelper.log('e', TAG, t.getMessage());
            }
        }));
    }
}
