/*
 * Builds the business dashboard screen, which shows a member's account, balances, left and right
 * child counts, upline and referrer, and offers package upgrades. bindViews looks up the views,
 * and onViewCreated fetches the country list, wires the click handlers and splits the layout
 * between members and non-members. refreshFragment runs loadInfo for members only, on a try-again
 * tap or a "package_refreshed" local broadcast. loadInfo chains calls: a successful business-info
 * answer starts the upgrade-package call and, when an account number is present, the all-packages
 * call that decides whether the upgrade button shows. packageUpgradeDialog later reads the fields
 * these callbacks fill: currentMembershipType, isFinalPackage and higherPackageList.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.AllPackagesInfoRequest;
import sg.briraria.frontrawnative.api.requests.BusinessInfoRequest;
import sg.briraria.frontrawnative.api.requests.GetCountryListRequest;
import sg.briraria.frontrawnative.api.requests.GetUpgradePackagesRequest;
import sg.briraria.frontrawnative.api.responses.allpackagesinfo.AllPackagesInfoResponse;
import sg.briraria.frontrawnative.api.responses.allpackagesinfo.Package;
import sg.briraria.frontrawnative.api.responses.businessinfo.BusinessInfoResponse;
import sg.briraria.frontrawnative.api.responses.businessinfo.BusinessInfoResponseData;
import sg.briraria.frontrawnative.api.responses.businessinfo.CurrentMembershipType;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.api.responses.getcountrylist.GetCountryListResponse;
import sg.briraria.frontrawnative.api.responses.getupgradepackages.GetUpgradePackagesResponse;
import sg.briraria.frontrawnative.customviews.KeyValueTextView;
import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.fragments.dash.dialogs.MenuOptionDialogFragment;
import sg.briraria.frontrawnative.listeners.MenuOptionListener;
import sg.briraria.frontrawnative.utils.Constants;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;
import sg.briraria.frontrawnative.utils.Utils;

/**
 * Dashboard fragment that fills its views from the business-info answer. It also acts as the
 * MenuOptionListener for the upgrade dialog it opens, so a picked package comes back to
 * onMenuOptionSelected.
 */
public class BusinessFragment extends BaseDashFragment implements MenuOptionListener {
    public ImageView imgProfilePic, ivUserMembership;
    public TextView txtAccNoBusiness, txtUsernameBusiness, txtEarningBalance, txt_accounts_count,
            txtUplineName, txtUplineAccountNo;
    public TextView txtReferrerName, txtReferrerAccountNo, tvUserMembership;
    public KeyValueTextView btnTermsAndConditions, btnLicenses, btnPrivacyPolicy;
    public KeyValueTextView txt_my_orders;
    public TextView txtGcBalance;
    public KeyValueTextView txt_support, txt_feedback;
    public CardView cardViewPackage;
    /**
     * Stays null until a business-info answer succeeds, and packageUpgradeDialog does nothing
     * while it is null, so the upgrade button has no effect before the first load.
     */
    public CurrentMembershipType currentMembershipType;
    /**
     * Null until the country-list call succeeds with a non-null array. After that it is a
     * fixed-size list backed by the answer's array.
     */
    public List<Country> countryList;
    public View section_gc, section_wallet, section_my_earnings,
            cardViewLeft, cardViewRight, buttonLogin, sectionAccounts,
            sectionAnonymous;
    public TextView txtMsg, txt_left_no_business, txt_right_no_business, txt_active_user_left_business,
            txt_active_user_right_business;
    public Group group_account;
    public Button btnTryAgain;
    public View sectionTryAgain;
    public View btnUpgradePackage;
    /**
     * Filled by each successful all-packages answer. The shown code appends to it and never clears
     * it, so repeated refreshes add the same packages again; getFinalPackage scans the whole list.
     */
    public List<Package> allPackages = new ArrayList<>();
    public View memberOption, nonMemberOption;
    public View shimmerView, businessView;

    public LocalBroadcastManager broadcastManager;
    public View sectionParentInfos;

