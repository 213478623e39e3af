/*
 * Declares the backend calls as a Retrofit interface. Retrofit generates the implementation at run
 * time from the annotations, so no class here implements it. A caller builds a request object,
 * passes it with a token string to one of these methods, and gets back a Call that has not started
 * yet. The Call's execute or enqueue sends the POST, and the configured converter turns the reply
 * into the declared response type. The interface holds no state: each call sends whatever token it
 * is given, and the returned Call can be wrapped in APIRequest so it can be cancelled later.
 */
package sg.briraria.frontrawnative.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import sg.briraria.frontrawnative.api.requests.AllPackagesInfoRequest;
import sg.briraria.frontrawnative.api.requests.AnonymousUserInfoRequest;
import sg.briraria.frontrawnative.api.requests.BusinessInfoRequest;
import sg.briraria.frontrawnative.api.requests.ChangePasswordRequest;
import sg.briraria.frontrawnative.api.requests.CheckingPairRequest;
import sg.briraria.frontrawnative.api.requests.ConfirmEmailOTPRequest;
import sg.briraria.frontrawnative.api.requests.ConfirmPhoneOTPRequest;
import sg.briraria.frontrawnative.api.requests.DashboardDetailRequest;
import sg.briraria.frontrawnative.api.requests.ForgetPasswordRequest;
import sg.briraria.frontrawnative.api.requests.GCVoucherStatusRequest;
import sg.briraria.frontrawnative.api.requests.GenealogyTreeRequest;
import sg.briraria.frontrawnative.api.requests.GenerateGiftVoucherRequest;
import sg.briraria.frontrawnative.api.requests.GetCartProductsRequest;
import sg.briraria.frontrawnative.api.requests.GetCountryListRequest;
import sg.briraria.frontrawnative.api.requests.GetDropdownRequest;
import sg.briraria.frontrawnative.api.requests.GetGCReportRequest;
import sg.briraria.frontrawnative.api.requests.GetOfficesRequest;
import sg.briraria.frontrawnative.api.requests.GetPackageShippingPriceRequest;
import sg.briraria.frontrawnative.api.requests.GetProductsRequest;
import sg.briraria.frontrawnative.api.requests.GetProvinceListRequest;
import sg.briraria.frontrawnative.api.requests.GetShippingTypeRequest;
import sg.briraria.frontrawnative.api.requests.GetSupplementaryAccountsRequest;
import sg.briraria.frontrawnative.api.requests.GetUpgradePackagesRequest;
import sg.briraria.frontrawnative.api.requests.LoadGCProductInfoRequest;
import sg.briraria.frontrawnative.api.requests.LoadGCProductRequest;
import sg.briraria.frontrawnative.api.requests.LoadSubPackagesRequest;
import sg.briraria.frontrawnative.api.requests.LogInRequest;
import sg.briraria.frontrawnative.api.requests.MyOrderListRequest;
import sg.briraria.frontrawnative.api.requests.NearbyStoresRequest;
import sg.briraria.frontrawnative.api.requests.OrderDetailInfoRequest;
import sg.briraria.frontrawnative.api.requests.PackageVoucherStatusRequest;
import sg.briraria.frontrawnative.api.requests.ProductInfoRequest;
import sg.briraria.frontrawnative.api.requests.PurchaseGCRequest;
import sg.briraria.frontrawnative.api.requests.ReadQRRequest;
import sg.briraria.frontrawnative.api.requests.RefreshTokenRequest;
import sg.briraria.frontrawnative.api.requests.ResendOTPRequest;
import sg.briraria.frontrawnative.api.requests.RegisterGCReferencePurchaseOrderRequest;
import sg.briraria.frontrawnative.api.requests.RegisterUserRequest;
import sg.briraria.frontrawnative.api.requests.RemoveFromCartRequest;
import sg.briraria.frontrawnative.api.requests.SaveQRRequest;
import sg.briraria.frontrawnative.api.requests.SearchTreeRequest;
import sg.briraria.frontrawnative.api.requests.SendOTPRequest;
import sg.briraria.frontrawnative.api.requests.UpdateOrderRequest;
import sg.briraria.frontrawnative.api.requests.UserInfoRequest;
import sg.briraria.frontrawnative.api.requests.ValidUniqueNoRequest;
import sg.briraria.frontrawnative.api.requests.ValidateLoginOTPRequest;
import sg.briraria.frontrawnative.api.requests.ValidateOTPRequest;
import sg.briraria.frontrawnative.api.requests.addquantity.AddQuantityRequest;
import sg.briraria.frontrawnative.api.requests.addtocart.AddToCartRequest;
import sg.briraria.frontrawnative.api.requests.earningreport.EarningReportRequest;
import sg.briraria.frontrawnative.api.requests.getproductshippingprice.GetProductShippingPriceRequest;
import sg.briraria.frontrawnative.api.requests.getproductshippingprice.GetUserDefaultAddressRequest;
import sg.briraria.frontrawnative.api.requests.registerUpgradePackageorder.RegisterUpgradePackageOrderRequest;
import sg.briraria.frontrawnative.api.requests.registergcproductorder.RegisterGCProductOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerpackageorder.RegisterPackageOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerprimarypackageorder.RegisterPrimaryPackageOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerproductorder.RegisterProductOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerreferencepurchaseorder.RegisterReferencePurchaseOrderRequest;
import sg.briraria.frontrawnative.api.requests.updatebeneficiaryinfo.UpdateBeneficiaryInfoRequest;
import sg.briraria.frontrawnative.api.requests.updatecontactinfo.UpdateContactInfoRequest;
import sg.briraria.frontrawnative.api.requests.updatepersonalinfo.UpdatePersonalInfoRequest;
import sg.briraria.frontrawnative.api.requests.updateprofileimage.UpdateProfileImageRequest;
import sg.briraria.frontrawnative.api.requests.updatesocialinfo.UpdateSocialMediaInfoRequest;
import sg.briraria.frontrawnative.api.responses.AddQuantityResponse;
import sg.briraria.frontrawnative.api.responses.AddToCartResponse;
import sg.briraria.frontrawnative.api.responses.ChangePasswordResponse;
import sg.briraria.frontrawnative.api.responses.CheckingPairResponse;
import sg.briraria.frontrawnative.api.responses.ConfirmEmailOTPResponse;
import sg.briraria.frontrawnative.api.responses.ConfirmPhoneOTPResponse;
import sg.briraria.frontrawnative.api.responses.ForgetPasswordResponse;
import sg.briraria.frontrawnative.api.responses.GenerateGiftVoucherResponse;
import sg.briraria.frontrawnative.api.responses.GetSignOutResponse;
import sg.briraria.frontrawnative.api.responses.LogInResponse;
import sg.briraria.frontrawnative.api.responses.RegisterUserResponse;
import sg.briraria.frontrawnative.api.responses.RemoveFromCartResponse;
import sg.briraria.frontrawnative.api.responses.ResendOTPResponse;
import sg.briraria.frontrawnative.api.responses.SendOTPResponse;
import sg.briraria.frontrawnative.api.responses.UpdateBeneficiaryInfoResponse;
import sg.briraria.frontrawnative.api.responses.UpdateContactInfoResponse;
import sg.briraria.frontrawnative.api.responses.UpdatePersonalInfoResponse;
import sg.briraria.frontrawnative.api.responses.UpdateProfileImageResponse;
import sg.briraria.frontrawnative.api.responses.UpdateSocialMediaInfoResponse;
import sg.briraria.frontrawnative.api.responses.ValidUniqueNoResponse;
import sg.briraria.frontrawnative.api.responses.ValidateOTPResponse;
import sg.briraria.frontrawnative.api.responses.allpackagesinfo.AllPackagesInfoResponse;
import sg.briraria.frontrawnative.api.responses.anonymoususerinfo.AnonymousUserInfoResponse;
import sg.briraria.frontrawnative.api.responses.businessinfo.BusinessInfoResponse;
import sg.briraria.frontrawnative.api.responses.dashboard.DashboardDetailResponse;
import sg.briraria.frontrawnative.api.responses.earningreport.EarningReportResponse;
import sg.briraria.frontrawnative.api.responses.gcvoucherstatus.GCVoucherStatusResponse;
import sg.briraria.frontrawnative.api.responses.genealogytree.GenealogyTreeResponse;
import sg.briraria.frontrawnative.api.responses.getcartproducts.GetCartProductResponse;
import sg.briraria.frontrawnative.api.responses.getcountrylist.GetCountryListResponse;
import sg.briraria.frontrawnative.api.responses.getdropdown.GetDropdownResponse;
import sg.briraria.frontrawnative.api.responses.getgcreport.GetGCReportResponse;
import sg.briraria.frontrawnative.api.responses.getoffices.GetOfficesResponse;
import sg.briraria.frontrawnative.api.responses.getpackageshippingprice.GetPackageShippingPriceResponse;
import sg.briraria.frontrawnative.api.responses.getproducts.GetProductsResponse;
import sg.briraria.frontrawnative.api.responses.getproductshippingprice.GetProductShippingPriceResponse;
import sg.briraria.frontrawnative.api.responses.getproductshippingprice.GetUserDefaultAddressResponse;
import sg.briraria.frontrawnative.api.responses.getprovincelist.GetProvinceListResponse;
import sg.briraria.frontrawnative.api.responses.getshippingtype.GetShippingTypeResponse;
import sg.briraria.frontrawnative.api.responses.getsupplementaryAccounts.GetSupplementaryAccountsResponse;
import sg.briraria.frontrawnative.api.responses.getupgradepackages.GetUpgradePackagesResponse;
import sg.briraria.frontrawnative.api.responses.loadgcproductinfo.LoadGCProductInfoResponse;
import sg.briraria.frontrawnative.api.responses.loadgcproducts.LoadGCProductsResponse;
import sg.briraria.frontrawnative.api.responses.myorderlist.MyOrderListResponse;
import sg.briraria.frontrawnative.api.responses.nearbystores.NearbyStoresResponse;
import sg.briraria.frontrawnative.api.responses.orderdetailinfo.OrderDetailInfoResponse;
import sg.briraria.frontrawnative.api.responses.packagevoucherstatus.PackageVoucherStatusResponse;
import sg.briraria.frontrawnative.api.responses.productinfo.ProductInfoResponse;
import sg.briraria.frontrawnative.api.responses.purchasegc.PurchaseGCResponse;
import sg.briraria.frontrawnative.api.responses.readqr.ReadQRResponse;
import sg.briraria.frontrawnative.api.responses.refreshtoken.RefreshTokenResponse;
import sg.briraria.frontrawnative.api.responses.registergcproductorder.RegisterGCProductOrderResponse;
import sg.briraria.frontrawnative.api.responses.registergcreferencepurchaseorder.RegisterGCReferencePurchaseOrderResponse;
import sg.briraria.frontrawnative.api.responses.saveqr.SaveQRResponse;
import sg.briraria.frontrawnative.api.responses.subpackagesinfo.LoadSubPackagesResponse;
import sg.briraria.frontrawnative.api.responses.updateorder.UpdateOrderResponse;
import sg.briraria.frontrawnative.api.responses.userinfo.UserInfoResponse;
import sg.briraria.frontrawnative.api.responses.validateloginotp.ValidateLoginOTPResponse;

