/*
 * Handles the sub-package response for SubPackageFragment. A successful response's array replaces
 * the adapter's list and redraws it. A response that reports failure shows a toast and logs the
 * server message. A transport failure only hides progress and logs.
 */
package sg.briraria.frontrawnative.fragments.dash;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.Arrays;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.subpackagesinfo.LoadSubPackagesResponse;

class SubPackagesCallback implements APICallback {
    private final SubPackageFragment owner;

    public SubPackagesCallback(SubPackageFragment subPackageFragment) {
        this.owner = subPackageFragment;
    }

    @Override
    public void onCallSuccess(Object response) {
        final LoadSubPackagesResponse loadSubPackagesResponse = (LoadSubPackagesResponse) response;
        try {
            owner.hideProgress();
            if (loadSubPackagesResponse.success) {
                // Arrays.asList wraps the response array as a fixed-size list, and
                // notifyDataSetChanged redraws every row.
                owner.adapter.updateList(Arrays.asList(loadSubPackagesResponse.getGetSubPackages()));
                owner.adapter.notifyDataSetChanged();
            } else {
                owner.showToast(owner.getString(R.string.unable_to_load_data));
                AppLogHelper.log('e', SubPackageFragment.TAG, loadSubPackagesResponse.message);
            }
        } catch (Exception e) {
            // A null sub-package array makes Arrays.asList throw. The exception is only logged,
            // and the list keeps its earlier contents.
            AppLogHelper.printStackTrace(e);
        }
    }

    @Override
    public void onCallFailed(Throwable throwable) {
        owner.hideProgress();
        AppLogHelper.log('e', SubPackageFragment.TAG, throwable.getMessage());
    }
}
