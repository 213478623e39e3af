/*
 * Collects a direct-referral account number and sends it to the server for checking; package
 * purchases also need an upline number and a left or right side. onCreate reads a PurchaseInfo
 * from the arguments. onViewCreated shows or hides the upline inputs by its type, and the proceed
 * button is rechecked after every text edit or radio change. On click the fragment sends either a
 * pair check or a single account-number check. EnterUplinePairCheckCallback or
 * EnterUplineReferrerCheckCallback handles the reply, reading and writing this fragment's public
 * fields.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.frontrowofficial.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.CheckingPairRequest;
import sg.briraria.frontrawnative.api.requests.ValidUniqueNoRequest;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.utils.StringUtils;

public class EnterUplineDetailsFragment extends BaseDashFragment implements View.OnClickListener, TextWatcher, RadioGroup.OnCheckedChangeListener {

    public TextInputEditText edtDirectReferral, edtUpline;
    public TextInputLayout edtLayoutUpline;
    public RadioGroup rGroupDirection;
    public Button btn_proceed;
    public PurchaseInfo purchaseInfo;
    public TextView labelDirection;
    public TextView txtError;
    /**
     * Set to "L" or "R" once a side is picked, and read both by validation and by the pair-check
     * callback when it builds the result.
     */
    public String direction;

    public EnterUplineDetailsFragment() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_enter_upline;
    }

    @Override
    public void bindViews(View view) {
        edtDirectReferral = view.findViewById(R.id.edt_direct_referral);
        edtUpline = view.findViewById(R.id.edt_upline);
        TextInputLayout edtLayoutDirectReferral = view.findViewById(R.id.edt_layout_direct_referral);
        edtLayoutUpline = view.findViewById(R.id.edt_layout_upline);
        rGroupDirection = view.findViewById(R.id.rgroup_direction);
        RadioButton radioLeft = view.findViewById(R.id.rbtn_left);
        RadioButton radioRight = view.findViewById(R.id.rbtn_right);
        labelDirection = view.findViewById(R.id.label_direction);
        btn_proceed = view.findViewById(R.id.btn_proceed);
        txtError = view.findViewById(R.id.txt_error);
    }

    @Override
    public String getTitle() {
        return getString(R.string.enter_code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            // With no arguments purchaseInfo stays null, and onClick and updateProceedButton then
            // follow the package rules with no purchase attached.
            purchaseInfo = (PurchaseInfo) mArguments.getSerializable("purchaseInfo");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        if (purchaseInfo != null) {
            // A type other than "product" or "package" leaves the layout's own visibility of the
            // upline inputs unchanged.
            switch (purchaseInfo.type) {
                case "product":
                    edtLayoutUpline.setVisibility(View.GONE);
                    labelDirection.setVisibility(View.GONE);
                    rGroupDirection.setVisibility(View.GONE);
                    break;
                case "package":
                    edtLayoutUpline.setVisibility(View.VISIBLE);
                    labelDirection.setVisibility(View.VISIBLE);
                    rGroupDirection.setVisibility(View.VISIBLE);
            }
        }
        btn_proceed.setOnClickListener(this);
        // The button starts disabled; updateProceedButton enables it while the required inputs are
        // filled.
        btn_proceed.setEnabled(false);
        txtError.setVisibility(View.GONE);
        edtUpline.addTextChangedListener(this);
        edtDirectReferral.addTextChangedListener(this);
        rGroupDirection.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a PurchaseInfo the click goes straight to the switch. Without one, the package
        // fields must validate first, and the switch then falls back to the "package" branch.
        if (purchaseInfo != null || checkValidationForPackagePurchase()) {
            switch (purchaseInfo != null ? purchaseInfo.type : "package") {
                case "package":
                    showProgress();
                    // The trimmed values sent to the server are also handed to the callback, so
                    // what it stores is exactly what was checked.
                    final String directReferralNo = edtDirectReferral.getText().toString().trim();
                    final String uplineNo = edtUpline.getText().toString().trim();
                    CheckingPairRequest checkingPairRequest = new CheckingPairRequest();
                    checkingPairRequest.setUplineUniqueNo(uplineNo);
                    checkingPairRequest.setDrUniqueNo(directReferralNo);
                    checkingPairRequest.setRelation(direction);
                    EnterUplinePairCheckCallback pairCallback = new EnterUplinePairCheckCallback(this, uplineNo, directReferralNo);
                    // The call is tracked in apiRequests. The progress shown above is hidden by
                    // the callback on both success and failure.
                    Call pairCall = APIHelper.service.checkingPair(APIHelper._token, checkingPairRequest);
                    pairCall.enqueue(new ApiCallbackAdapter(pairCallback));
                    apiRequests.add(new APIRequest(pairCall));
                    break;
                case "product":
                    // The button is only enabled when this field has text, but the check is
                    // repeated here. An empty field shows an inline error and no request is sent.
                    if (!StringUtils.isValidText(edtDirectReferral)) {
                        txtError.setText(getString(R.string.enter_acc_no));
                        txtError.setVisibility(View.VISIBLE);
                    } else {
                        showProgress();
                        final String referrerUniqueNo = edtDirectReferral.getText().toString().trim();
                        ValidUniqueNoRequest referrerRequest = new ValidUniqueNoRequest(referrerUniqueNo);
                        EnterUplineReferrerCheckCallback referrerCallback = new EnterUplineReferrerCheckCallback(this, referrerUniqueNo);
                        Call referrerCall = APIHelper.service.checkUniqueNo(APIHelper._token, referrerRequest);
                        referrerCall.enqueue(new ApiCallbackAdapter(referrerCallback));
                        apiRequests.add(new APIRequest(referrerCall));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateProceedButton();
    }

    /**
     * Package purchases and the no-purchase case need referral, upline and direction. A product
     * needs only a non-empty trimmed referral. An unknown type leaves the button as it was.
     */
    public final void updateProceedButton() {
        if (purchaseInfo != null) {
            switch (purchaseInfo.type) {
                case "package":
                    btn_proceed.setEnabled(checkValidationForPackagePurchase());
                    break;
                case "product":
                    btn_proceed.setEnabled(StringUtils.isValidText(edtDirectReferral.getText().toString().trim()));
                    break;
                default:
                    break;
            }
        } else {
            btn_proceed.setEnabled(checkValidationForPackagePurchase());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The side comes from the checked button's visible text, compared case-insensitively. A
        // label other than Left or Right leaves direction at its previous value.
        RadioButton checkedRadio = group.findViewById(checkedId);
        if (checkedRadio.isChecked()) {
            if (checkedRadio.getText().toString().equalsIgnoreCase("Left")) {
                direction = "L";
            } else if (checkedRadio.getText().toString().equalsIgnoreCase("Right")) {
                direction = "R";
            }
            updateProceedButton();
        }
    }

    /**
     * Checks referral, then upline, then direction, and returns false at the first that fails
     * StringUtils.isValidText. It is true only when all three pass.
     */
    public final boolean checkValidationForPackagePurchase() {
        if (!StringUtils.isValidText(edtDirectReferral)) {
            return false;
        }

        if (!StringUtils.isValidText(edtUpline)) {
            return false;
        }

        if (!StringUtils.isValidText(direction)) {
            return false;
        }
        return true;
    }
}