/**
 * The app's backend: every operation is POST app_base_url + the method name, with the request as
 * JSON body and the Authorization header (APIHelper._token, "Bearer ..."; left out while null).
 * Every reply is {"success", "message", "body"}.
 */
public interface APIService {

    /**
     * Each invocation returns a fresh Call and sends nothing until execute or enqueue is called. A
     * Call runs at most once, so a retry needs clone() or a new call to this method rather than
     * reusing the old object.
     */
    @POST("login")
    Call<LogInResponse> login(@Header("Authorization") String token, @Body LogInRequest request);

    /**
     * The reply is parsed into ValidateLoginOTPResponse, which is a different type from
     * validateOTP's ValidateOTPResponse. A callback written for one of these two OTP checks cannot
     * be reused for the other without changing its type.
     */
    @POST("validateLoginOTP")
    Call<ValidateLoginOTPResponse> validateLoginOTP(@Header("Authorization") String token, @Body ValidateLoginOTPRequest request);

    /**
     * Called without the token (OtpVerificationFragment): a login or registration OTP resend.
     */
    @POST("resendOTP")
    Call<ResendOTPResponse> resendOTP(@Body ResendOTPRequest request);

    /**
     * Unlike resendOTP above, this method takes a token parameter. Swapping one for the other
     * changes whether this interface supplies an Authorization header at all, not just the
     * endpoint path.
     */
    @POST("sendOTP")
    Call<SendOTPResponse> sendOTP(@Header("Authorization") String token, @Body SendOTPRequest request);