    public KeyValueTextView btnNearbyStores;
    /**
     * Kept on the fragment so the nested all-packages callback can check it and read the current
     * package name after the outer callback has returned.
     */
    public BusinessInfoResponseData businessInfoResponseData;
    /**
     * Copied from the current membership type on each successful load, and false until then.
     * packageUpgradeDialog uses it to choose between the dialog and the "already own highest
     * package" toast.
     */
    public boolean isFinalPackage;
    /**
     * Created in bindViews, so it is non-null before loadInfo runs. It is filled only by the
     * nested upgrade-packages callback.
     */
    public List<Package> higherPackageList;

    @Override
    public int getLayout() {
        return R.layout.business_fragment;
    }

    @Override
    public void bindViews(View view) {
        txtMsg = view.findViewById(R.id.txt_login_msg);
        cardViewLeft = view.findViewById(R.id.section_left);
        cardViewRight = view.findViewById(R.id.section_right);
        cardViewPackage = view.findViewById(R.id.cardview_package);
        section_wallet = view.findViewById(R.id.section_wallet);
        section_gc = view.findViewById(R.id.section_gc);
        section_my_earnings = view.findViewById(R.id.section_my_earnings);
        sectionAnonymous = view.findViewById(R.id.section_anonymous);
        sectionTryAgain = view.findViewById(R.id.section_try_again);
        buttonLogin = view.findViewById(R.id.button_login);
        imgProfilePic = view.findViewById(R.id.img_profile_pic_business);
        txtUsernameBusiness = view.findViewById(R.id.txt_username_business);
        txtAccNoBusiness = view.findViewById(R.id.txt_acc_no_business);
        sectionAccounts = view.findViewById(R.id.section_accounts);
        txt_support = view.findViewById(R.id.txt_support);
        txt_feedback = view.findViewById(R.id.txt_feedback);
        tvUserMembership = view.findViewById(R.id.tv_user_membership);
        ivUserMembership = view.findViewById(R.id.iv_user_membership);

        txt_left_no_business = view.findViewById(R.id.txt_left_no_business);
        txt_right_no_business = view.findViewById(R.id.txt_right_no_business);

        txt_active_user_left_business = view.findViewById(R.id.txt_active_user_left_business);
        txt_active_user_right_business = view.findViewById(R.id.txt_active_user_right_business);

        group_account = view.findViewById(R.id.group_account);
        txt_accounts_count = view.findViewById(R.id.txt_accounts_count);

        TextView txtWalletBalance = view.findViewById(R.id.txt_wallet_balance);
        txtGcBalance = view.findViewById(R.id.txt_gc_balance);
        txtEarningBalance = view.findViewById(R.id.txt_earning_balance);

        txt_my_orders = view.findViewById(R.id.txt_my_orders);
        btnUpgradePackage = view.findViewById(R.id.btn_upgrade_package);

        sectionParentInfos = view.findViewById(R.id.section_parent_infos);
        txtReferrerName = view.findViewById(R.id.txt_referrer_name);
        txtReferrerAccountNo = view.findViewById(R.id.txt_referrer_account_no);
        txtUplineName = view.findViewById(R.id.txt_upline_name);
        txtUplineAccountNo = view.findViewById(R.id.txt_upline_account_no);
        btnLicenses = view.findViewById(R.id.txt_licenses);
        btnPrivacyPolicy = view.findViewById(R.id.txt_privacy_policy);
        btnTermsAndConditions = view.findViewById(R.id.txt_terms_and_condition);
        shimmerView = view.findViewById(R.id.business_shimmer_view);
        businessView = view.findViewById(R.id.business_view);

        memberOption = view.findViewById(R.id.member_options);
        nonMemberOption = view.findViewById(R.id.non_member_option);
        btnNearbyStores = view.findViewById(R.id.txt_nearby_stores);
        btnTryAgain = view.findViewById(R.id.button_try_again);
        higherPackageList = new ArrayList<>();
    }

    @Override
    public String getTitle() {
        return getString(R.string.business);
    }

