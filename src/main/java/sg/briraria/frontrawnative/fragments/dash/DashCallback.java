package sg.briraria.frontrawnative.fragments.dash;

import androidx.fragment.app.Fragment;

import com.fenrenia.payment.entities.FenreniaPaymentResponse;

import java.util.List;

import sg.briraria.frontrawnative.api.requests.earningreport.EarningReportRequest;
import sg.briraria.frontrawnative.api.responses.allpackagesinfo.Package;
import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;
import sg.briraria.frontrawnative.api.responses.packagevoucherstatus.PackageVoucherStatusData;
import sg.briraria.frontrawnative.entities.BasicInfoData;
import sg.briraria.frontrawnative.entities.CashVoucher;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.entities.QR;

/*
 * Callback interface between the dashboard fragments and their host activity.
 */
public interface DashCallback {
    // host
    void showProgress(String msg);
    void hideProgress();
    void setActionTitle(String title);
    void refreshMenuItems();
    void popLastFragment();
    void showFragment(Fragment fragment, String tag);
    void onSignOutRequested();

    // home and shop
    void showCartFragment();
    void showWishlistFragment();
    void onViewAllProductsFromCartRequested();
    void showShippingDetails(PurchaseInfo purchaseInfo);
    void onShippingDetailsConfirmed(PurchaseInfo purchaseInfo);
    void onProductPurchaseCompleted();
    void onPurchaseDetailsRequested(PurchaseInfo purchaseInfo, FenreniaPaymentResponse paymentResponse, String invoiceNo);
    void onPurchaseDetailsRequested(PurchaseInfo purchaseInfo, String orderId, String paymentStatus, String invoiceNo);
    void onMyOrderRequest();
    void showMyOrdersFragment();
    void showNearbyStoreScreen();

    // gift credits
    void showGCProductListScreen();
    void onGCCartScreenRequest();
    void onAddMoreProductsSelected(Fragment fragment);
    void onCheckOutSelected();
    void onGCCheckoutScreenRequest(PurchaseInfo purchaseInfo);
    void onPayUsingGCBalanceVoucherScreenRequest(PurchaseInfo purchaseInfo, String payUsing);
    void onGCSummaryRequest();
    void showGCTransactionFragment();
    void onGCPassbookRequest();
    void showGCVouchersFragmetns();
    void showCashVoucherFragment();
    void onGCVoucherGenerated();
    void onCashVoucherGenerated(CashVoucher cashVoucher);

    // business dashboard
    void showMoreChildrenFragment();
    void onTreeViewFragmentRequested();
    void showWalletFragment(boolean fromMenu);
    void showWalletBalanceFragment();
    void viewVouchersFragment(boolean fromMenu);
    void showEarningBalanceWalletFragment();
    void onHistoryFromFiltersRequested();
    void onEarningFiltersRequest(EarningReportRequest earningFilters);
    void onFiltersApplied();
    void showPackageFragment();
    void onViewAccountsRequested(List<SupplementaryAccount> accounts);
    void onSupportRequested();
    void onWebViewFragmentRequested(String title);
    void onTermsConditionRequest(String countryName, boolean isAgreeButtonRequired);

    // package purchase
    void onPackageRequest();
    void onSubpackageSelected(Package aPackage, String purchaseType);
    void onPackageUpgradeCompleted();
    void showUplineSelectionFragment(PurchaseInfo purchaseInfo);
    void onReferralAndUplineSelected(PurchaseInfo purchaseInfo);
    void onReferralAndUplineSelectedNoPurchase(String referrer, String upline, String direction);
    void onPurchaseReferralSelected(String name, String referrer);
    void onPurchaseReferralSelectedNoPurchase(String name, String referrer);
    void onPurchasePackageFragmentRequest(PurchaseInfo purchaseInfo);
    void onShippingDetailFragmentRequest(PurchaseInfo purchaseInfo);
    void onShippingDetailFragmentRequest(PurchaseInfo purchaseInfo, PackageVoucherStatusData voucherData);
    void showBasicInfoFragment(PurchaseInfo purchaseInfo);
    void onBasicInfoAddressRequest(PurchaseInfo purchaseInfo, BasicInfoData basicInfo);
    void onPrimaryAccountCheckoutRequest(PurchaseInfo purchaseInfo, BasicInfoData basicInfo);

    // QR
    void onScanQRCode();
    void onScanQRCode(PurchaseInfo purchaseInfo, String title);
    void handleManualQRReceived(QR qr);
    void onVoucherRedeemed();
}