    @POST("forgotPassword")
    Call<ForgetPasswordResponse> forgotPassword(@Header("Authorization") String token, @Body ForgetPasswordRequest request);

    @POST("registerUser")
    Call<RegisterUserResponse> registerUser(@Header("Authorization") String token, @Body RegisterUserRequest request);

    /**
     * Email confirmation has its own endpoint and request type, separate from phone confirmation
     * below. A change to one leaves the other's payload and reply shape as they are.
     */
    @POST("confirmEmailOTP")
    Call<ConfirmEmailOTPResponse> confirmEmailOTP(@Header("Authorization") String token, @Body ConfirmEmailOTPRequest request);

    /**
     * Parsed into ConfirmPhoneOTPResponse, not the email response type, so each confirmation needs
     * its own callback.
     */
    @POST("confirmPhoneOTP")
    Call<ConfirmPhoneOTPResponse> confirmPhoneOTP(@Header("Authorization") String token, @Body ConfirmPhoneOTPRequest request);

    /**
     * The header token and the request body are separate inputs. Whatever token string the caller
     * passes here is what goes out. A refreshed token reaches later calls only if callers pass the
     * new value as their token argument, because nothing in this interface stores it.
     */
    @POST("refreshToken")
    Call<RefreshTokenResponse> refreshToken(@Header("Authorization") String token, @Body RefreshTokenRequest request);

