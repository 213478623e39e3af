package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.Arrays;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.genealogytree.GenealogyTreeResponse;

/**
 * Result of the tree search: the members found go into the search list.
 */
public final class TreeSearchCallback implements APICallback {
    public final TreeViewFragment fragment;

    public TreeSearchCallback(TreeViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallSuccess(Object response) {
        GenealogyTreeResponse searchResponse = (GenealogyTreeResponse) response;
        fragment.hideProgress();
        if (searchResponse.success && searchResponse.data != null && searchResponse.data.length > 0) {
            fragment.searchAdapter.searchResultList.addAll(Arrays.asList(searchResponse.data));
            fragment.searchAdapter.notifyDataSetChanged();
            fragment.rvSearch.setVisibility(View.VISIBLE);
        } else {
            fragment.showToast(R.string.data_not_available);
        }
    }

    @Override
    public void onCallFailed(Throwable t) {
        fragment.hideProgress();
        fragment.showToast(R.string.unable_to_load_data);
        AppLogHelper.printStackTrace(t);
    }
}
