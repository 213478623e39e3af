/*
 * Lets the user type a QR code by hand, checks it with the server's readQR endpoint, and hands the
 * decoded QR to the dashboard callback. The fragment is its own text watcher and click listener:
 * every edit rechecks whether proceed is enabled, and a click sends the typed text as a
 * ReadQRRequest. A successful response is decoded and passed to callback.handleManualQRReceived.
 * An unsuccessful response or a decoding error shows an invalid-code toast, and a transport
 * failure shows the exception's message.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.ReadQRRequest;
import sg.briraria.frontrawnative.api.responses.readqr.ReadQRResponse;
import sg.briraria.frontrawnative.entities.QR;
import sg.briraria.frontrawnative.utils.StringUtils;

public class EnterQRCodeManuallyFragment extends BaseDashFragment implements TextWatcher, View.OnClickListener {
    public EditText et_code;
    public Button btn_proceed;
    public TextView txtError;

    @Override
    public void bindViews(View view) {
        et_code = view.findViewById(R.id.et_code);
        btn_proceed = view.findViewById(R.id.btn_proceed);
        txtError = view.findViewById(R.id.txt_error);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_enter_qr_code_manually;
    }

    @Override
    public String getTitle() {
        return getString(R.string.enter_code);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself receives the text edits, and only afterTextChanged acts on them.
        et_code.addTextChangedListener(this);
        btn_proceed.setOnClickListener(this);

        txtError.setVisibility(View.GONE);
        // Sets the button state for whatever text the field holds before the first edit.
        updateProceedButton();
    }

    @Override
    public void onClick(View view) {
        // The code is sent exactly as typed, and nothing is trimmed or reformatted before the
        // request.
        String code = et_code.getText().toString();
        ReadQRRequest qrRequest = new ReadQRRequest(code);
        Call call = APIHelper.service.readQR(APIHelper._token, qrRequest);
        call.enqueue(new ApiCallbackAdapter(new APICallback<ReadQRResponse>() {
            @Override
            public void onCallSuccess(ReadQRResponse response) {
                try {
                    if (response.success) {
                        // A null body or a decoding error lands in the catch below, which logs
                        // it and tells the user the code is not valid.
                        callback.handleManualQRReceived(QR.decode(response.getBody().getQrResponse()));
                    } else {
                        showToast(R.string.please_enter_valid_qr_code);
                        // The server's message goes only to the log, tagged with this class's
                        // simple name, and the user sees only the generic toast.
                        AppLogHelper.log('e', EnterQRCodeManuallyFragment.class.getSimpleName(), response.message);
                    }
                } catch (Exception e) {
                    AppLogHelper.printStackTrace(e);
                    showToast(R.string.please_enter_valid_qr_code);
                }
            }

            @Override
            public void onCallFailed(Throwable e) {
                // Network or transport failures show the exception's own message rather than the
                // invalid-code text, and then log the stack trace.
                EnterQRCodeManuallyFragment.super.showToast(e.getMessage());
                AppLogHelper.printStackTrace(e);
            }
        }));
        // Kept in apiRequests alongside the other calls this fragment starts.
        apiRequests.add(new APIRequest(call));
    }

    /**
     * Only afterTextChanged does any work, and this hook and onTextChanged are empty because
     * TextWatcher requires all three.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, including one that clears the field, so the button always matches
        // the current text.
        updateProceedButton();
    }

    /**
     * Enables proceed only when StringUtils.isValidText accepts the field.
     */
    public final void updateProceedButton() {
        if (StringUtils.isValidText(et_code)) {
            btn_proceed.setEnabled(true);
        } else {
            btn_proceed.setEnabled(false);
        }
    }
}