    @POST("signOut")
    Call<GetSignOutResponse> signOut(@Header("Authorization") String token);

    @POST("getCountryList")
    Call<GetCountryListResponse> getCountryList(@Header("Authorization") String token, @Body GetCountryListRequest request);

    /**
     * This is a separate round trip from the country list, so a screen that needs both must issue
     * and track two Calls. Each Call can be cancelled on its own.
     */
    @POST("getProvinceList")
    Call<GetProvinceListResponse> getProvinceList(@Header("Authorization") String token, @Body GetProvinceListRequest request);

    @POST("getOfficeList")
    Call<GetOfficesResponse> getOfficeList(@Header("Authorization") String token, @Body GetOfficesRequest request);

    /**
     * The wire path is the generic "getData" while the types are named for dropdowns. Any other
     * method that posts to "getData" would hit this same endpoint, so the request body is what
     * distinguishes such calls.
     */
    @POST("getData")
    Call<GetDropdownResponse> getData(@Header("Authorization") String token, @Body GetDropdownRequest request);

    /**
     * The reply is parsed into DashboardDetailResponse from the dashboard package. Fields the
     * converter cannot map are left at their defaults rather than failing the call.
     */
    @POST("dashboardDetail")
    Call<DashboardDetailResponse> dashboardDetail(@Header("Authorization") String token, @Body DashboardDetailRequest request);

    /**
     * Even this anonymous-info call takes the token argument, so the header it sends depends
     * entirely on the caller.
     */
    @POST("anonymousUserInfo")
    Call<AnonymousUserInfoResponse> anonymousUserInfo(@Header("Authorization") String token, @Body AnonymousUserInfoRequest request);

    /**
     * Business info has its own request and response pair, and no other method here shares them.
     */
    @POST("getBusinessInfo")
    Call<BusinessInfoResponse> getBusinessInfo(@Header("Authorization") String token, @Body BusinessInfoRequest request);

    /**
     * Upgrade packages, all packages and sub-packages are three separate endpoints, each with its
     * own response type. Code that shows more than one list waits on several independent Calls
     * that may complete in any order.
     */
    @POST("getUpgradePackages")
    Call<GetUpgradePackagesResponse> getUpgradePackages(@Header("Authorization") String token, @Body GetUpgradePackagesRequest request);

