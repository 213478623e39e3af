package sg.briraria.frontrawnative.fragments.dash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrenia.payment.FenreniaPaymentActivity;
import com.fenrenia.payment.entities.FenreniaBasicConfig;
import com.fenrenia.payment.entities.FenreniaOrderConfig;
import com.fenrenia.payment.entities.FenreniaPaymentResponse;
import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.io.Serializable;

import retrofit2.Call;

import sg.briraria.frontrawnative.FrontRowApp;
import sg.briraria.frontrawnative.adapters.ConformationListItemAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.BusinessInfoRequest;
import sg.briraria.frontrawnative.api.requests.UpdateOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerUpgradePackageorder.RegisterUpgradePackageOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerUpgradePackageorder.UpgradePackageCartDetail;
import sg.briraria.frontrawnative.api.requests.registerpackageorder.PackageCartDetails;
import sg.briraria.frontrawnative.api.requests.registerpackageorder.RegisterPackageOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerpackageorder.SupplementaryUserInfo;
import sg.briraria.frontrawnative.api.requests.registerprimarypackageorder.NewUserInfo;
import sg.briraria.frontrawnative.api.requests.registerprimarypackageorder.PrimaryPackageCartDetails;
import sg.briraria.frontrawnative.api.requests.registerprimarypackageorder.RegisterPrimaryPackageOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerproductorder.AddressDetails;
import sg.briraria.frontrawnative.api.requests.registerproductorder.CartDetails;
import sg.briraria.frontrawnative.api.requests.registerproductorder.CartList;
import sg.briraria.frontrawnative.api.requests.registerproductorder.CartMaster;
import sg.briraria.frontrawnative.api.requests.registerproductorder.RegisterProductOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerreferencepurchaseorder.RegisterReferencePurchaseOrderRequest;
import sg.briraria.frontrawnative.api.responses.businessinfo.BusinessInfoResponse;
import sg.briraria.frontrawnative.api.responses.getcartproducts.CartProduct;
import sg.briraria.frontrawnative.api.responses.registergcproductorder.RegisterGCProductOrderData;
import sg.briraria.frontrawnative.api.responses.registergcproductorder.RegisterGCProductOrderResponse;
import sg.briraria.frontrawnative.api.responses.updateorder.UpdateOrderResponse;
import sg.briraria.frontrawnative.entities.BasicInfoData;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.fragments.dash.dialogs.NewSelfDisposableDialogFragment;
import sg.briraria.frontrawnative.utils.EncryptionUtils;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Checkout of a product cart or a package (arguments "purchase_info", and "basic_info" for a new
 * member's first package). Pay registers the order, then pays it through the payment module (or
 * straight away when nothing is due) and confirms it with updateOrder.
 * Orders: product (member) / product by referral (non-member, the referral is required), first
 * package (basic info), package upgrade (member, no upline chosen) and another account's package
 * (member, with upline).
 */
public class CheckoutFragment extends BaseDashFragment {

    public static final int REQ_PAYMENT_GATEWAY = 1000;

    public PurchaseInfo purchaseInfo;
    public BasicInfoData basicInfo;
    public String referralName, referralNumber;

    public TextView txtPurchase, txtAmount, txtShippingCharges, txtTotal;
    public TextView txtReferralName, txtReferralNumber;
    public RecyclerView rvItems;
    public View sectionReferral;
    public Button btnScanReferral, btnRemoveReferral, btnPay;
    public CheckBox chkUseWallet;
    public double walletBalance;

    @Override
    public int getLayout() {
        return R.layout.fragment_checkout;
    }

    @Override
    public String getTitle() {
        return getString(R.string.checkout);
    }

