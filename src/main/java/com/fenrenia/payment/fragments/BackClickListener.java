/*
 * Forwards a click on its view to the login fragment's handler as a back press, with no other
 * checks or state.
 */
package com.fenrenia.payment.fragments;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final FenreniaLoginFragment fragment;

    public final void onClick(View view) {
        fragment.handler.onBackPressed();
    }

    public BackClickListener(FenreniaLoginFragment fragment) {
        this.fragment = fragment;
    }
}