    /**
     * Parsed into AllPackagesInfoResponse, which is distinct from the upgrade and sub-package
     * replies.
     */
    @POST("getAllPackages")
    Call<AllPackagesInfoResponse> getAllPackages(@Header("Authorization") String token, @Body AllPackagesInfoRequest request);

    @POST("getAllSubPackages")
    Call<LoadSubPackagesResponse> getAllSubPackages(@Header("Authorization") String token, @Body LoadSubPackagesRequest request);

    /**
     * Supplementary accounts use the getsupplementaryAccounts response package, whose name is not
     * all lowercase like the other packages. Renaming that package means updating this import.
     */
    @POST("getSupplementaryAccounts")
    Call<GetSupplementaryAccountsResponse> getSupplementaryAccounts(@Header("Authorization") String token, @Body GetSupplementaryAccountsRequest request);

    /**
     * The user-info reply type comes from the userinfo package, and it is separate from
     * anonymousUserInfo's reply.
     */
    @POST("getUserInfo")
    Call<UserInfoResponse> getUserInfo(@Header("Authorization") String token, @Body UserInfoRequest request);

    /**
     * The five profile updates (image, personal, contact, beneficiary, social media) are separate
     * POSTs with separate replies. A screen that saves several sections sends several Calls, and
     * one may succeed while another fails.
     */
    @POST("updateProfileImage")
    Call<UpdateProfileImageResponse> updateProfileImage(@Header("Authorization") String token, @Body UpdateProfileImageRequest request);

    /**
     * Personal details only; the contact and beneficiary updates below are independent calls.
     */
    @POST("updatePersonalInfo")
    Call<UpdatePersonalInfoResponse> updatePersonalInfo(@Header("Authorization") String token, @Body UpdatePersonalInfoRequest request);

    /**
     * Contact details travel in UpdateContactInfoRequest and are independent of the personal
     * update above.
     */
    @POST("updateContactInfo")
    Call<UpdateContactInfoResponse> updateContactInfo(@Header("Authorization") String token, @Body UpdateContactInfoRequest request);

    /**
     * Beneficiary data has its own request and reply types.
     */
    @POST("updateBeneficiaryInfo")
    Call<UpdateBeneficiaryInfoResponse> updateBeneficiaryInfo(@Header("Authorization") String token, @Body UpdateBeneficiaryInfoRequest request);

    /**
     * Social media links are sent separately from the other profile sections.
     */
    @POST("updateSocialMediaInfo")
    Call<UpdateSocialMediaInfoResponse> updateSocialMediaInfo(@Header("Authorization") String token, @Body UpdateSocialMediaInfoRequest request);

    /**
     * A password change sends the current token in the header. A reply that issues a new token
     * would need its caller to pass that token to later calls.
     */
    @POST("changePassword")
    Call<ChangePasswordResponse> changePassword(@Header("Authorization") String token, @Body ChangePasswordRequest request);

    /**
     * The earning report request and reply come from matching earningreport packages.
     */
    @POST("earningReport")
    Call<EarningReportResponse> earningReport(@Header("Authorization") String token, @Body EarningReportRequest request);

    /**
     * The GC report reply is GetGCReportResponse, which is separate from the earning report.
     */
    @POST("getGCReport")
    Call<GetGCReportResponse> getGCReport(@Header("Authorization") String token, @Body GetGCReportRequest request);

    @POST("loadGCProducts")
    Call<LoadGCProductsResponse> loadGCProducts(@Header("Authorization") String token, @Body LoadGCProductRequest request);

    /**
     * Product info for GC items is fetched per request object, as a separate call from the list
     * above.
     */
    @POST("gcProductInfo")
    Call<LoadGCProductInfoResponse> gcProductInfo(@Header("Authorization") String token, @Body LoadGCProductInfoRequest request);

    /**
     * The purchaseGC reply has its own type, unlike the order registrations below.
     */
    @POST("purchaseGC")
    Call<PurchaseGCResponse> purchaseGC(@Header("Authorization") String token, @Body PurchaseGCRequest request);