    @Override
    public void bindViews(View view) {
        txtPurchase = view.findViewById(R.id.txt_purchase);
        txtAmount = view.findViewById(R.id.txt_amount);
        txtShippingCharges = view.findViewById(R.id.txt_shipping_charge);
        txtTotal = view.findViewById(R.id.txt_total);
        rvItems = view.findViewById(R.id.rv_checkout_items);
        sectionReferral = view.findViewById(R.id.section_referral);
        txtReferralName = view.findViewById(R.id.txt_referral_name);
        txtReferralNumber = view.findViewById(R.id.txt_referral_number);
        btnScanReferral = view.findViewById(R.id.btn_scan_referral);
        btnRemoveReferral = view.findViewById(R.id.btn_remove_referral);
        btnPay = view.findViewById(R.id.btn_pay);
        chkUseWallet = view.findViewById(R.id.chk_use_wallet);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            purchaseInfo = (PurchaseInfo) mArguments.getSerializable("purchase_info");
            basicInfo = (BasicInfoData) mArguments.getSerializable("basic_info");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String currency = PreferencesUtils.getLoginData().currency;
        if (isProduct()) {
            txtPurchase.setText(getString(R.string.number_of_products, purchaseInfo.cartProducts.size()));
            rvItems.setAdapter(new ConformationListItemAdapter(purchaseInfo.cartProducts));
        } else {
            txtPurchase.setText(purchaseInfo.aPackage != null
                    ? purchaseInfo.aPackage.getPackageName() + " - " + purchaseInfo.subPackage.getSubPackageName()
                    : purchaseInfo.subPackage.getSubPackageName());
            rvItems.setVisibility(View.GONE);
        }
        txtAmount.setText(StringUtils.getAmount(purchaseInfo.price, currency));
        txtShippingCharges.setText(StringUtils.getAmount(purchaseInfo.shippingCharges, currency));
        txtTotal.setText(StringUtils.getAmount(purchaseInfo.price + purchaseInfo.shippingCharges, currency));
        // Only a non-member's product purchase goes by a referral.
        sectionReferral.setVisibility(isReferralPurchase() ? View.VISIBLE : View.GONE);
        btnScanReferral.setOnClickListener(new CheckoutScanQrListener(this));
        btnRemoveReferral.setOnClickListener(new CheckoutRemoveReferralListener(this));
        btnPay.setOnClickListener(v -> placeOrder());
        chkUseWallet.setVisibility(View.GONE);
        if (isProduct() && !isReferralPurchase())
            loadWalletBalance();
    }

