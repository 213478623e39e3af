package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.adapters.AccountListAdapter;
import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;

/**
 * Dashboard screen that lists the supplementary accounts passed in the arguments. Rows are filled
 * in refreshFragment, not when the view is created.
 */
public class AccountListFragment extends BaseDashFragment
        implements AccountListAdapter.AccountListener {

    public RecyclerView list;
    public AccountListAdapter adapter;
    public View btnAddMoreAccounts;
    public List<SupplementaryAccount> supplementaryAccountList;

    @Override
    public void bindViews(View view) {
        list = view.findViewById(R.id.list);
        btnAddMoreAccounts = view.findViewById(R.id.btn_add_more_accounts);
    }

    @Override
    public String getTitle() {
        return getString(R.string.accounts);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list stays null when there are no arguments or no "supplementary_accounts" entry. In
        // that case refreshFragment leaves the adapter empty.
        if(mArguments != null)
            supplementaryAccountList = (List<SupplementaryAccount>) mArguments
                    .getSerializable("supplementary_accounts");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnAddMoreAccounts.setOnClickListener(v -> {
            new AccountListAddAccountClickListener(this).onClick(v);
        });

        // Starts empty. refreshFragment supplies the rows and replaces them wholesale each time.
        adapter = new AccountListAdapter(new ArrayList<>(), this);
        list.setAdapter(adapter);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        if(supplementaryAccountList != null) {
            // Clear first so that repeated refreshes do not append duplicate rows.
            adapter.removeAll();
            adapter.addData(supplementaryAccountList);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_account_list;
    }
}
