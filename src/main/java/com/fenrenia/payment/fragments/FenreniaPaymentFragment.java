/*
 * Shows an order's title, description, amount and currency, loads the customer's wallet details to
 * work out a fee and the balance left after paying, and runs a two-step payment when the pay
 * button is tapped. The host activity must implement PaymentFragmentHandler, which receives the
 * final outcome, while the inherited handler supplies the order config, progress display and
 * messages. A pay tap first posts a balance validation for totalAmount, and the capture is posted
 * only if that returns SUCCESS. Every callback, including the user-details one, shares the
 * totalAmount field and returns early once paymentHandler has been cleared.
 */
package com.fenrenia.payment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.messaging.FcmExecutors;
import com.fenrenia.payment.R;
import com.fenrenia.payment.api.APICallback;
import com.fenrenia.payment.api.APIHelper;
import com.fenrenia.payment.api.CoreAPIEngine;
import com.fenrenia.payment.api.models.requests.BaseRequest;
import com.fenrenia.payment.api.models.requests.CapturePaymentRequest;
import com.fenrenia.payment.api.models.requests.UserDetailsRequest;
import com.fenrenia.payment.api.models.requests.ValidateBalanceRequest;
import com.fenrenia.payment.api.models.responses.CapturePaymentResponse;
import com.fenrenia.payment.api.models.responses.UserDetailsResponse;
import com.fenrenia.payment.api.models.responses.ValidateBalanceResponse;

public class FenreniaPaymentFragment extends BaseFragment {
  public View btn_back;
  public PaymentFragmentHandler paymentHandler;
  public TextView txt_title;
  public TextView txt_sub_title;
  public TextView txt_available_balance;
  public TextView txt_due_balance;
  public TextView txt_deduction_amount;
  public TextView txt_fee_amount;
  public View section_card;
  public TextView txt_currency;
  public TextView title_total_payment;
  /**
   * Amount the balance check validates: the order amount, plus the percentage fee once user
   * details report one.
   */
  public double totalAmount;
  public View section_fee_amount;
  public Button button_pay;

  @Override
  public void initViews(View view) {
    btn_back = view.findViewById(R.id.btn_back);
    button_pay = view.findViewById(R.id.button_pay);
    section_card = view.findViewById(R.id.section_card);
    txt_title = view.findViewById(R.id.txt_title);
    txt_sub_title = view.findViewById(R.id.txt_sub_title);
    title_total_payment = view.findViewById(R.id.title_total_payment);
    txt_currency = view.findViewById(R.id.txt_currency);
    txt_available_balance = view.findViewById(R.id.txt_available_balance);
    txt_deduction_amount = view.findViewById(R.id.txt_deduction_amount);
    txt_due_balance = view.findViewById(R.id.txt_due_balance);
    txt_fee_amount = view.findViewById(R.id.txt_fee_amount);
    section_fee_amount = view.findViewById(R.id.section_fee_amount);

  }

