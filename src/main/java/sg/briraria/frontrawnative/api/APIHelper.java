/*
 * Holds the one Retrofit service and the bearer token that the endpoint calls share, and turns
 * each backend operation into a started call wrapped as an APIRequest. init must run first, since
 * each endpoint helper reads service, and DEBUG only takes effect if it is set before init. Static
 * helpers enqueue through ApiCallbackAdapter, or through RetryCallback for enqueueWithRetry, and
 * all but resendOTP pass _token as the header value. Screens collect the APIRequest values,
 * directly or through Caller and addToCart, and hand the list to disposeAPICalls when they go
 * away. A refresh through RefreshTokenCallback rewrites _token and the stored tokens so later
 * calls use them.
 */
package sg.briraria.frontrawnative.api;

import android.util.Log;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import sg.briraria.frontrawnative.api.requests.AllPackagesInfoRequest;
import sg.briraria.frontrawnative.api.requests.BusinessInfoRequest;
import sg.briraria.frontrawnative.api.requests.CheckingPairRequest;
import sg.briraria.frontrawnative.api.requests.ConfirmEmailOTPRequest;
import sg.briraria.frontrawnative.api.requests.ConfirmPhoneOTPRequest;
import sg.briraria.frontrawnative.api.requests.ForgetPasswordRequest;
import sg.briraria.frontrawnative.api.requests.ForgotPasswordRequest;
import sg.briraria.frontrawnative.api.requests.GetCountryListRequest;
import sg.briraria.frontrawnative.api.requests.GetDropdownRequest;
import sg.briraria.frontrawnative.api.requests.GetOfficesRequest;
import sg.briraria.frontrawnative.api.requests.GetProvinceListRequest;
import sg.briraria.frontrawnative.api.requests.GetSupplementaryAccountsRequest;
import sg.briraria.frontrawnative.api.requests.GetUpgradePackagesRequest;
import sg.briraria.frontrawnative.api.requests.LoadSubPackagesRequest;
import sg.briraria.frontrawnative.api.requests.LogInRequest;
import sg.briraria.frontrawnative.api.requests.MyOrderListRequest;
import sg.briraria.frontrawnative.api.requests.NearbyStoresRequest;
import sg.briraria.frontrawnative.api.requests.PackageVoucherStatusRequest;
import sg.briraria.frontrawnative.api.requests.PurchaseGCRequest;
import sg.briraria.frontrawnative.api.requests.RefreshTokenRequest;
import sg.briraria.frontrawnative.api.requests.RegisterGCReferencePurchaseOrderRequest;
import sg.briraria.frontrawnative.api.requests.RegisterUserRequest;
import sg.briraria.frontrawnative.api.requests.ResendOTPRequest;
import sg.briraria.frontrawnative.api.requests.SaveQRRequest;
import sg.briraria.frontrawnative.api.requests.SendOTPRequest;
import sg.briraria.frontrawnative.api.requests.UpdateOrderRequest;
import sg.briraria.frontrawnative.api.requests.UserInfoRequest;
import sg.briraria.frontrawnative.api.requests.ValidateLoginOTPRequest;
import sg.briraria.frontrawnative.api.requests.ValidateOTPRequest;
import sg.briraria.frontrawnative.api.requests.addtocart.AddToCartRequest;
import sg.briraria.frontrawnative.api.requests.registergcproductorder.RegisterGCProductOrderRequest;
import sg.briraria.frontrawnative.api.requests.updateprofileimage.UpdateProfileImageRequest;
import sg.briraria.frontrawnative.api.responses.UpdateProfileImageResponse;
import sg.briraria.frontrawnative.api.responses.myorderlist.MyOrderListResponse;
import sg.briraria.frontrawnative.api.responses.nearbystores.NearbyStoresResponse;
import sg.briraria.frontrawnative.api.responses.refreshtoken.RefreshTokenData;
import sg.briraria.frontrawnative.api.responses.refreshtoken.RefreshTokenResponse;
import sg.briraria.frontrawnative.api.responses.userinfo.UserInfoResponse;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Starts the app's backend calls. Each helper enqueues one APIService call and returns it as an
 * APIRequest the screen keeps (so disposeAPICalls can cancel it); the answer reaches the
 * APICallback on the main thread (see ApiCallbackAdapter).
 */
