/*
 * Hosts the signed-in dashboard. On start it reloads the saved wishlist, shows HomeFragment as the
 * root screen and signs the user in to chat. Screens ask for the next screen through DashCallback.
 * Most calls pack a Bundle and push the screen with open, so back returns to the caller. A
 * finished purchase, upgrade or redeem clears the stack back to home. After every change
 * BaseDashActivity calls onFragmentShown, which refreshes the screen, title, menu items and back
 * button. Scanner results arrive in onActivityResult and are routed by QR type.
 */
package sg.briraria.frontrawnative.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenrenia.payment.entities.FenreniaPaymentResponse;
import com.frontrowofficial.R;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

import info.ankurpandya.logutils.AppLogHelper;

import org.ixnoto.android.core.authentication.ChatAuthentication;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.requests.AllPackagesInfoRequest;
import sg.briraria.frontrawnative.api.requests.earningreport.EarningReportRequest;
import sg.briraria.frontrawnative.api.responses.allpackagesinfo.AllPackagesInfoResponse;
import sg.briraria.frontrawnative.api.responses.allpackagesinfo.Package;
import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;
import sg.briraria.frontrawnative.api.responses.validateloginotp.LoginData;
import sg.briraria.frontrawnative.chatengine.ChatLoginCallback;
import sg.briraria.frontrawnative.chatengine.requests.GetChatterIdRequest;
import sg.briraria.frontrawnative.api.responses.packagevoucherstatus.PackageVoucherStatusData;
import sg.briraria.frontrawnative.entities.BasicInfoData;
import sg.briraria.frontrawnative.entities.CashVoucher;
import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.entities.QR;
import sg.briraria.frontrawnative.entities.WishList;
import sg.briraria.frontrawnative.fragments.BaseFragment;
import sg.briraria.frontrawnative.fragments.dash.AccountListFragment;
import sg.briraria.frontrawnative.fragments.dash.BasicInfoAddressFragment;
import sg.briraria.frontrawnative.fragments.dash.BasicInfoFragment;
import sg.briraria.frontrawnative.fragments.dash.CartFragment;
import sg.briraria.frontrawnative.fragments.dash.CheckoutFragment;
import sg.briraria.frontrawnative.fragments.dash.DashCallback;
import sg.briraria.frontrawnative.fragments.dash.EarningFilterFragment;
import sg.briraria.frontrawnative.fragments.dash.EarningPassbookFragment;
import sg.briraria.frontrawnative.fragments.dash.EarningWalletBalanceFragment;
import sg.briraria.frontrawnative.fragments.dash.EnterQRManualFragment;
import sg.briraria.frontrawnative.fragments.dash.GCCartFragment;
import sg.briraria.frontrawnative.fragments.dash.GCCheckoutFragment;
import sg.briraria.frontrawnative.fragments.dash.GCPassbookFragment;
import sg.briraria.frontrawnative.fragments.dash.GCProductListFragment;
import sg.briraria.frontrawnative.fragments.dash.GCSummaryFragment;
import sg.briraria.frontrawnative.fragments.dash.GenerateCashOrGCVoucherFragment;
import sg.briraria.frontrawnative.fragments.dash.HomeFragment;
import sg.briraria.frontrawnative.fragments.dash.MyOrdersFragment;
import sg.briraria.frontrawnative.fragments.dash.NearbyStoreFragment;
import sg.briraria.frontrawnative.fragments.dash.PackageVoucherRedeemFragment;
import sg.briraria.frontrawnative.fragments.dash.PayUsingGCBalanceOrVoucherFragment;
import sg.briraria.frontrawnative.fragments.dash.ProductListFragment;
import sg.briraria.frontrawnative.fragments.dash.PurchaseConformationFragment;
import sg.briraria.frontrawnative.fragments.dash.QRCodeFragment;
import sg.briraria.frontrawnative.fragments.dash.QRInfoProfileFragment;
import sg.briraria.frontrawnative.fragments.dash.QRInfoUplineSelectionFragment;
import sg.briraria.frontrawnative.fragments.dash.QRInfoVouchersFragment;
import sg.briraria.frontrawnative.fragments.dash.ScanQRCodeActivity;
import sg.briraria.frontrawnative.fragments.dash.ShippingDetailsFragment;
import sg.briraria.frontrawnative.fragments.dash.SubPackageFragment;
import sg.briraria.frontrawnative.fragments.dash.TermsConditionsFragment;
import sg.briraria.frontrawnative.fragments.dash.TreeViewFragment;
import sg.briraria.frontrawnative.fragments.dash.WishlistFragment;
import sg.briraria.frontrawnative.fragments.dash.dialogs.DisclaimerMessageDialog;
import sg.briraria.frontrawnative.fragments.dash.dialogs.MenuOptionDialogFragment;
import sg.briraria.frontrawnative.listeners.MenuOptionListener;
import sg.briraria.frontrawnative.utils.Constants;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;
import sg.briraria.frontrawnative.utils.Utils;

