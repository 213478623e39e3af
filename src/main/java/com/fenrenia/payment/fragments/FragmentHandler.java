/*
 * Lists what the host activity provides to the payment fragments: both configs, back navigation,
 * logout, a progress indicator and user messages.
 */
package com.fenrenia.payment.fragments;

import com.fenrenia.payment.entities.FenreniaBasicConfig;
import com.fenrenia.payment.entities.FenreniaOrderConfig;

public interface FragmentHandler {
    FenreniaOrderConfig getOrderConfig();

    FenreniaBasicConfig getBasicConfig();

    void onBackPressed();

    void onLogoutRequested();

    void showProgress();

    void hideProgress();

    void showMessage(String message);
}