  @Override
  public int getLayout() {
    return R.layout.fragment_fenrenia_payment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails at attach time, so a host that cannot receive the payment result never gets this
    // screen.
    if (context instanceof PaymentFragmentHandler) {
      paymentHandler = (PaymentFragmentHandler) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement PaymentFragmentHandler");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Releases the host activity reference once the fragment is detached. An answer that arrives
    // after this finds it null and is dropped.
    paymentHandler = null;
  }

  @Override
  public void onViewCreated(View view, final Bundle savedInstanceState) {
    btn_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        handler.onBackPressed();
      }
    });

    button_pay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handler.showProgress();
        // Validates totalAmount, which includes the fee once user details have loaded, while the
        // capture below sends the order config amount.
        ValidateBalanceRequest validateRequest = new ValidateBalanceRequest(totalAmount, handler.getOrderConfig().currency);
        CoreAPIEngine.postVolleyJSONObjectRequest(getContext(), CoreAPIEngine.BASE_URL_TRANSACTIONS + "api/user/balance-validate", "POST", CoreAPIEngine.JSONObject(validateRequest), BaseRequest._customerId + validateRequest.currency + validateRequest.amount, new APICallback<ValidateBalanceResponse>() {
          @Override
          public void onCallbackFailed(String error) {
            if (paymentHandler == null) return;
            handler.hideProgress();
            handler.showMessage(error);
          }

          @Override
          public void onCallbackSuccess(ValidateBalanceResponse response) {
            if (paymentHandler == null) return;
            // A missing data object or any status other than SUCCESS (compared case-insensitively)
            // ends the flow here with the server message, so capture is posted only after a
            // successful validation.
            if (response.data != null && "SUCCESS".equalsIgnoreCase(response.data.status)) {
              CapturePaymentRequest captureRequest = new CapturePaymentRequest(handler.getOrderConfig().amount, handler.getOrderConfig().currency, handler.getOrderConfig().orderId);
              // The order number is set after construction because the request constructor takes
              // only amount, currency and order id.
              captureRequest.orderNo = handler.getOrderConfig().orderNumber;
              CoreAPIEngine.postVolleyJSONObjectRequest(getContext(), CoreAPIEngine.BASE_URL_TRANSACTIONS + "api/capture-payment", "POST", CoreAPIEngine.JSONObject(captureRequest), BaseRequest._customerId + captureRequest.amount + captureRequest.currency + captureRequest.orderId + captureRequest.orderNo, new APICallback<CapturePaymentResponse>() {
                @Override
                public void onCallbackFailed(String error) {
                  if (paymentHandler == null) return;
                  handler.hideProgress();
                  handler.showMessage(error);
                }

                @Override
                public void onCallbackSuccess(CapturePaymentResponse response) {
                  if (paymentHandler == null) return;
                  handler.hideProgress();
                  // On SUCCESS a message goes through the shared handler and then the full capture
                  // response goes to the host. Any other status reaches the host as a failure
                  // carrying the response message.
                  if (response.data != null && "SUCCESS".equalsIgnoreCase(response.data.status)) {
                    handler.showMessage("Payment Success");
                    paymentHandler.onPaymentCompleted(response);
                  } else {
                    handler.hideProgress();
                    paymentHandler.onPaymentFailed(response.message);
                  }
                }
              }, CapturePaymentResponse.class);
            } else {
              handler.hideProgress();
              handler.showMessage(response.message);
            }
          }
        }, ValidateBalanceResponse.class);
      }
    });
    // The card section is hidden unconditionally on this screen.
    section_card.setVisibility(View.GONE);
    txt_title.setText(handler.getOrderConfig().title);
    txt_sub_title.setText(handler.getOrderConfig().description);
    // String.format without a locale uses the device default, so 150 shows as 150.00 or 150,00.
    title_total_payment.setText(String.format("%.2f", handler.getOrderConfig().amount));
    txt_currency.setText(handler.getOrderConfig().currency);

    // Starts at the bare order amount, so a pay tap before user details arrive validates the
    // amount without any fee.
    totalAmount = handler.getOrderConfig().amount;

    handler.showProgress();
    APIHelper.getUserDetails(getContext(), new UserDetailsRequest(), new APICallback<UserDetailsResponse>() {
      @Override
      public void onCallbackFailed(String error) {
        if (paymentHandler == null) return;
        handler.hideProgress();
        handler.showMessage(error);
      }

      @Override
      public void onCallbackSuccess(UserDetailsResponse response) {
        if (paymentHandler == null) return;
        handler.hideProgress();

        // poppayFee is applied as a percentage of the order amount: with amount 200 and fee 1.5,
        // fee_amount is 1.5 × 200 / 100 = 3.0 and totalAmount becomes 203.0. A zero or negative
        // fee hides the fee row and resets totalAmount to the order amount.
        if (response.data.poppayFee > 0) {
          section_fee_amount.setVisibility(View.VISIBLE);
          double fee_amount = response.data.poppayFee * handler.getOrderConfig().amount / 100;
          totalAmount = handler.getOrderConfig().amount + fee_amount;
          txt_fee_amount.setText(FcmExecutors.append("-", fee_amount, handler.getOrderConfig().currency));
        } else {
          section_fee_amount.setVisibility(View.GONE);
          totalAmount = handler.getOrderConfig().amount;
        }

        // Balance left after paying the fee-inclusive total, so a wallet of 250 against a total of
        // 203 leaves 47.
        double finalBalance = response.data.requestedCustomerWallet - totalAmount;

        txt_available_balance.setText(FcmExecutors.append(response.data.requestedCustomerWallet, handler.getOrderConfig().currency));
        txt_deduction_amount.setText(FcmExecutors.append("-", handler.getOrderConfig().amount, handler.getOrderConfig().currency));
        // A negative remainder is displayed as 0 rather than as a negative due balance.
        txt_due_balance.setText(FcmExecutors.append(Math.max(finalBalance, 0), handler.getOrderConfig().currency));

        // Only a strictly positive remainder enables paying: a wallet of exactly 203 against a
        // total of 203 gives 0, which disables the button and shows the not-enough-balance label.
        if (finalBalance > 0){
          button_pay.setEnabled(true);
          button_pay.setText(R.string.fenrenia_action_pay_and_order);
        } else {
          button_pay.setEnabled(false);
          button_pay.setText(R.string.fenrenia_label_no_enough_balance);
        }
      }
    });

  }

  /**
   * Implemented by the host activity to receive the capture outcome; a validation failure is shown
   * through the shared handler's message instead.
   */
  public interface PaymentFragmentHandler {
    void onPaymentCompleted(CapturePaymentResponse response);
    void onPaymentFailed(String error);
  }
}