    public final void loadInfo() {
        // The shimmer hides businessView and the try-again section until an answer arrives. Both
        // callbacks switch it off before doing anything else.
        showShimmerView(true);
        BusinessInfoRequest request = new BusinessInfoRequest();
        request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        request.setAccessToken(PreferencesUtils.getAccessToken());

        // Each call's handle goes into apiRequests, the list held by the base fragment, as do the
        // nested calls started from inside this callback.
        apiRequests.add(APIHelper.getBusinessInfo(request, new APICallback() {
            @Override
            public void onCallFailed(Throwable throwable) {
                AppLogHelper.log('e', "API error", throwable.getMessage());
                showShimmerView(false);
                // On a transport failure the shimmer goes away and only the try-again section
                // tells the user. Tapping its button calls refreshFragment, which runs loadInfo
                // again.
                sectionTryAgain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallSuccess(Object response) {
                final BusinessInfoResponse businessInfoResponse = (BusinessInfoResponse) response;
                // The shimmer is hidden before the answer is read. If reading then throws, the
                // catch below only logs, so the user sees the previous content with no try-again
                // section.
                showShimmerView(false);
                try {
                    if (businessInfoResponse.success) {
                        businessInfoResponseData = businessInfoResponse.getData();
                        // Read before the account-number check, so the flag is set even for an
                        // answer that has no account number.
                        isFinalPackage = businessInfoResponse.getData().getCurrentMemberShipType().isFinalPackage();
                        String accountNo = businessInfoResponseData.getAccountNo();
                        // Cleared before each fetch, and again as each answer fills it, so
                        // overlapping refreshes do not stack duplicate upgrade options. The list
                        // is filled later by the nested callback, so it can still be empty when
                        // the dialog is opened.
                        higherPackageList.clear();
                        GetUpgradePackagesRequest getUpgradePackagesRequest = new GetUpgradePackagesRequest();
                        getUpgradePackagesRequest.setUniqueNo(accountNo);
                        getUpgradePackagesRequest.setAccessToken(PreferencesUtils.getAccessToken());

                        // Runs alongside the rest of this method; the views below are filled
                        // without waiting for this answer. On failure the throwable's message is
                        // shown as a toast and higherPackageList keeps whatever it held.
                        apiRequests.add(APIHelper.getUpgradePackages(getUpgradePackagesRequest, new APICallback() {
                            @Override
                            public void onCallFailed(Throwable throwable) {

                                showToast(throwable.getMessage());
                                AppLogHelper.printStackTrace(throwable);
                            }

                            @Override
                            public void onCallSuccess(Object response) {
                                GetUpgradePackagesResponse getUpgradePackagesResponse = (GetUpgradePackagesResponse) response;
                                try {
                                    if (getUpgradePackagesResponse.success) {
                                        // Cleared again right before filling, so if two refreshes'
                                        // answers both arrive, only the later one's packages
                                        // remain.
                                        higherPackageList.clear();
                                        higherPackageList.addAll(Arrays.asList(getUpgradePackagesResponse.getPackages()));

                                    } else {
                                        String message = getUpgradePackagesResponse.message;

                                        // An empty result is not treated as an error: a message
                                        // containing "no data" in any letter case (for example "No
                                        // Data Found") shows no toast. A null message or any other
                                        // text shows the generic unable-to-load toast, and the
                                        // message is logged either way.
                                        if (message == null || !message.toLowerCase().contains("no data")) {
                                            showToast(R.string.unable_to_load_data);
                                        }
                                        AppLogHelper.log('e', "API error", getUpgradePackagesResponse.message);

                                    }
                                } catch (Exception e) {
                                    AppLogHelper.printStackTrace(e);
                                }
                            }
                        }));

                        // Hands the profile image URL and the ImageView to FcmExecutors.loadImage.
                        // The same call is used for the membership banner below.
                        FcmExecutors.loadImage(businessInfoResponseData.getProfileImageURL(), imgProfilePic);

                        currentMembershipType = businessInfoResponseData.getCurrentMemberShipType();
                        txtUsernameBusiness.setText(businessInfoResponseData.getMemberName());

                        // The accounts click handler is attached only when supplementary accounts
                        // are present. A handler attached by an earlier load stays in place even
                        // if a later answer has none.
                        if (businessInfoResponseData.getSupplementaryAccounts() != null) {
                            sectionAccounts.setOnClickListener(v -> {
                                new BusinessViewAccountsClickListener(BusinessFragment.this).onClick(v);
                            });
                        }
                        // A non-null account number marks a full member record. Only then are the
                        // balances, tree counts and parent info filled, and only then is the
                        // all-packages call started.
                        if (businessInfoResponseData.getAccountNo() != null) {
                            FcmExecutors.loadImage(businessInfoResponseData.getCurrentMemberShipType().getPackageBannerURL(), ivUserMembership);
                            // The GC balance is formatted with a "GC" label through
                            // StringUtils.getAmount; the earning balance uses the overload without
                            // a label.
                            txtGcBalance.setText(StringUtils.getAmount(businessInfoResponseData.getGcBalance().doubleValue(), "GC"));
                            txtEarningBalance.setText(StringUtils.getAmount(businessInfoResponseData.getEarningBalance().doubleValue()));
                            PreferencesUtils.saveWalletGCAmount(businessInfoResponseData.getGcBalance());
                            // The earning balance is stored under the key "wallet_earning_amount"
                            // and is narrowed to float first. It therefore keeps about seven
                            // significant digits; for example, 12345678.9 would be stored as
                            // 12345679.
                            PreferencesUtils.loginPref.saveDouble("wallet_earning_amount", (float) businessInfoResponseData.getEarningBalance().doubleValue());
                            txtAccNoBusiness.setText(businessInfoResponseData.getAccountNo());
                            txtUplineName.setText(businessInfoResponseData.getUplineInfo().getMemberName());
                            txtUplineAccountNo.setText(businessInfoResponseData.getUplineInfo().getAccountNumber());
                            txtReferrerName.setText(businessInfoResponseData.getReferralInfo().getMemberName());
                            txtReferrerAccountNo.setText(businessInfoResponseData.getReferralInfo().getAccountNumber());
                            tvUserMembership.setText(businessInfoResponseData.getCurrentMemberShipType().getPackageName());
                            txt_accounts_count.setText(getString(R.string.other_accounts, businessInfoResponseData.getTotalAccounts()));
                            txt_left_no_business.setText(String.valueOf(businessInfoResponseData.getLeftChildrenCount()));
                            // The same most_active_users format string is used for both sides,
                            // each filled with that side's active child count.
                            txt_active_user_left_business.setText(getString(R.string.most_active_users, businessInfoResponseData.getLeftActiveChildrenCount()));
                            txt_right_no_business.setText(String.valueOf(businessInfoResponseData.getRightChildrenCount()));
                            txt_active_user_right_business.setText(getString(R.string.most_active_users, businessInfoResponseData.getRightActiveChildrenCount()));
                            group_account.setVisibility(View.VISIBLE);
                            sectionParentInfos.setVisibility(View.VISIBLE);


                            AllPackagesInfoRequest request = new AllPackagesInfoRequest();
                            request.setAccessToken(PreferencesUtils.getAccessToken());
                            request.setCountryId(PreferencesUtils.getLoginData().countryId);

                            // Decides whether the upgrade button shows. Because the button stays
                            // in its previous state until this answer succeeds, a failure here
                            // only logs.
                            apiRequests.add(APIHelper.getAllPackages(request, new APICallback() {
                                @Override
                                public void onCallFailed(Throwable throwable) {
                                    AppLogHelper.log('e', "API error", throwable.getMessage());
                                }

                                @Override
                                public void onCallSuccess(Object response) {
                                    AllPackagesInfoResponse packagesInfoResponse = (AllPackagesInfoResponse) response;
                                    try {
                                        if (packagesInfoResponse.success) {
                                            allPackages.addAll(Arrays.asList(packagesInfoResponse.getPackages()));
                                            // The button shows when the current package name does
                                            // not contain the final package's name. For example, a
                                            // current name "Tier 3 Plus" contains a final name
                                            // "Tier 3", so the button hides. If no listed package
                                            // is flagged final, getFinalPackage returns null, the
                                            // call throws, and the catch only logs.
                                            if (businessInfoResponseData != null && !businessInfoResponseData.getCurrentMemberShipType().getPackageName().contains(getFinalPackage().getPackageName())) {
                                                btnUpgradePackage.setVisibility(View.VISIBLE);
                                            } else {
                                                btnUpgradePackage.setVisibility(View.GONE);
                                            }
                                            // Returns so the error toast and log below run only
                                            // when success is false.
                                            return;
                                        }
                                        showToast(R.string.unable_to_load_data);
                                        AppLogHelper.log('e', "API error", packagesInfoResponse.message);
                                    } catch (Exception e) {
                                        AppLogHelper.printStackTrace(e);
                                    }
                                }
                            }));
                        } else {
                            // Without an account number the account group and upgrade button are
                            // hidden, but the parent-info section is still made visible.
                            group_account.setVisibility(View.GONE);
                            sectionParentInfos.setVisibility(View.VISIBLE);
                            btnUpgradePackage.setVisibility(View.GONE);
                        }
                        // Reached only when success is true and nothing above threw. It hides any
                        // try-again section left over from an earlier failed attempt.
                        sectionTryAgain.setVisibility(View.GONE);

                    } else {
                        // A successful HTTP call that reports success false is handled the same
                        // way as a transport failure: the try-again section is offered.
                        sectionTryAgain.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    AppLogHelper.log('e', "API error", e.getMessage());
                }
            }
        }));
    }

    /**
     * Returns the last package in allPackages whose final flag is set. If none is flagged, or the
     * list is still empty because the all-packages answer has not arrived, it returns null.
     */
    public final Package getFinalPackage() {
        Package packageInfo = null;
        for (Package newPackage : allPackages) {
            if (newPackage.getFinalPackage()) packageInfo = newPackage;
        }
        return packageInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroy, so it follows the
        // fragment's lifetime rather than the view's. onReceive therefore checks viewCreated
        // before touching views.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("package_refreshed");
        broadcastManager.registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDestroy() {
        broadcastManager.unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is checked by name because the filter carries only "package_refreshed".
            // Broadcasts that arrive before onViewCreated has set viewCreated are dropped, not
            // queued.
            if ("package_refreshed".equals(action) && viewCreated) {
                refreshFragment();
            }
        }
    };

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Non-members never fetch business info, so their screen keeps the layout set in
        // onViewCreated.
        if (PreferencesUtils.getLoginData().isFrontrowMember)
            loadInfo();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set first so that a "package_refreshed" broadcast arriving from here on can trigger a
        // refresh.
        viewCreated = true;
        // The country list is fetched on every view creation, separately from loadInfo. Its answer
        // is only stored in countryList for later use, and a null array shows a toast.
        apiRequests.add(APIHelper.getCountryList(new GetCountryListRequest(), new APICallback() {
            @Override
            public void onCallFailed(Throwable throwable) {
                AppLogHelper.printStackTrace(throwable);
            }

            @Override
            public void onCallSuccess(Object response) {
                GetCountryListResponse countryListResponse = (GetCountryListResponse) response;
                try {
                    if (countryListResponse.getCountries() != null) {
                        countryList = Arrays.asList(countryListResponse.getCountries());
                    } else {
                        showToast(R.string.unable_to_load_data);
                    }
                } catch (Exception e) {
                    AppLogHelper.printStackTrace(e);
                }
            }
        }));
        // Shows businessView and hides the shimmer, so the layout set up below is visible before
        // any business info has loaded.
        showShimmerView(false);
        txt_support.setOnClickListener(view12 -> Utils.contactUs(getActivity()));
        txt_feedback.setOnClickListener(view1 -> Utils.sendFeedback(getActivity()));
        btnLicenses.setOnClickListener(view13 -> Utils.viewLicense(getActivity()));
        btnPrivacyPolicy.setOnClickListener(view14 -> Utils.openWebViewDialog(getActivity(), Constants.URL_PRIVACY_POLICY, getString(R.string.title_privacy_policy)));
        // the terms of the user's country (from countryList), as BusinessTermsClickListener asks them
        btnTermsAndConditions.setOnClickListener(new BusinessTermsClickListener(this));
        view.findViewById(R.id.txt_disclaimer).setOnClickListener(new BusinessDisclaimerClickListener(this));
        btnNearbyStores.setOnClickListener(view16 -> {
            new BusinessNearbyStoreClickListener(this).onClick(view16);
        });
        txt_my_orders.setOnClickListener(view17 -> callback.showMyOrdersFragment());
        btnTryAgain.setOnClickListener(view18 -> {
            // isShown is true only when the section and all of its ancestors are visible, so a tap
            // while the section is hidden does nothing.
            if (!sectionTryAgain.isShown()) return;
            refreshFragment();
        });
        // Starts hidden; only a failed business-info call or a response with success false makes
        // it visible.
        sectionTryAgain.setVisibility(View.GONE);

        if (PreferencesUtils.getLoginData().isFrontrowMember) {
            memberOption.setVisibility(View.VISIBLE);
            // nonMemberOption is made visible in both branches. Only memberOption and the
            // anonymous section depend on membership.
            nonMemberOption.setVisibility(View.VISIBLE);
            sectionAnonymous.setVisibility(View.GONE);
            cardViewLeft.setOnClickListener(v -> callback.showMoreChildrenFragment());
            cardViewRight.setOnClickListener(v -> callback.showMoreChildrenFragment());
            section_wallet.setOnClickListener(v -> callback.showWalletFragment(false));
            section_gc.setOnClickListener(v -> callback.showGCTransactionFragment());
            section_my_earnings.setOnClickListener(v -> callback.viewVouchersFragment(true));
            // The button itself stays in whatever state the layout gives it until the all-packages
            // answer sets its visibility.
            btnUpgradePackage.setOnClickListener(view19 -> packageUpgradeDialog());
            cardViewPackage.setOnClickListener(v -> callback.showPackageFragment());
        } else {
            memberOption.setVisibility(View.GONE);
            nonMemberOption.setVisibility(View.VISIBLE);
            sectionAnonymous.setVisibility(View.VISIBLE);
            // Non-members get the purchase message in place of the login button.
            buttonLogin.setVisibility(View.GONE);
            txtMsg.setText(getString(R.string.msg_package_purchase));
            // The message leads to the package choice, the non-member's way to buy a package.
            txtMsg.setOnClickListener(v -> callback.onPackageRequest());
        }

        // The host calls refreshFragment (loadInfo) once the screen is shown, so every listener
        // and visibility above is in place before loadInfo starts changing views.
    }

    /**
     * Builds one menu option with id 3 for each package in higherPackageList, attaching the
     * package as the option's object, and shows them in a cancellable dialog. If the upgrade
     * answer has not arrived or was empty, the dialog opens with no options. getFinalPackage is
     * called here but its result is not used.
     */
    public void packageUpgradeDialog() {
        if (currentMembershipType == null)
            return;

        ArrayList<MenuOption> menuOptions = new ArrayList<>();
        menuOptions.clear();
        getFinalPackage();
        if (!isFinalPackage) {
            if (higherPackageList != null) {
                for (Package packageInfo : higherPackageList) {
                    MenuOption menuOption = new MenuOption(3, packageInfo.getPackageName(), true);
                    menuOption.object = packageInfo;
                    menuOptions.add(menuOption);
                }

                MenuOptionDialogFragment.Builder dialogBuilder = new MenuOptionDialogFragment.Builder(getActivity());
                dialogBuilder.title = getString(R.string.upgrade_package);
                dialogBuilder.menuOptions = menuOptions;
                dialogBuilder.listener = this;
                dialogBuilder.hasCancelButton = true;
                dialogBuilder.build().show();
            }
            return;
        }
        // Reached only when isFinalPackage is true, that is, when the business-info answer marked
        // the current membership as the final package.
        showToast(getString(R.string.already_own_highest_package));
    }

    @Override
    public void onMenuOptionSelected(MenuOption menuOption) {
        // Ids 0 and 1 open the cash and GC voucher screens. Every other id, including the 3 given
        // to upgrade options, falls to default, which passes the attached package on with the
        // "packageUpgrade" tag. Placing default first does not change which case matches.
        switch (menuOption.id) {
            default:
                if (menuOption.object != null) {
                    callback.onSubpackageSelected((Package) menuOption.object, "packageUpgrade");
                }
                break;
            case 1:
                callback.showGCVouchersFragmetns();
                break;
            case 0:
                callback.showCashVoucherFragment();
                break;
        }
    }

    /**
     * Showing the shimmer also hides the try-again section. Hiding the shimmer leaves that section
     * alone, so the failure paths that set it visible afterwards are not undone.
     */
    public final void showShimmerView(boolean show) {
        if (show) {
            shimmerView.setVisibility(View.VISIBLE);
            businessView.setVisibility(View.GONE);
            sectionTryAgain.setVisibility(View.GONE);
        } else {
            shimmerView.setVisibility(View.GONE);
            businessView.setVisibility(View.VISIBLE);
        }
    }
}