    /** A member may pay a product order from the earning wallet, whose balance the business info gives. */
    public final void loadWalletBalance() {
        BusinessInfoRequest request = new BusinessInfoRequest();
        request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        request.setAccessToken(PreferencesUtils.getAccessToken());
        apiRequests.add(APIHelper.getBusinessInfo(request, new APICallback() {
            @Override
            public void onCallSuccess(Object response) {
                BusinessInfoResponse infoResponse = (BusinessInfoResponse) response;
                if (infoResponse.success && infoResponse.getData() != null && infoResponse.getData().getEarningBalance() != null
                        && infoResponse.getData().getEarningBalance() > 0) {
                    walletBalance = infoResponse.getData().getEarningBalance();
                    chkUseWallet.setText(getString(R.string.use_wallet_balance,
                            StringUtils.getAmount(walletBalance, PreferencesUtils.getLoginData().currency)));
                    chkUseWallet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCallFailed(Throwable t) {
                AppLogHelper.printStackTrace(t);
            }
        }));
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // A referral chosen by scan or by hand comes back through the preferences.
        referralName = PreferencesUtils.loginPref.preferences.getString(PreferencesUtils.KEY_REFERRAL_NAME, null);
        referralNumber = PreferencesUtils.loginPref.preferences.getString(PreferencesUtils.KEY_REFERRAL_NUMBER, null);
        updateReferralSection();
    }

    public final void updateReferralSection() {
        boolean hasReferral = StringUtils.isValidText(referralNumber);
        txtReferralName.setText(StringUtils.isValidText(referralName) ? referralName : "");
        txtReferralNumber.setText(hasReferral ? referralNumber : getString(R.string.no_referral));
        btnRemoveReferral.setVisibility(hasReferral ? View.VISIBLE : View.GONE);
    }

    public final boolean isProduct() {
        return "product".equals(purchaseInfo.type);
    }

    public final boolean isReferralPurchase() {
        return isProduct() && !PreferencesUtils.getLoginData().isFrontrowMember;
    }

    /** A member's package with no upline chosen upgrades the member's own package. */
    public final boolean isUpgrade() {
        return !isProduct() && basicInfo == null && PreferencesUtils.getLoginData().isFrontrowMember
                && purchaseInfo.uplineUniqueNo == null;
    }

    public final void placeOrder() {
        if (isReferralPurchase() && !StringUtils.isValidText(referralNumber)) {
            showToast(R.string.msg_referral_required);
            return;
        }
        showProgress();
        Call call;
        if (isProduct() && !isReferralPurchase()) {
            RegisterProductOrderRequest request = new RegisterProductOrderRequest();
            request.setAccesstoken(PreferencesUtils.getAccessToken());
            request.setAddressDetails(getAddressDetails());
            request.setCartDetails(getCartDetails());
            request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
            if (purchaseInfo.purchaseUniqueNo != null)
                request.setPurchaseUniqueNo(purchaseInfo.purchaseUniqueNo);
            call = APIHelper.service.registerProductOrder(APIHelper._token, request);
        } else if (isProduct()) {
            RegisterReferencePurchaseOrderRequest request = new RegisterReferencePurchaseOrderRequest();
            request.setAccesstoken(PreferencesUtils.getAccessToken());
            request.setAddressDetails(getAddressDetails());
            request.setCartDetails(getCartDetails());
            request.setReferenceNoUniqueNo(referralNumber);
            call = APIHelper.service.registerReferencePurchaseOrder(APIHelper._token, request);
        } else if (basicInfo != null) {
            PrimaryPackageCartDetails cartDetails = new PrimaryPackageCartDetails();
            cartDetails.setCouponCode(purchaseInfo.coupon);
            cartDetails.setCurrency(PreferencesUtils.getLoginData().currency);
            cartDetails.setProvinceId(basicInfo.provinceId);
            cartDetails.setQuantity(1);
            cartDetails.setShippingCountryId(basicInfo.countryId);
            cartDetails.setShippingMethodType(purchaseInfo.shippingType);
            cartDetails.setSubPackageID(purchaseInfo.subPackage.getSubPackageId());
            RegisterPrimaryPackageOrderRequest request = new RegisterPrimaryPackageOrderRequest();
            request.setAccessToken(PreferencesUtils.getAccessToken());
            request.setCartDetails(cartDetails);
            request.setNewUserAsMemberInfo(getNewUserInfo());
            call = APIHelper.service.registerPrimaryPackageOrder(APIHelper._token, request);
        } else if (isUpgrade()) {
            UpgradePackageCartDetail cartDetails = new UpgradePackageCartDetail();
            cartDetails.setCouponCode(purchaseInfo.coupon);
            cartDetails.setCurrency(PreferencesUtils.getLoginData().currency);
            cartDetails.setProvinceId(getShippingProvinceId());
            cartDetails.setQuantity(1);
            cartDetails.setShippingCountryId(getShippingCountryId());
            cartDetails.setShippingMethodType(purchaseInfo.shippingType);
            cartDetails.setSubPackageID(purchaseInfo.subPackage.getSubPackageId());
            RegisterUpgradePackageOrderRequest request = new RegisterUpgradePackageOrderRequest();
            request.setAccessToken(PreferencesUtils.getAccessToken());
            request.setAddressDetails(getAddressDetails());
            request.setCartDetails(cartDetails);
            request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
            call = APIHelper.service.registerUpgradePackageOrder(APIHelper._token, request);
        } else {
            PackageCartDetails cartDetails = new PackageCartDetails();
            cartDetails.setCouponCode(purchaseInfo.coupon);
            cartDetails.setCurrency(PreferencesUtils.getLoginData().currency);
            cartDetails.setProvinceId(getShippingProvinceId());
            cartDetails.setQuantity(1);
            cartDetails.setShippingCountryId(getShippingCountryId());
            cartDetails.setShippingMethodType(purchaseInfo.shippingType);
            cartDetails.setSubPackageID(purchaseInfo.subPackage.getSubPackageId());
            SupplementaryUserInfo userInfo = new SupplementaryUserInfo();
            userInfo.setCountryId(PreferencesUtils.getLoginData().countryId);
            userInfo.setMainAccountUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
            userInfo.setParentUniqueNo(purchaseInfo.uplineUniqueNo);
            userInfo.setReferredBy(purchaseInfo.referrer);
            userInfo.setRelationType(purchaseInfo.direction);
            userInfo.set_package(String.valueOf(purchaseInfo.subPackage.getPackageId()));
            RegisterPackageOrderRequest request = new RegisterPackageOrderRequest();
            request.setAccesstoken(PreferencesUtils.getAccessToken());
            request.setAddressDetails(getAddressDetails());
            request.setCartDetails(cartDetails);
            request.setSuppUserInfo(userInfo);
            call = APIHelper.service.registerPackageOrder(APIHelper._token, request);
        }
        call.enqueue(new ApiCallbackAdapter(new OrderCallback()));
        apiRequests.add(new APIRequest(call));
    }

    private int getShippingCountryId() {
        return purchaseInfo.shippingType == 2 && purchaseInfo.shippingAddress != null
                && purchaseInfo.shippingAddress.getCountryId() != null
                ? purchaseInfo.shippingAddress.getCountryId() : PreferencesUtils.getLoginData().countryId;
    }

    private int getShippingProvinceId() {
        return purchaseInfo.shippingType == 2 && purchaseInfo.shippingAddress != null
                && purchaseInfo.shippingAddress.getProvinceId() != null
                ? purchaseInfo.shippingAddress.getProvinceId() : 0;
    }

    /** The delivery address (shipping type 2), else an empty one. */
    private AddressDetails getAddressDetails() {
        AddressDetails details = new AddressDetails();
        if (purchaseInfo.shippingType == 2 && purchaseInfo.shippingAddress != null) {
            details.setAddressLine1(purchaseInfo.shippingAddress.getAddressLine1());
            details.setAddressLine2(purchaseInfo.shippingAddress.getAddressLine2());
            details.setFirstName(purchaseInfo.shippingAddress.getFirstName());
            details.setLastName(purchaseInfo.shippingAddress.getLastName());
            details.setCustomerName(details.getFirstName() + " " + details.getLastName());
            details.setIdentityNumber(purchaseInfo.shippingAddress.getIdentityNumber());
            details.setIdentityType(purchaseInfo.shippingAddress.getIdentityType());
            details.setCountryId(purchaseInfo.shippingAddress.getCountryId());
            details.setProvinceId(purchaseInfo.shippingAddress.getProvinceId());
            details.setMobileNumber(purchaseInfo.shippingAddress.getMobileNumber());
            details.setTownCity(purchaseInfo.shippingAddress.getTownCity());
            details.setPostalCode(purchaseInfo.shippingAddress.getPostalCode());
            details.setEmail(purchaseInfo.shippingAddress.getEmail());
        }
        return details;
    }

    private CartDetails getCartDetails() {
        CartList[] cartLists = new CartList[purchaseInfo.cartProducts.size()];
        for (int i = 0; i < cartLists.length; i++) {
            CartProduct product = purchaseInfo.cartProducts.get(i);
            cartLists[i] = new CartList();
            cartLists[i].setCountryId(PreferencesUtils.getLoginData().countryId);
            cartLists[i].setPersonCartId(product.getPersonCartId());
            cartLists[i].setProductID(product.getProductId());
            cartLists[i].setQuantity(product.getQuantity());
        }
        CartMaster cartMaster = new CartMaster();
        cartMaster.setCurrency(PreferencesUtils.getLoginData().currency);
        cartMaster.setProvinceId(getShippingProvinceId());
        cartMaster.setShippingCountryId(getShippingCountryId());
        cartMaster.setShippingMethodType(purchaseInfo.shippingType);
        cartMaster.setWalletAmount(chkUseWallet.isChecked()
                ? Math.min(walletBalance, purchaseInfo.price + purchaseInfo.shippingCharges) : 0);
        CartDetails cartDetails = new CartDetails();
        cartDetails.setCartLists(cartLists);
        cartDetails.setCartMasterObj(cartMaster);
        return cartDetails;
    }

    /** The new member of a first package: the basic info, the address and the chosen upline. */
    private NewUserInfo getNewUserInfo() {
        NewUserInfo info = new NewUserInfo();
        info.setUserName(PreferencesUtils.getUsername());
        info.setPersonName(PreferencesUtils.getLoginData().getFullName());
        info.setCountryId(basicInfo.nationality);
        info.setIdentityType(basicInfo.identityType);
        info.setIdentityNumber(basicInfo.identityNumber);
        info.setCivilStatus(basicInfo.civilStatus);
        info.setSpouseName(basicInfo.spouseName);
        info.setBeneficiaryName(basicInfo.beneficiaryName);
        info.setBeneficiaryAge(basicInfo.beneficiaryAge);
        info.setBeneficiaryRelationship(basicInfo.beneficiaryRelation);
        info.setChequeCollectionLocation(basicInfo.chequeCollectionLocation);
        info.setMarketingSource(basicInfo.marketingSource);
        info.setProfileImageURL(basicInfo.profilePic);
        info.setAddressLine1(basicInfo.addressLine1);
        info.setAddressLine2(basicInfo.addressLine2);
        info.setTownCity(basicInfo.townCity);
        info.setPostalCode(basicInfo.postalCode);
        info.setPhoneNo(basicInfo.phoneNo);
        info.setReceiverContactNo(basicInfo.phoneNoCountryCode + basicInfo.phoneNo);
        info.setShippingCountryId(basicInfo.countryId);
        info.setProvinceId(basicInfo.provinceId);
        info.setParentUniqueNo(purchaseInfo.uplineUniqueNo);
        info.setReferredBy(purchaseInfo.referrer);
        info.setRelationType(purchaseInfo.direction);
        info.set_package(String.valueOf(purchaseInfo.subPackage.getPackageId()));
        return info;
    }

    /** The payment module's merchant settings, from the remote config. */
    public static FenreniaBasicConfig basicPaymentConfig() {
        return new FenreniaBasicConfig.Builder()
                .baseUrlUser(FrontRowApp.getAppConfig().getFenreniaBaseUrlUser())
                .baseUrlTrans(FrontRowApp.getAppConfig().getFenreniaBaseUrlTrans())
                .apiKey(FrontRowApp.getAppConfig().getFenreniaMerchantPGXAPIKey())
                .merchantAPIKey(FrontRowApp.getAppConfig().getFenreniaMerchantPGClientKey())
                .secretKey(FrontRowApp.getAppConfig().getFenreniaMerchantPGSecretKey())
                .redirectUrl(FrontRowApp.getAppConfig().getFenreniaMerchantPGRedirectUrl())
                .customerId(PreferencesUtils.getUsername())
                .build();
    }

    /** Pays a registered order: nothing due confirms it at once, else the payment module runs. */
    public final void payOrder(RegisterGCProductOrderData data) {
        if (StringUtils.safeDouble(data.getAmount()) == 0) {
            UpdateOrderRequest request = new UpdateOrderRequest();
            request.setMerchantOrderId(data.getMerchantOrderId());
            request.setPaymentToken("sdfdfslo");
            request.setAmount(data.getAmount());
            updateOrder(request, new CheckoutFreeOrderCallback(this, data.getMerchantOrderId()));
            return;
        }
        FenreniaBasicConfig basicConfig = basicPaymentConfig();
        FenreniaOrderConfig orderConfig = new FenreniaOrderConfig.Builder()
                .amount(StringUtils.safeDouble(data.getAmount()))
                .currency(data.getCurrency())
                .checkSum(data.getOrderCheckSum())
                .orderId(String.valueOf(data.getMerchantOrderId()))
                .orderNumber(String.valueOf(data.getMerchantOrderId()))
                .title(getString(R.string.checkout))
                .description("Order Id: " + data.getMerchantOrderId())
                .build();
        Intent intent = new Intent(getActivity(), FenreniaPaymentActivity.class);
        intent.putExtra("param_pg_basic_config", basicConfig);
        intent.putExtra("param_pg_order_config", orderConfig);
        // The host hands the result on to the shown screen (this one).
        getActivity().startActivityForResult(intent, REQ_PAYMENT_GATEWAY);
    }

    /** Confirms the order with the server; the request gets the currency and its checksum here. */
    public final void updateOrder(UpdateOrderRequest request, APICallback callback) {
        showProgress();
        request.setCurrency(PreferencesUtils.getLoginData().currency);
        request.setPaymentSuccess(true);
        request.setOrderCheckSum(EncryptionUtils.getEncryptedChecksum(request.getOrderChecksumString(), "YOUR_CHECKSUM_KEY"));
        apiRequests.add(APIHelper.updateOrder(request, callback));
    }

    /** Shows the "payment done" message; closing it goes on as the listener says. */
    public final void showPaymentDone(android.content.DialogInterface.OnDismissListener onDismiss) {
        NewSelfDisposableDialogFragment dialog = new NewSelfDisposableDialogFragment.Builder(getActivity())
                .dialogType(NewSelfDisposableDialogFragment.DialogType.DIALOG_PAYMENT_STATUS)
                .message(getString(R.string.payment_done))
                .build();
        dialog.builder.onDismiss = onDismiss;
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_PAYMENT_GATEWAY)
            return;
        if (resultCode == Activity.RESULT_OK && data != null) {
            Serializable responseObj = data.getSerializableExtra("fenrenia_paymentResponse");
            if (responseObj == null) {
                showToast(R.string.unable_to_proceed_your_request);
                return;
            }
            FenreniaPaymentResponse response = (FenreniaPaymentResponse) responseObj;
            UpdateOrderRequest request = new UpdateOrderRequest();
            request.setMerchantOrderId(Integer.parseInt(response.getMerchantOrderid()));
            request.setOrderTokenId(response.getOrderTokenId());
            request.setPaymentToken(response.getStatus());
            request.setAmount(response.getAmount());
            updateOrder(request, new PaymentUpdateCallback(response));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            showToast(R.string.order_cancelled);
        } else {
            showToast(getString(R.string.order_failed) + (data != null && data.getStringExtra("fenrenia_errorMessage") != null
                    ? ": " + data.getStringExtra("fenrenia_errorMessage") : ""));
        }
    }

    /** Answer to the order registration. */
    private class OrderCallback implements APICallback {
        @Override
        public void onCallSuccess(Object response) {
            RegisterGCProductOrderResponse orderResponse = (RegisterGCProductOrderResponse) response;
            hideProgress();
            if (orderResponse.success && orderResponse.getData() != null) {
                payOrder(orderResponse.getData());
            } else {
                handleGenericMessage(orderResponse);
            }
        }

        @Override
        public void onCallFailed(Throwable t) {
            hideProgress();
            AppLogHelper.printStackTrace(t);
            showToast(t.getMessage());
        }
    }

    /** Answer to the confirmation of a paid order. */
    private class PaymentUpdateCallback implements APICallback {
        private final FenreniaPaymentResponse paymentResponse;

        PaymentUpdateCallback(FenreniaPaymentResponse paymentResponse) {
            this.paymentResponse = paymentResponse;
        }

        @Override
        public void onCallSuccess(Object response) {
            UpdateOrderResponse orderResponse = (UpdateOrderResponse) response;
            hideProgress();
            if (orderResponse.success) {
                String invoiceNo = orderResponse.getData() != null && orderResponse.getData().length > 0
                        ? orderResponse.getData()[0].getInvoiceNo() : null;
                showPaymentDone(isUpgrade()
                        ? new CheckoutPackageRefreshDismissListener(CheckoutFragment.this)
                        : new CheckoutPaymentDismissListener(CheckoutFragment.this, paymentResponse, invoiceNo));
            } else {
                handleGenericMessage(orderResponse);
            }
        }

        @Override
        public void onCallFailed(Throwable t) {
            hideProgress();
            AppLogHelper.printStackTrace(t);
            showToast(R.string.unable_to_proceed_your_request);
        }
    }
}