public class APIHelper {

    private static final String TAG = "APIHelper";
    /**
     * Extra attempts after the first: a call that keeps failing in transport is sent up to three
     * times in all.
     */
    private static final int RETRIES = 2;

    /**
     * Null until init runs; the endpoint helpers dereference it.
     */
    public static APIService service;
    /**
     * The whole Authorization value, "Bearer " + token; null before sign-in.
     */
    public static String _token;
    /**
     * Read only in init, so setting it later does not add the logging interceptor.
     */
    public static boolean DEBUG;

    /**
     * Created lazily by getInstance; needed only for getUserInfo and updateProfileImage, the two
     * instance helpers.
     */
    private static APIHelper instance;

    /**
     * Points the service at the backend; called with the remote config's app_base_url.
     */
    public static void init(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in a slash, so a base of ".../api"
        // becomes ".../api/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // A fresh client for each init; calling init again replaces service.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (DEBUG) {
            // Logs each request URL with its HTTP status code after the reply arrives; a failure
            // thrown from proceed is not logged.
            client.addInterceptor(chain -> {
                okhttp3.Response response = chain.proceed(chain.request());
                Log.d(TAG, chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        // Gson maps reply bodies onto the response classes by their SerializedName keys.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }

    public static APIHelper getInstance() {
        if (instance == null) {
            instance = new APIHelper();
        }
        return instance;
    }

    /**
     * Raw types let one helper take any Call and callback; the caller must pair a Call<T> with an
     * APICallback<T>, since nothing here checks it.
     */
    private static APIRequest enqueue(Call call, APICallback callback) {
        call.enqueue(new ApiCallbackAdapter(callback));
        return new APIRequest(call);
    }

    /**
     * Like enqueue, but a call that fails to reach the server is tried again (RETRIES times).
     */
    public static APIRequest enqueueWithRetry(Call call, APICallback callback) {
        // The APIRequest is made before enqueueing so each RetryCallback can point it at the clone
        // it sends, and cancel then reaches the attempt in flight.
        APIRequest apiRequest = new APIRequest(call);
        call.enqueue(new RetryCallback(apiRequest, callback, RETRIES));
        return apiRequest;
    }

    public static void disposeAPICalls(List<APIRequest> apiRequests) {
        for (APIRequest apiRequest : apiRequests) {
            apiRequest.cancel();
        }
        // Clearing lets the screen reuse the list; the cancelled calls report nothing, since
        // ApiCallbackAdapter checks isCanceled before handing over a result.
        apiRequests.clear();
    }

    /**
     * Gets new tokens for the remembered user and stores them (_token and the accessToken /
     * refreshToken preferences, as ValidateOtpCallback does) before telling the handler.
     */
    public static APIRequest refreshToken(RefreshTokenRequest request, RefreshTokenHandler handler) {
        // The current _token is sent with the request; it is replaced only when the reply carries
        // new tokens.
        return enqueue(service.refreshToken(_token, request), new RefreshTokenCallback(handler));
    }

    public static APIRequest login(LogInRequest request, APICallback callback) {
        // Before sign-in, _token is still null here.
        return enqueue(service.login(_token, request), callback);
    }

    public static APIRequest validateLoginOTP(ValidateLoginOTPRequest request, APICallback callback) {
        return enqueue(service.validateLoginOTP(_token, request), callback);
    }

    public static APIRequest resendOTP(ResendOTPRequest request, APICallback callback) {
        // Unlike the other endpoint helpers, no Authorization value is passed.
        return enqueue(service.resendOTP(request), callback);
    }

    public static APIRequest loginResendOTP(String username, APICallback callback) {
        // Resend for sign-in: the username fills the first field and the second is left null.
        return resendOTP(new ResendOTPRequest(username, null), callback);
    }

    public static APIRequest sendOTP(String email, APICallback callback) {
        // Wraps the bare e-mail in a SendOTPRequest; Caller.sendOTP takes one already built.
        return enqueue(service.sendOTP(_token, new SendOTPRequest(email)), callback);
    }

    public static APIRequest forgetPassword(ForgetPasswordRequest request, APICallback callback) {
        return enqueue(service.forgotPassword(_token, request), callback);
    }

    public static APIRequest registerUser(RegisterUserRequest request, APICallback callback) {
        return enqueue(service.registerUser(_token, request), callback);
    }

    public static APIRequest confirmEmailOTP(ConfirmEmailOTPRequest request, APICallback callback) {
        return enqueue(service.confirmEmailOTP(_token, request), callback);
    }

    public static APIRequest confirmPhoneOTP(ConfirmPhoneOTPRequest request, APICallback callback) {
        return enqueue(service.confirmPhoneOTP(_token, request), callback);
    }

    public static APIRequest getCountryList(GetCountryListRequest request, APICallback callback) {
        return enqueue(service.getCountryList(_token, request), callback);
    }

    public static APIRequest getProvinceList(GetProvinceListRequest request, APICallback callback) {
        return enqueue(service.getProvinceList(_token, request), callback);
    }

    public static APIRequest getOfficeList(GetOfficesRequest request, APICallback callback) {
        return enqueue(service.getOfficeList(_token, request), callback);
    }

    public static APIRequest getData(GetDropdownRequest request, APICallback callback) {
        return enqueue(service.getData(_token, request), callback);
    }

    public static APIRequest getBusinessInfo(BusinessInfoRequest request, APICallback callback) {
        return enqueue(service.getBusinessInfo(_token, request), callback);
    }

    public static APIRequest getUpgradePackages(GetUpgradePackagesRequest request, APICallback callback) {
        return enqueue(service.getUpgradePackages(_token, request), callback);
    }

    public static APIRequest getAllPackages(AllPackagesInfoRequest request, APICallback callback) {
        return enqueue(service.getAllPackages(_token, request), callback);
    }

    public static APIRequest getAllSubPackages(LoadSubPackagesRequest request, APICallback callback) {
        return enqueue(service.getAllSubPackages(_token, request), callback);
    }

    public static APIRequest getSupplementaryAccounts(GetSupplementaryAccountsRequest request,
                                                      APICallback callback) {
        return enqueue(service.getSupplementaryAccounts(_token, request), callback);
    }

    public static APIRequest purchaseGC(PurchaseGCRequest request, APICallback callback) {
        return enqueue(service.purchaseGC(_token, request), callback);
    }

    public static APIRequest gcProductOrder(RegisterGCProductOrderRequest request, APICallback callback) {
        return enqueue(service.gcProductOrder(_token, request), callback);
    }

    public static APIRequest gcReferencePurchaseOrder(RegisterGCReferencePurchaseOrderRequest request,
                                                      APICallback callback) {
        return enqueue(service.gcReferencePurchaseOrder(_token, request), callback);
    }

    public static APIRequest updateOrder(UpdateOrderRequest request, APICallback callback) {
        return enqueue(service.updateOrder(_token, request), callback);
    }

    public static APIRequest getPackageVoucherStatus(PackageVoucherStatusRequest request, APICallback callback) {
        return enqueue(service.getPackageVoucherStatus(_token, request), callback);
    }

    public static APIRequest validateOTP(ValidateOTPRequest request, APICallback callback) {
        return enqueue(service.validateOTP(_token, request), callback);
    }

    public static APIRequest saveQR(SaveQRRequest request, APICallback callback) {
        return enqueue(service.saveQR(_token, request), callback);
    }

    public static APIRequest checkingPair(CheckingPairRequest request, APICallback callback) {
        return enqueue(service.checkingPair(_token, request), callback);
    }

    /**
     * Adds the started call to the given list instead of returning it, so it is cancelled along
     * with the screen's other calls.
     */
    public static void addToCart(List<APIRequest> apiRequests, AddToCartRequest request, APICallback callback) {
        apiRequests.add(enqueue(service.addToCart(_token, request), callback));
    }

    /**
     * The two call overloads are chosen at compile time by the request type, each bound to its
     * typed callback.
     */
    public static APIRequest call(MyOrderListRequest request, APICallback<MyOrderListResponse> callback) {
        return enqueue(service.myOrderList(_token, request), callback);
    }

    public static APIRequest call(NearbyStoresRequest request, APICallback<NearbyStoresResponse> callback) {
        return enqueue(service.nearbyStores(_token, request), callback);
    }

    /**
     * An instance method, reached through getInstance, although it uses only static state.
     */
    public APIRequest getUserInfo(UserInfoRequest request, APICallback<UserInfoResponse> callback) {
        return enqueue(service.getUserInfo(_token, request), callback);
    }

    public APIRequest updateProfileImage(UpdateProfileImageRequest request,
                                         APICallback<UpdateProfileImageResponse> callback) {
        return enqueue(service.updateProfileImage(_token, request), callback);
    }

    /**
     * What BaseFragment.callApi(callback) returns: starts one call with that callback and keeps
     * it in the screen's list.
     */
    public static class Caller {
        /**
         * The screen's list; each method appends the APIRequest it starts.
         */
        private final List<APIRequest> apiRequests;
        private final APICallback callback;

        public Caller(List<APIRequest> apiRequests, APICallback callback) {
            this.apiRequests = apiRequests;
            this.callback = callback;
        }

        /**
         * Goes through APIHelper.login, so it is sent with _token like a direct call.
         */
        public void login(LogInRequest request) {
            apiRequests.add(APIHelper.login(request, callback));
        }

        public void sendOTP(SendOTPRequest request) {
            apiRequests.add(enqueue(service.sendOTP(_token, request), callback));
        }

        public void forgotPassword(ForgotPasswordRequest request) {
            // ForgotPasswordRequest is a ForgetPasswordRequest, so it goes through the same
            // forgotPassword endpoint.
            apiRequests.add(forgetPassword(request, callback));
        }
    }

    /**
     * Retries only transport failures: onResponse is inherited, so any HTTP reply, an error status
     * included, is reported at once without another attempt.
     */
    private static class RetryCallback extends ApiCallbackAdapter {
        private final APIRequest apiRequest;
        /**
         * Kept apart from the superclass's private copy so that the next attempt gets the same
         * callback.
         */
        private final APICallback callback;
        private final int retriesLeft;

        RetryCallback(APIRequest apiRequest, APICallback callback, int retriesLeft) {
            super(callback);
            this.apiRequest = apiRequest;
            this.callback = callback;
            // Counts down by one for each attempt; each retry gets a new RetryCallback rather than
            // changing this one.
            this.retriesLeft = retriesLeft;
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // Example with RETRIES 2: the first failure sends a clone with 1 left, the second
            // sends a clone with 0, and the third reaches super.onFailure and is reported. A
            // cancelled call skips the retry, and the report it posts is then dropped.
            if (retriesLeft > 0 && !call.isCanceled()) {
                // A Retrofit Call can run only once, so each attempt is a clone of the last.
                Call retry = call.clone();
                // Swapped before enqueueing, so APIRequest.cancel hits the new attempt rather than
                // the finished one.
                apiRequest.call = retry;
                retry.enqueue(new RetryCallback(apiRequest, callback, retriesLeft - 1));
            } else {
                super.onFailure(call, t);
            }
        }
    }

    private static class RefreshTokenCallback implements APICallback<RefreshTokenResponse> {
        /**
         * Told the outcome only after _token and the preferences are written, so it can use the
         * new token at once.
         */
        private final RefreshTokenHandler handler;

        RefreshTokenCallback(RefreshTokenHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onCallSuccess(RefreshTokenResponse response) {
            RefreshTokenData data = response.getRefreshTokenData();
            // A reply with success false, or without token data, counts as a failure and leaves
            // the stored tokens as they were.
            if (!response.success || data == null) {
                handler.onRefreshTokenFailed();
                return;
            }
            // Stored with the "Bearer " prefix because the helpers pass _token unchanged as the
            // header value.
            _token = "Bearer " + data.token;
            // apply updates the in-memory preferences at once and writes them to disk
            // asynchronously, so the handler already reads the new values.
            PreferencesUtils.loginPref.preferences.edit()
                    .putString("accessToken", data.accessToken)
                    .putString("refreshToken", data.refreshToken)
                    .apply();
            handler.onRefreshTokenSuccess();
        }

        @Override
        public void onCallFailed(Throwable t) {
            // Transport and HTTP errors reach here; the tokens are not touched.
            handler.onRefreshTokenFailed();
        }
    }
}