/**
 * The dashboard host: the home screen first, every other dashboard screen opened through
 * DashCallback. The toolbar shows the shown screen's title and menu items.
 */
public class MainActivity extends BaseDashActivity implements DashCallback {
    /**
     * Sign-out starts the login activity by this class name through setClassName.
     */
    public static final String AUTH_ACTIVITY = "sg.briraria.frontrawnative.activities.AuthActivity";

    public TextView txtBack;
    public TextView txtTitle;
    public LinearLayout layoutMenuItems;
    public View progress;

    /** The purchase a running scan belongs to (null when none). */
    public PurchaseInfo scanPurchaseInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtBack = findViewById(R.id.txt_back);
        txtTitle = findViewById(R.id.txt_action_title);
        layoutMenuItems = findViewById(R.id.layout_menu_items);
        progress = findViewById(R.id.main_progress);
        // The toolbar back arrow pops the top screen, the same as popLastFragment from a screen.
        txtBack.setOnClickListener(v -> popLastFragment());
        // The wishlist is kept in the preferences between runs.
        WishList.wishlistProducts.clear();
        // WishList.wishlistProducts is a shared static list, so it is cleared first; otherwise a
        // recreated activity would add the saved items a second time.
        WishList.wishlistProducts.addAll(PreferencesUtils.getWishListProducts());
        // After recreation the restored stack is kept. Only a fresh start loads home, unstacked,
        // so back from home leaves the activity.
        if (savedInstanceState == null)
            loadFragment(new HomeFragment(), false, false);
        // Chat sign-in runs on every onCreate, recreation included.
        signInToChat();
    }

    /** Signs the user in to chat, which registers the user as a chat contact (ChatLoginCallback). */
    private void signInToChat() {
        LoginData login = PreferencesUtils.getLoginData();
        // With no stored login data there is no chat sign-in.
        if (login == null) return;
        GetChatterIdRequest request = new GetChatterIdRequest(login.email, login.getFullName(), login.dpUrl, login.userUniqueId);
        // The chatter request carries the email, full name, picture URL and unique id; success
        // needs nothing here, and a failure is only logged.
        ChatAuthentication.signInWithEmail(login.email, new ChatLoginCallback(request, new APICallback() {
            @Override
            public void onCallSuccess(Object response) {
            }

            @Override
            public void onCallFailed(Throwable t) {
                AppLogHelper.printStackTrace(t);
            }
        }));
    }

    @Override
    protected void onFragmentShown(Fragment fragment) {
        // A screen that is not a BaseFragment keeps the previous title, but menu items and back
        // visibility are updated for every screen.
        if (fragment instanceof BaseFragment) {
            BaseFragment shown = (BaseFragment) fragment;
            shown.refreshFragment();
            setActionTitle(shown.getTitle());
        }
        refreshMenuItems();
        // Back shows only when a screen is stacked: with home alone the count is 0, so the arrow
        // hides.
        txtBack.setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Results of activities the screens started through this activity go to the shown screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner results are handled here and not passed on, so no screen receives
        // IntentIntegrator.REQUEST_CODE.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            handleScanResult(requestCode, resultCode, data);
            return;
        }
        // Any other result goes only to the screen now shown, which is whichever screen is on top
        // when the result arrives.
        Fragment fragment = getCurrentFragment();
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    private void handleScanResult(int requestCode, int resultCode, Intent data) {
        // The scanner's enter-manually choice returns its own result code. The manual-entry screen
        // then gets the purchase the scan was started for, which may be null.
        if (resultCode == ScanQRCodeActivity.RESULT_ENTER_MANUALLY) {
            Bundle args = new Bundle();
            args.putSerializable("purchaseInfo", scanPurchaseInfo);
            open(new EnterQRManualFragment(), args);
            return;
        }
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A cancelled scan has no contents and is dropped. Otherwise the text becomes a QR through
        // QR.decode, and handleManualQRReceived answers a null or typeless result with a toast.
        if (result == null || result.getContents() == null) return;
        handleManualQRReceived(QR.decode(result.getContents()));
    }

    /**
     * Every screen pushed through open goes on the back stack, so back returns to the screen that
     * asked for it.
     */
    private void open(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        loadFragment(fragment, true, false);
    }

    /**
     * Packs the purchase under "purchase_info"; other screens below get it under "purchaseInfo" or
     * "info", so each key has to match the one its screen reads.
     */
    private Bundle purchaseArgs(PurchaseInfo purchaseInfo) {
        Bundle args = new Bundle();
        args.putSerializable("purchase_info", purchaseInfo);
        return args;
    }

    // ---- host

    @Override
    public void showProgress(String msg) {
        // Both toggles post to the UI thread, so API callbacks on other threads may call them; msg
        // is not displayed.
        runOnUiThread(() -> progress.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideProgress() {
        runOnUiThread(() -> progress.setVisibility(View.GONE));
    }

    @Override
    public void setActionTitle(String title) {
        // A title that StringUtils.isValidText rejects falls back to the app name.
        txtTitle.setText(StringUtils.isValidText(title) ? title : getString(R.string.app_name));
    }

    @Override
    public void refreshMenuItems() {
        // The bar is emptied first, so a screen with no items (a null list, no context, or not a
        // BaseFragment) leaves it blank.
        layoutMenuItems.removeAllViews();
        Fragment fragment = getCurrentFragment();
        if (!(fragment instanceof BaseFragment) || fragment.getContext() == null) return;
        List<View> items = ((BaseFragment) fragment).getMenuItems();
        if (items == null) return;
        for (View item : items) {
            // A view can have only one parent, and addView throws if the item still sits in an
            // earlier bar, so it is detached first.
            if (item.getParent() != null) ((ViewGroup) item.getParent()).removeView(item);
            layoutMenuItems.addView(item);
        }
    }

    @Override
    public void popLastFragment() {
        runOnUiThread(() -> {
            // The pop is dropped once state is saved, as in loadFragment. popBackStack runs later,
            // and the resulting back-stack change triggers onFragmentShown for the screen
            // underneath.
            if (!getSupportFragmentManager().isStateSaved())
                getSupportFragmentManager().popBackStack();
        });
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        // The tag argument is not passed on; loadFragment tags the fragment with its class name.
        loadFragment(fragment, true, false);
    }

    /** Signs out at the server, forgets the signed-in user and goes back to the sign-in screen. */
    @Override
    public void onSignOutRequested() {
        // The server sign-out is sent only when both the service and a token exist, and its reply
        // is ignored. The local sign-out below goes on at once without waiting for it.
        if (APIHelper.service != null && APIHelper._token != null)
            APIHelper.service.signOut(APIHelper._token).enqueue(new ApiCallbackAdapter(new APICallback() {
                @Override
                public void onCallSuccess(Object response) {
                }

                @Override
                public void onCallFailed(Throwable t) {
                }
            }));
        // Stored login data, the in-memory token and the GC cart are cleared before leaving, so
        // the next sign-in starts empty.
        PreferencesUtils.clearLoginData();
        APIHelper._token = null;
        GCCart.clear();
        Intent intent = new Intent();
        intent.setClassName(this, AUTH_ACTIVITY);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back from the login
        // screen cannot return to the dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // ---- home and shop

    @Override
    public void showCartFragment() {
        open(new CartFragment(), null);
    }

    @Override
    public void showWishlistFragment() {
        open(new WishlistFragment(), null);
    }

    @Override
    public void onViewAllProductsFromCartRequested() {
        open(new ProductListFragment(), null);
    }

    @Override
    public void showShippingDetails(PurchaseInfo purchaseInfo) {
        Bundle args = new Bundle();
        args.putSerializable("purchaseInfo", purchaseInfo);
        open(new ShippingDetailsFragment(), args);
    }

    @Override
    public void onShippingDetailsConfirmed(PurchaseInfo purchaseInfo) {
        // Confirmed shipping goes on to checkout with the same purchase, under "purchase_info".
        open(new CheckoutFragment(), purchaseArgs(purchaseInfo));
    }

    @Override
    public void onProductPurchaseCompleted() {
        // Clears the stack back to home.
        gotoHome();
    }

    @Override
    public void onPurchaseDetailsRequested(PurchaseInfo purchaseInfo, FenreniaPaymentResponse paymentResponse, String invoiceNo) {
        // Both confirmation forms clear the stack before pushing. The result therefore sits
        // directly above home, and back from it lands on home, not on checkout or payment.
        Bundle args = purchaseArgs(purchaseInfo);
        args.putSerializable("payment_info", paymentResponse);
        args.putString("invoiceNo", invoiceNo);
        Fragment fragment = new PurchaseConformationFragment();
        fragment.setArguments(args);
        loadFragment(fragment, true, true);
    }

    @Override
    public void onPurchaseDetailsRequested(PurchaseInfo purchaseInfo, String orderId, String paymentStatus, String invoiceNo) {
        // This form carries an order id and payment status string in place of a payment response.
        Bundle args = purchaseArgs(purchaseInfo);
        args.putString("order_id", orderId);
        args.putString("payment_status", paymentStatus);
        args.putString("invoiceNo", invoiceNo);
        Fragment fragment = new PurchaseConformationFragment();
        fragment.setArguments(args);
        loadFragment(fragment, true, true);
    }

    @Override
    public void onMyOrderRequest() {
        open(new MyOrdersFragment(), null);
    }

    @Override
    public void showMyOrdersFragment() {
        // Both order entries open the same orders list.
        onMyOrderRequest();
    }

    @Override
    public void showNearbyStoreScreen() {
        open(new NearbyStoreFragment(), null);
    }

    // ---- gift credits

    @Override
    public void showGCProductListScreen() {
        open(new GCProductListFragment(), null);
    }

    @Override
    public void onGCCartScreenRequest() {
        open(new GCCartFragment(), null);
    }

    @Override
    public void onAddMoreProductsSelected(Fragment fragment) {
        // Pushes the GC product list again on top of the current screen.
        showGCProductListScreen();
    }

    /** Checkout of the GC cart: a gcPurchase of the cart's lines and total. */
    @Override
    public void onCheckOutSelected() {
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.setType("gcPurchase");
        // A new list of the current cart lines, with the price set to the cart total at this
        // moment, and the purchase then goes through shipping like a product purchase.
        purchaseInfo.setGcCartProducts(new ArrayList<>(GCCart.cartItems));
        purchaseInfo.setPrice(GCCart.getCartTotal());
        showShippingDetails(purchaseInfo);
    }

    @Override
    public void onGCCheckoutScreenRequest(PurchaseInfo purchaseInfo) {
        Bundle args = new Bundle();
        args.putSerializable("info", purchaseInfo);
        open(new GCCheckoutFragment(), args);
    }

    @Override
    public void onPayUsingGCBalanceVoucherScreenRequest(PurchaseInfo purchaseInfo, String payUsing) {
        Bundle args = new Bundle();
        args.putSerializable("info", purchaseInfo);
        args.putString("payUsing", payUsing);
        open(new PayUsingGCBalanceOrVoucherFragment(), args);
    }

    @Override
    public void onGCSummaryRequest() {
        open(new GCSummaryFragment(), null);
    }

    @Override
    public void showGCTransactionFragment() {
        // Both entries open the GC summary.
        onGCSummaryRequest();
    }

    @Override
    public void onGCPassbookRequest() {
        open(new GCPassbookFragment(), null);
    }

    /** Generate a GC voucher (type 1). */
    @Override
    public void showGCVouchersFragmetns() {
        Bundle args = new Bundle();
        args.putInt("type", 1);
        open(new GenerateCashOrGCVoucherFragment(), args);
    }

    /** Generate a cash voucher (type 0). */
    @Override
    public void showCashVoucherFragment() {
        Bundle args = new Bundle();
        args.putInt("type", 0);
        open(new GenerateCashOrGCVoucherFragment(), args);
    }

    @Override
    public void onGCVoucherGenerated() {
        // Back to the screen that asked for the voucher.
        popLastFragment();
    }

    /** A cash voucher is handed on as a QR code of its value. */
    @Override
    public void onCashVoucherGenerated(CashVoucher cashVoucher) {
        QR qr = new QR();
        // The voucher becomes a type_cash QR holding its amount; the holder's full name and unique
        // id are added only when login data is stored.
        qr.qrType = "type_cash";
        qr.value = cashVoucher.amount;
        if (PreferencesUtils.getLoginData() != null) {
            qr.personName = PreferencesUtils.getLoginData().getFullName();
            qr.referrer = PreferencesUtils.getLoginData().userUniqueId;
        }
        // The generate screen is popped before the QR screen is pushed. Both transactions run in
        // that order, so back from the QR returns to the screen before generation.
        popLastFragment();
        loadFragment(QRCodeFragment.newInstance(qr), true, false);
    }

    // ---- business dashboard

    @Override
    public void showMoreChildrenFragment() {
        // The extra-children entry opens the same tree view.
        onTreeViewFragmentRequested();
    }

    @Override
    public void onTreeViewFragmentRequested() {
        open(new TreeViewFragment(), null);
    }

    @Override
    public void showWalletFragment(boolean fromMenu) {
        // fromMenu makes no difference; both wallet entries open the earning wallet balance.
        showEarningBalanceWalletFragment();
    }

    @Override
    public void showWalletBalanceFragment() {
        showEarningBalanceWalletFragment();
    }

    /**
     * The vouchers one can make, cash (0) or GC (1): the shown screen (the business dashboard)
     * answers the choice.
     */
    @Override
    public void viewVouchersFragment(boolean fromMenu) {
        Fragment shown = getCurrentFragment();
        // Only a shown screen that implements MenuOptionListener gets the dialog; otherwise the
        // request does nothing.
        if (!(shown instanceof MenuOptionListener)) return;
        ArrayList<MenuOption> options = new ArrayList<>();
        // Option ids 0 and 1 are what the listener receives for cash and GC.
        options.add(new MenuOption(0, getString(R.string.cash_voucher), true));
        options.add(new MenuOption(1, getString(R.string.gc_voucher), true));
        showMenu(getString(R.string.vouchers), options, (MenuOptionListener) shown);
    }

    private void showMenu(String title, List<MenuOption> options, MenuOptionListener listener) {
        MenuOptionDialogFragment.Builder builder = new MenuOptionDialogFragment.Builder(this);
        builder.title = title;
        builder.menuOptions = options;
        builder.listener = listener;
        builder.hasCancelButton = true;
        builder.build().show();
    }

    @Override
    public void showEarningBalanceWalletFragment() {
        open(new EarningWalletBalanceFragment(), null);
    }

    @Override
    public void onHistoryFromFiltersRequested() {
        open(new EarningPassbookFragment(), null);
    }

    @Override
    public void onEarningFiltersRequest(EarningReportRequest earningFilters) {
        Bundle args = new Bundle();
        args.putSerializable("earningFilters", earningFilters);
        open(new EarningFilterFragment(), args);
    }

    /** Back to the passbook, which reloads with the saved filters. */
    @Override
    public void onFiltersApplied() {
        // Pops the filter screen so the passbook beneath is shown again.
        popLastFragment();
    }

    @Override
    public void showPackageFragment() {
        // Both package entries start the same package-list request.
        onPackageRequest();
    }

    @Override
    public void onViewAccountsRequested(List<SupplementaryAccount> accounts) {
        Bundle args = new Bundle();
        // The accounts are copied into an ArrayList so the Bundle gets a Serializable list.
        args.putSerializable("supplementary_accounts", new ArrayList<>(accounts));
        open(new AccountListFragment(), args);
    }

    @Override
    public void onSupportRequested() {
        Utils.contactUs(this);
    }

    /** The disclaimer has its own dialog; other titles show the privacy policy page. */
    @Override
    public void onWebViewFragmentRequested(String title) {
        // The title is compared with the disclaimer string; every other title opens the privacy
        // policy URL shown under that title.
        if (getString(R.string.disclaimer).equals(title)) {
            DisclaimerMessageDialog dialog = new DisclaimerMessageDialog();
            dialog.builder = new DisclaimerMessageDialog.Builder(this);
            dialog.show();
        } else {
            Utils.openWebViewDialog(this, Constants.URL_PRIVACY_POLICY, title);
        }
    }

    @Override
    public void onTermsConditionRequest(String countryName, boolean isAgreeButtonRequired) {
        Bundle args = new Bundle();
        args.putString("country", countryName);
        args.putBoolean("isAgreeButtonRequired", isAgreeButtonRequired);
        open(new TermsConditionsFragment(), args);
    }

    // ---- package purchase

    /** A package for another account: the packages of the user's country, then its sub-packages. */
    @Override
    public void onPackageRequest() {
        AllPackagesInfoRequest request = new AllPackagesInfoRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        // Needs stored login data: its countryId picks which packages are listed.
        request.setCountryId(PreferencesUtils.getLoginData().countryId);
        showProgress(null);
        APIHelper.getAllPackages(request, new APICallback() {
            @Override
            public void onCallSuccess(Object response) {
                hideProgress();
                AllPackagesInfoResponse packages = (AllPackagesInfoResponse) response;
                // A reply that is not successful or has no packages shows a toast and no menu.
                if (!packages.success || packages.getPackages() == null) {
                    android.widget.Toast.makeText(MainActivity.this, R.string.unable_to_load_data, android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<MenuOption> options = new ArrayList<>();
                for (Package aPackage : packages.getPackages()) {
                    // Every package becomes option id 3, carrying the Package in object; choosing
                    // one opens its sub-packages with purchase type "package".
                    MenuOption option = new MenuOption(3, aPackage.getPackageName(), true);
                    option.object = aPackage;
                    options.add(option);
                }
                showMenu(getString(R.string.select_package), options, option -> {
                    if (option.object != null) onSubpackageSelected((Package) option.object, "package");
                });
            }

            @Override
            public void onCallFailed(Throwable t) {
                // A failed call only hides the progress.
                hideProgress();
            }
        });
    }

    @Override
    public void onSubpackageSelected(Package aPackage, String purchaseType) {
        Bundle args = new Bundle();
        args.putSerializable("requested_package", aPackage);
        args.putString("purchaseType", purchaseType);
        open(new SubPackageFragment(), args);
    }

    @Override
    public void onPackageUpgradeCompleted() {
        gotoHome();
    }

    @Override
    public void showUplineSelectionFragment(PurchaseInfo purchaseInfo) {
        Bundle args = new Bundle();
        args.putSerializable("purchaseInfo", purchaseInfo);
        // A member (who may not use a referral QR) picks the upline in the own tree; others give it by QR or by hand.
        LoginData login = PreferencesUtils.getLoginData();
        // With no stored login data the manual entry screen is opened.
        open(login != null && login.isFrontrowMember ? new TreeViewFragment() : new EnterQRManualFragment(), args);
    }

    /** With the upline chosen, a package voucher may pay the package; without one it goes on to shipping. */
    @Override
    public void onReferralAndUplineSelected(PurchaseInfo purchaseInfo) {
        Bundle args = new Bundle();
        args.putSerializable("purchaseInfo", purchaseInfo);
        open(new PackageVoucherRedeemFragment(), args);
    }

    /** Without a purchase the referrer is kept for the next one. */
    @Override
    public void onReferralAndUplineSelectedNoPurchase(String referrer, String upline, String direction) {
        // Only the referrer is kept; upline and direction are not stored here.
        PreferencesUtils.savePurchaseReferralNumber(referrer);
        gotoHome();
    }

    /** The referrer of the running purchase; back to its checkout. */
    @Override
    public void onPurchaseReferralSelected(String name, String referrer) {
        // Name and number are in the preferences before the pop, so they are there when the
        // checkout is shown and refreshed again.
        PreferencesUtils.savePurchaseReferralName(name);
        PreferencesUtils.savePurchaseReferralNumber(referrer);
        popLastFragment();
    }

    @Override
    public void onPurchaseReferralSelectedNoPurchase(String name, String referrer) {
        PreferencesUtils.savePurchaseReferralName(name);
        PreferencesUtils.savePurchaseReferralNumber(referrer);
        gotoHome();
    }

    /** The package without a voucher: its shipping, then payment. */
    @Override
    public void onPurchasePackageFragmentRequest(PurchaseInfo purchaseInfo) {
        // Both this and the shipping-detail requests open the same shipping screen.
        showShippingDetails(purchaseInfo);
    }

    @Override
    public void onShippingDetailFragmentRequest(PurchaseInfo purchaseInfo) {
        showShippingDetails(purchaseInfo);
    }

    @Override
    public void onShippingDetailFragmentRequest(PurchaseInfo purchaseInfo, PackageVoucherStatusData voucherData) {
        // The voucher data is not passed on; this opens the same shipping screen as the
        // single-argument form.
        showShippingDetails(purchaseInfo);
    }

    @Override
    public void showBasicInfoFragment(PurchaseInfo purchaseInfo) {
        open(new BasicInfoFragment(), purchaseArgs(purchaseInfo));
    }

    @Override
    public void onBasicInfoAddressRequest(PurchaseInfo purchaseInfo, BasicInfoData basicInfo) {
        Bundle args = purchaseArgs(purchaseInfo);
        args.putSerializable("basic_info", basicInfo);
        open(new BasicInfoAddressFragment(), args);
    }

    @Override
    public void onPrimaryAccountCheckoutRequest(PurchaseInfo purchaseInfo, BasicInfoData basicInfo) {
        Bundle args = purchaseArgs(purchaseInfo);
        args.putSerializable("basic_info", basicInfo);
        open(new CheckoutFragment(), args);
    }

    // ---- QR

    @Override
    public void onScanQRCode() {
        // A plain scan sets scanPurchaseInfo to null, so a purchase from an earlier scan is not
        // attached to its result.
        onScanQRCode(null, getString(R.string.scan_qr));
    }

    /** Starts the camera scanner; its answer comes back in onActivityResult. */
    @Override
    public void onScanQRCode(PurchaseInfo purchaseInfo, String title) {
        // Kept in a field because the result arrives later in onActivityResult, where it goes to
        // the screen the scan opens.
        scanPurchaseInfo = purchaseInfo;
        // The custom capture activity offers manual entry, and the orientation is left free.
        new IntentIntegrator(this)
                .setCaptureActivity(ScanQRCodeActivity.class)
                .setOrientationLocked(false)
                .setPrompt(title)
                .initiateScan();
    }

    /** Opens the screen of a read QR code, by its type. */
    @Override
    public void handleManualQRReceived(QR qr) {
        if (qr == null || qr.qrType == null) {
            android.widget.Toast.makeText(this, R.string.please_enter_valid_qr_code, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("QR", qr);
        // The purchase of the last scan started rides along when set; manual entries that land
        // here get it too.
        if (scanPurchaseInfo != null)
            args.putSerializable("purchase_info", scanPurchaseInfo);
        // type_referral opens upline selection, and type_gc and type_cash open the voucher screen.
        // type_profile, and any unknown type, opens the profile screen.
        switch (qr.qrType) {
            case "type_referral":
                open(new QRInfoUplineSelectionFragment(), args);
                break;
            case "type_gc":
            case "type_cash":
                open(new QRInfoVouchersFragment(), args);
                break;
            case "type_profile":
            default:
                open(new QRInfoProfileFragment(), args);
                break;
        }
    }

    @Override
    public void onVoucherRedeemed() {
        // A redeemed voucher clears the stack back to home.
        gotoHome();
    }
}
