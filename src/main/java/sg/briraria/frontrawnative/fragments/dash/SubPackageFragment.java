/*
 * Lets the user pick a sub-package of the package passed in the arguments, and turns that choice
 * into a PurchaseInfo for the next screen. refreshFragment sends two requests. SubPackagesCallback
 * fills the adapter, and SupplementaryAccountsCallback stores the user's supplementary accounts,
 * both by writing into this fragment's public fields. A tap on a sub-package reaches
 * onSubPackageSelected, which either moves on at once or opens a referrer menu whose choice comes
 * back through onMenuOptionSelected. supplementaryAccountList stays null until its request
 * succeeds, so a tap before then takes the direct path.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.adapters.SubPackageAdapter;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GetSupplementaryAccountsRequest;
import sg.briraria.frontrawnative.api.requests.LoadSubPackagesRequest;
import sg.briraria.frontrawnative.api.responses.allpackagesinfo.Package;
import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;
import sg.briraria.frontrawnative.api.responses.subpackagesinfo.SubPackage;
import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.fragments.dash.dialogs.MenuOptionDialogFragment;
import sg.briraria.frontrawnative.listeners.MenuOptionListener;
import sg.briraria.frontrawnative.listeners.SubPackageListener;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Screen for selecting a sub-package of the requested package.
 */
public class SubPackageFragment extends BaseDashFragment
        implements SubPackageListener, MenuOptionListener {
    public static final String TAG = SubPackageFragment.class.getSimpleName();
    public RecyclerView list;
    public SubPackageAdapter adapter;
    public Package selectedPackage;
    public SubPackage selectedSubPackage;
    public String purchaseType;
    public List<Package> allPackages;
    public List<SupplementaryAccount> supplementaryAccountList;

    @Override
    public int getLayout() {
        return R.layout.sub_package_selection_fragment;
    }

    @Override
    public void bindViews(View root) {
        list = root.findViewById(R.id.list);
    }

    @Override
    public String getTitle() {
        return getString(R.string.select_sub_package);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            // Both selectedPackage and purchaseType stay null when the fragment was created
            // without arguments.
            selectedPackage = (Package) mArguments.getSerializable("requested_package");
            purchaseType = mArguments.getString("purchaseType");
        }
        allPackages = new ArrayList<>();
        allPackages.add(selectedPackage);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        // The adapter starts with an empty list that SubPackagesCallback replaces once the server
        // answers. It also receives this fragment, which implements SubPackageListener.
        adapter = new SubPackageAdapter(new ArrayList<>(), selectedPackage, this);
        list.setAdapter(adapter);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Both requests are added to apiRequests, each with its own callback. Each callback calls
        // hideProgress on success and on failure.
        showProgress();
        LoadSubPackagesRequest request = new LoadSubPackagesRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        request.setCountryId(PreferencesUtils.getLoginData().countryId);
        // Sub-packages are fetched for the requested package, within the logged-in user's country.
        request.setPackageId(selectedPackage.getPackageId());
        apiRequests.add(
                APIHelper
                        .getAllSubPackages(request, new SubPackagesCallback(this))
        );

        showProgress();
        GetSupplementaryAccountsRequest supplementaryAccountsRequest = new GetSupplementaryAccountsRequest();
        supplementaryAccountsRequest.setAccessToken(PreferencesUtils.getAccessToken());
        // Supplementary accounts are looked up by the logged-in user's unique id.
        supplementaryAccountsRequest.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        apiRequests.add(
                APIHelper
                        .getSupplementaryAccounts(supplementaryAccountsRequest, new SupplementaryAccountsCallback(this))
        );
    }

    @Override
    public void onMenuOptionSelected(MenuOption option) {
        PurchaseInfo purchaseInfo;
        int id = option.id;
        // onSubPackageSelected builds every referrer option with id 0 and attaches its
        // SupplementaryAccount as option.object, so the cast below matches. Any other id does
        // nothing.
        if (id == 0) {
            SupplementaryAccount supplementaryAccount = (SupplementaryAccount) option.object;
            purchaseInfo = new PurchaseInfo();
            purchaseInfo.type = "package";
            purchaseInfo.aPackage = selectedPackage;
            purchaseInfo.subPackage = selectedSubPackage;
            // selectedSubPackage was set by onSubPackageSelected before the menu was shown, so the
            // price is that of the tapped sub-package.
            purchaseInfo.price = purchaseInfo.subPackage.getPrice();
            // The chosen account's supplementary unique number becomes the purchase's referrer.
            purchaseInfo.referrer = supplementaryAccount.getSupplementaryUniqueNo();
            callback.showUplineSelectionFragment(purchaseInfo);
        }
    }

    /**
     * An upgrade goes on to the package voucher. A member's new package takes one of the user's
     * accounts as referrer (menu option 0); a non-member goes straight to the upline selection.
     */
    @Override
    public void onSubPackageSelected(SubPackage subPackage) {
        // The tapped sub-package is kept in a field because onMenuOptionSelected needs it after
        // the dialog closes.
        selectedSubPackage = subPackage;
        // A null list and an empty list are treated alike. Example: a member with two
        // supplementary accounts buying a new package gets a two-entry menu, but the same member
        // gets the direct upline path if the accounts request has not yet answered.
        if ("packageUpgrade".equals(purchaseType) || supplementaryAccountList == null || supplementaryAccountList.isEmpty()
                || !PreferencesUtils.getLoginData().isFrontrowMember) {
            PurchaseInfo purchaseInfo = new PurchaseInfo();
            purchaseInfo.type = "package";
            purchaseInfo.aPackage = selectedPackage;
            purchaseInfo.subPackage = subPackage;
            purchaseInfo.price = subPackage.getPrice();
            if ("packageUpgrade".equals(purchaseType)) {
                Bundle args = new Bundle();
                args.putSerializable("purchaseInfo", purchaseInfo);
                args.putBoolean("isForUpgrade", true);
                PackageVoucherRedeemFragment fragment = new PackageVoucherRedeemFragment();
                fragment.setArguments(args);
                callback.showFragment(fragment, PackageVoucherRedeemFragment.TAG);
            } else {
                callback.showUplineSelectionFragment(purchaseInfo);
            }
            return;
        }
        ArrayList<MenuOption> options = new ArrayList<>();
        for (SupplementaryAccount account : supplementaryAccountList) {
            // Each entry is labelled as the account name followed by its unique number in
            // parentheses.
            MenuOption option = new MenuOption(0, account.getSupplementaryName() + " (" + account.getSupplementaryUniqueNo() + ")", true);
            option.object = account;
            options.add(option);
        }
        MenuOptionDialogFragment.Builder builder = new MenuOptionDialogFragment.Builder(getActivity());
        builder.title = getString(R.string.select_referrer_account);
        builder.menuOptions = options;
        // The dialog's selection comes back to onMenuOptionSelected on this fragment.
        builder.listener = this;
        builder.hasCancelButton = true;
        builder.build().show();
    }
}
