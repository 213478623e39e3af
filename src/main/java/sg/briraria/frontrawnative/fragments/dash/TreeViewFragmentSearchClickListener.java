/*
 * Runs a team-tree search for the logged-in user once the query is long enough. It clears old
 * results, shows progress and sends the request asynchronously. Results come back through
 * TreeSearchCallback, and the call is recorded in the fragment's apiRequests list.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.SearchTreeRequest;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class TreeViewFragmentSearchClickListener implements View.OnClickListener {
    public final TreeViewFragment fragment;

    public TreeViewFragmentSearchClickListener(TreeViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The text is trimmed before counting, so "  ab " has length 2 and only triggers the
        // toast.
        if (fragment.edtSearch.getText().toString().trim().length() >= 3) {
            fragment.searchAdapter.searchResultList.clear();
            fragment.searchAdapter.notifyDataSetChanged();
            fragment.showProgress();
            SearchTreeRequest searchTreeRequest = new SearchTreeRequest();
            // The logged-in user is both the search root and the requester, so results come from
            // their own tree.
            searchTreeRequest.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
            searchTreeRequest.setRequestedBy(PreferencesUtils.getLoginData().userUniqueId);
            searchTreeRequest.setAccessToken(PreferencesUtils.getAccessToken());
            searchTreeRequest.setSearchText(fragment.edtSearch.getText().toString().trim());
            // Only the first page is requested: up to 20 results starting at offset 0.
            searchTreeRequest.setLimit(20);
            searchTreeRequest.setSkipCount(0);
            Call call = APIHelper.service.searchTree(APIHelper._token, searchTreeRequest);
            call.enqueue(new ApiCallbackAdapter(new TreeSearchCallback(fragment)));
            // The call is stored in apiRequests after it has been enqueued.
            fragment.apiRequests.add(new APIRequest(call));
            return;
        }
        fragment.showToast(R.string.minimum_three_characters_required);
    }
}
