/*
 * Displays the customer's wallet balance, name and currency, fetched from the user-details call as
 * soon as the view is created. Back and logout taps go to the inherited handler. Progress is shown
 * before the request and hidden by either callback, and both callbacks return early if handler is
 * null.
 */
package com.fenrenia.payment.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrenia.payment.R;
import com.fenrenia.payment.api.APICallback;
import com.fenrenia.payment.api.APIHelper;
import com.fenrenia.payment.api.models.requests.UserDetailsRequest;
import com.fenrenia.payment.api.models.responses.UserDetailsResponse;

public class FenreniaWalletFragment extends BaseFragment {
  public View btn_back;

  public TextView txt_currency;
  public TextView txt_available_balance;
  public TextView txt_customer_name;
  public View btn_logout;

  @Override
  public void initViews(View view) {
    btn_back = view.findViewById(R.id.btn_back);
    txt_currency = view.findViewById(R.id.txt_currency);
    txt_available_balance = view.findViewById(R.id.txt_available_balance);
    txt_customer_name = view.findViewById(R.id.txt_customer_name);
    btn_logout = view.findViewById(R.id.btn_logout);

  }

  @Override
  public int getLayout() {
    return R.layout.fragment_fenrenia_wallet;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public void onViewCreated(View view, final Bundle savedInstanceState) {
    btn_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        handler.onBackPressed();
      }
    });
    btn_logout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Logout is left to the host through the handler; this fragment only forwards the request.
        handler.onLogoutRequested();
      }
    });
    // The details are fetched again each time the view is created, so a return to this screen
    // shows a fresh balance.
    handler.showProgress();
    APIHelper.getUserDetails(getContext(), new UserDetailsRequest(), new APICallback<UserDetailsResponse>() {
      @Override
      public void onCallbackFailed(String error) {
        if (handler == null) return; // the screen was left while the call was under way
        handler.hideProgress();
        handler.showMessage(error);
      }

      @Override
      public void onCallbackSuccess(UserDetailsResponse response) {
        if (handler == null) return;
        handler.hideProgress();
        // The balance comes from customerWallet with two decimals in the default locale, so 1234.5
        // shows as 1234.50.
        txt_available_balance.setText(String.format("%.2f", response.data.customerWallet));
        txt_customer_name.setText(response.data.customerName);
        txt_currency.setText(response.data.customerCurrency);
      }
    });
  }
}
