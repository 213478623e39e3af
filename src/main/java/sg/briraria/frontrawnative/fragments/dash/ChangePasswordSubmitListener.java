/*
 * Checks the change-password form on click and, only when every check passes, sends a
 * change-password request. The checks run in a fixed order: current password present, new password
 * present and valid, new different from current, confirmation present and equal to new. The first
 * failure sets an error on that field's layout and stops, after clearing errors on the fields
 * already passed. On success the call is queued asynchronously, its reply going to a response
 * callback bound to the same fragment, and the call is added to the fragment's request list.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.ChangePasswordRequest;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

final class ChangePasswordSubmitListener implements View.OnClickListener {

  private final ChangePasswordFragment fragment;

  ChangePasswordSubmitListener(ChangePasswordFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only the first failing field gets an error; fields after it are left untouched, so they keep
   * whatever error state an earlier click gave them.
   */
  @Override public void onClick(View v) {
    if (!StringUtils.isValidText(fragment.edtCurrentPassword)) {
      fragment.layoutCurrentPassword.setError("Please enter current password here");
      fragment.layoutCurrentPassword.setErrorEnabled(true);
    } else {
      fragment.layoutCurrentPassword.setError(null);
      fragment.layoutCurrentPassword.setErrorEnabled(false);
      if (!StringUtils.isValidText(fragment.edtNewPassword)) {
        fragment.layoutNewPassword.setError("Please enter new password here");
        fragment.layoutNewPassword.setErrorEnabled(true);
      } else {
        fragment.layoutNewPassword.setError(null);
        fragment.layoutNewPassword.setErrorEnabled(false);
        if (!StringUtils.isValidPassword(fragment.edtNewPassword)) {
          fragment.layoutNewPassword.setError("Please enter valid password here");
          fragment.layoutNewPassword.setErrorEnabled(true);
        } else {
          fragment.layoutNewPassword.setError(null);
          fragment.layoutNewPassword.setErrorEnabled(false);
          // Rejects a new password that matches the current one once both are trimmed, as they
          // are sent.
          if (fragment.edtNewPassword.getText()
              .toString().trim()
              .equals(fragment.edtCurrentPassword.getText().toString().trim())) {
            fragment.layoutNewPassword.setError("Current and New Passwords can not be same");
            fragment.layoutNewPassword.setErrorEnabled(true);
          } else {
            fragment.layoutNewPassword.setError(null);
            fragment.layoutNewPassword.setErrorEnabled(false);
            if (!StringUtils.isValidText(fragment.edtConfirmPassword)) {
              fragment.layoutConfirmPassword.setError("Please confirm your password here");
              fragment.layoutConfirmPassword.setErrorEnabled(true);
            } else {
              fragment.layoutConfirmPassword.setError(null);
              fragment.layoutConfirmPassword.setErrorEnabled(false);
              // This comparison is not trimmed, unlike the one above, so a trailing space in only
              // one field counts as a mismatch, e.g. "abc1 " against "abc1".
              if (!fragment.edtNewPassword.getText()
                  .toString()
                  .equals(fragment.edtConfirmPassword.getText().toString())) {
                fragment.layoutConfirmPassword.setError("Please enter correct password");
                fragment.layoutConfirmPassword.setErrorEnabled(true);
              } else {
                fragment.layoutConfirmPassword.setError(null);
                fragment.layoutConfirmPassword.setErrorEnabled(false);
                // Progress is shown only once all checks pass, just before the request is built.
                fragment.showProgress();
                ChangePasswordRequest request = new ChangePasswordRequest();
                // Username and access token come from stored preferences, while both passwords are
                // trimmed before being set, matching how they were compared above.
                request.setUsername(PreferencesUtils.getUsername());
                request.setOldPassword(fragment.edtCurrentPassword.getText().toString().trim());
                request.setNewPassword(fragment.edtNewPassword.getText().toString().trim());
                request.setAccessToken(PreferencesUtils.getAccessToken());
                Call call = APIHelper.service.changePassword(APIHelper._token, request);
                call.enqueue(new ApiCallbackAdapter(new ChangePasswordResponseCallback(fragment)));
                // Keeps a handle on the queued call in the fragment's request list.
                fragment.apiRequests.add(new APIRequest(call));
              }
            }
          }
        }
      }
    }
  }

}