    /**
     * The gcProductOrder reply type RegisterGCProductOrderResponse is also the declared reply for
     * all five register*Order methods below. Changing that class changes how all six replies are
     * parsed.
     */
    @POST("gcProductOrder")
    Call<RegisterGCProductOrderResponse> gcProductOrder(@Header("Authorization") String token, @Body RegisterGCProductOrderRequest request);

    /**
     * This method has its own RegisterGCReferencePurchaseOrderResponse and does not share the
     * common order reply type.
     */
    @POST("gcReferencePurchaseOrder")
    Call<RegisterGCReferencePurchaseOrderResponse> gcReferencePurchaseOrder(@Header("Authorization") String token, @Body RegisterGCReferencePurchaseOrderRequest request);

    /**
     * The product order request type comes from the registerproductorder package, but the reply is
     * the shared GC order response.
     */
    @POST("registerProductOrder")
    Call<RegisterGCProductOrderResponse> registerProductOrder(@Header("Authorization") String token, @Body RegisterProductOrderRequest request);

    /**
     * The reference purchase order is parsed as RegisterGCProductOrderResponse, not the GC
     * reference reply type above.
     */
    @POST("registerReferencePurchaseOrder")
    Call<RegisterGCProductOrderResponse> registerReferencePurchaseOrder(@Header("Authorization") String token, @Body RegisterReferencePurchaseOrderRequest request);

    /**
     * Package orders share the same reply type as the product orders.
     */
    @POST("registerPackageOrder")
    Call<RegisterGCProductOrderResponse> registerPackageOrder(@Header("Authorization") String token, @Body RegisterPackageOrderRequest request);

    /**
     * Primary package orders have their own request package and share the reply type.
     */
    @POST("registerPrimaryPackageOrder")
    Call<RegisterGCProductOrderResponse> registerPrimaryPackageOrder(@Header("Authorization") String token, @Body RegisterPrimaryPackageOrderRequest request);

    /**
     * Upgrade package orders also return RegisterGCProductOrderResponse, so one callback type fits
     * every register*Order call.
     */
    @POST("registerUpgradePackageOrder")
    Call<RegisterGCProductOrderResponse> registerUpgradePackageOrder(@Header("Authorization") String token, @Body RegisterUpgradePackageOrderRequest request);

    /**
     * Order updates have their own UpdateOrderResponse, which is separate from the registration
     * replies.
     */
    @POST("updateOrder")
    Call<UpdateOrderResponse> updateOrder(@Header("Authorization") String token, @Body UpdateOrderRequest request);

    /**
     * The GC voucher check posts to "checkGCVoucher" and is parsed as GCVoucherStatusResponse.
     */
    @POST("checkGCVoucher")
    Call<GCVoucherStatusResponse> checkGCVoucher(@Header("Authorization") String token, @Body GCVoucherStatusRequest request);

    /**
     * The package voucher status is a separate endpoint with its own response type.
     */
    @POST("getPackageVoucherStatus")
    Call<PackageVoucherStatusResponse> getPackageVoucherStatus(@Header("Authorization") String token, @Body PackageVoucherStatusRequest request);

    /**
     * This general OTP check differs from validateLoginOTP in both path and reply type.
     */
    @POST("validateOTP")
    Call<ValidateOTPResponse> validateOTP(@Header("Authorization") String token, @Body ValidateOTPRequest request);

    /**
     * Gift voucher generation has its own request and response pair.
     */
    @POST("generateGiftVoucher")
    Call<GenerateGiftVoucherResponse> generateGiftVoucher(@Header("Authorization") String token, @Body GenerateGiftVoucherRequest request);

    /**
     * Saving and reading QR data are two endpoints with distinct request and response types.
     */
    @POST("saveQR")
    Call<SaveQRResponse> saveQR(@Header("Authorization") String token, @Body SaveQRRequest request);

    /**
     * The read reply is parsed as ReadQRResponse from the readqr package.
     */
    @POST("readQR")
    Call<ReadQRResponse> readQR(@Header("Authorization") String token, @Body ReadQRRequest request);

    /**
     * The checkingPair request and response live directly in the requests and responses packages.
     */
    @POST("checkingPair")
    Call<CheckingPairResponse> checkingPair(@Header("Authorization") String token, @Body CheckingPairRequest request);

    @POST("checkUniqueNo")
    Call<ValidUniqueNoResponse> checkUniqueNo(@Header("Authorization") String token, @Body ValidUniqueNoRequest request);

    /**
     * The genealogyTree reply type GenealogyTreeResponse is also used by searchTree below. Both
     * replies go through the same parsing and can feed the same callback.
     */
    @POST("genealogyTree")
    Call<GenealogyTreeResponse> genealogyTree(@Header("Authorization") String token, @Body GenealogyTreeRequest request);

    /**
     * A search request returns the same tree response type as genealogyTree.
     */
    @POST("searchTree")
    Call<GenealogyTreeResponse> searchTree(@Header("Authorization") String token, @Body SearchTreeRequest request);

    /**
     * The product list and single product info are separate calls with separate reply types.
     */
    @POST("getProducts")
    Call<GetProductsResponse> getProducts(@Header("Authorization") String token, @Body GetProductsRequest request);

    /**
     * Parsed into ProductInfoResponse, which is not shared with the GC product info.
     */
    @POST("productInfo")
    Call<ProductInfoResponse> productInfo(@Header("Authorization") String token, @Body ProductInfoRequest request);

    /**
     * The cart list reply type is GetCartProductResponse, singular, even though the request type
     * is plural.
     */
    @POST("getCartProducts")
    Call<GetCartProductResponse> getCartProducts(@Header("Authorization") String token, @Body GetCartProductsRequest request);

    /**
     * Adding to the cart, changing quantity and removing from it are three POSTs. Each returns its
     * own reply, and the server decides the cart's resulting contents.
     */
    @POST("addToCart")
    Call<AddToCartResponse> addToCart(@Header("Authorization") String token, @Body AddToCartRequest request);

    /**
     * The quantity change has its own request package, addquantity.
     */
    @POST("addQuantity")
    Call<AddQuantityResponse> addQuantity(@Header("Authorization") String token, @Body AddQuantityRequest request);

    /**
     * Removal is parsed as RemoveFromCartResponse, separate from the add replies.
     */
    @POST("removeFromCart")
    Call<RemoveFromCartResponse> removeFromCart(@Header("Authorization") String token, @Body RemoveFromCartRequest request);

    /**
     * The product shipping price and the default address share the getproductshippingprice
     * packages for both request and reply types.
     */
    @POST("getProductShippingPrice")
    Call<GetProductShippingPriceResponse> getProductShippingPrice(@Header("Authorization") String token, @Body GetProductShippingPriceRequest request);

    /**
     * The default address request and reply live in the shipping-price packages, not in an address
     * package.
     */
    @POST("getUserDefaultAddress")
    Call<GetUserDefaultAddressResponse> getUserDefaultAddress(@Header("Authorization") String token, @Body GetUserDefaultAddressRequest request);

    /**
     * The package shipping price is a separate endpoint and reply from the product shipping price.
     */
    @POST("getPackageShippingPrice")
    Call<GetPackageShippingPriceResponse> getPackageShippingPrice(@Header("Authorization") String token, @Body GetPackageShippingPriceRequest request);

    /**
     * The shipping types reply is GetShippingTypeResponse from the getshippingtype package.
     */
    @POST("getShippingType")
    Call<GetShippingTypeResponse> getShippingType(@Header("Authorization") String token, @Body GetShippingTypeRequest request);

    /**
     * The order list and order details are two calls, and the details use their own request type.
     */
    @POST("myOrderList")
    Call<MyOrderListResponse> myOrderList(@Header("Authorization") String token, @Body MyOrderListRequest request);

    @POST("orderDetails")
    Call<OrderDetailInfoResponse> orderDetails(@Header("Authorization") String token, @Body OrderDetailInfoRequest request);

    /**
     * Like every method here, this returns an unstarted Call. A screen that leaves before the
     * reply arrives can cancel it through APIRequest.
     */
    @POST("nearbyStores")
    Call<NearbyStoresResponse> nearbyStores(@Header("Authorization") String token, @Body NearbyStoresRequest request);
}
