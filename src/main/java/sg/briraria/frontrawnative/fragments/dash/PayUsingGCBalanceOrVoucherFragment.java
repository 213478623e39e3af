/*
 * Runs the pay step for a gift-card cart, paid either from the stored GC wallet balance or from a
 * voucher code, with payUsing choosing the mode. onViewCreated sets up the screen and decides when
 * the confirm button is enabled. onOTPVerification is the callback this fragment registers with
 * the OTP dialog; it places the order through handleGCPurchaseOrder for members or
 * handleGCReferencePurchaseOrder otherwise. Each order call either settles a zero amount at once
 * with updateOrder or opens the payment gateway activity, whose result comes back through
 * onActivityResult and is settled the same way. On a settled order the cart is cleared and a
 * payment-done dialog hands off to a dismiss listener built with a PaymentResponseHandler wrapping
 * this fragment.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;
import com.fenrenia.payment.FenreniaPaymentActivity;
import com.fenrenia.payment.entities.FenreniaBasicConfig;
import com.fenrenia.payment.entities.FenreniaOrderConfig;
import com.fenrenia.payment.entities.FenreniaPaymentResponse;

import info.ankurpandya.logutils.AppLogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.FrontRowApp;
import sg.briraria.frontrawnative.adapters.GCCartListAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.RegisterGCReferencePurchaseOrderRequest;
import sg.briraria.frontrawnative.api.requests.UpdateOrderRequest;
import sg.briraria.frontrawnative.api.requests.registergcproductorder.GCCartDetails;
import sg.briraria.frontrawnative.api.requests.registergcproductorder.GCCartMasterObj;
import sg.briraria.frontrawnative.api.requests.registergcproductorder.GCProduct;
import sg.briraria.frontrawnative.api.requests.registergcproductorder.RegisterGCProductOrderRequest;
import sg.briraria.frontrawnative.api.requests.registerproductorder.AddressDetails;
import sg.briraria.frontrawnative.api.responses.registergcproductorder.RegisterGCProductOrderData;
import sg.briraria.frontrawnative.api.responses.registergcproductorder.RegisterGCProductOrderResponse;
import sg.briraria.frontrawnative.api.responses.registergcreferencepurchaseorder.RegisterGCReferencePurchaseOrderResponse;
import sg.briraria.frontrawnative.api.responses.updateorder.UpdateOrderResponse;
import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.entities.GCCartItem;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.fragments.dash.dialogs.NewSelfDisposableDialogFragment;
import sg.briraria.frontrawnative.listeners.OTPVerificationListener;
import sg.briraria.frontrawnative.utils.EncryptionUtils;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

public class PayUsingGCBalanceOrVoucherFragment extends BaseDashFragment
		implements TextWatcher, OTPVerificationListener {

	public View sectionGCVoucher;
	public View sectionGCBalance;
	public RecyclerView rvCart;
	public TextView txtCartAmount;
	public TextView txtPayableGCAmount;
	public EditText edtVoucherCode;
	public View btnClearGC;
	/**
	 * Shared error line: GCVoucherStatusCallback writes voucher errors here, and in balance mode
	 * it is shown when the wallet cannot cover the rounded price.
	 */
	public TextView txtError;

	public Button btnConfirm;
	/**
	 * Compared against "gc_voucher" and "gc_balance". The order builders treat any value other
	 * than "gc_voucher" as a balance payment, while onViewCreated treats any value other than
	 * "gc_balance" as a voucher payment.
	 */
	public String payUsing;

	/**
	 * Read from the "info" argument in onCreate. Its price, shipping type and address, cart
	 * products, unique number and referrer feed both order requests, and GCVoucherStatusCallback
	 * writes voucherValue into it.
	 */
	public PurchaseInfo purchaseInfo;
	public GCCartListAdapter adapter;

	/**
	 * Builds the member order request from purchaseInfo and the screen, then sends it. On success
	 * it either settles a zero amount directly or hands the amount to the payment gateway
	 * activity. Progress is shown here and hidden in every callback branch before any later call
	 * shows it again.
	 */
	public final void handleGCPurchaseOrder() {
		// Returns without sending anything when the fragment has no context, since later steps
		// need getString and getActivity.
		if (getContext() == null) {
			return;
		}
		showProgress();
		RegisterGCProductOrderRequest request = new RegisterGCProductOrderRequest();
		request.setAccesstoken(PreferencesUtils.getAccessToken());

		// The address stays null unless shippingType is 2. In that case each field is copied from
		// purchaseInfo.shippingAddress, and the customer name joins first and last name with one
		// space, e.g. "A" and "B" give "A B".
		AddressDetails details = null;
		if (purchaseInfo.shippingType == 2) {
			details = new AddressDetails();
			details.setAddressLine1(purchaseInfo.shippingAddress.getAddressLine1());
			details.setAddressLine2(purchaseInfo.shippingAddress.getAddressLine2());
			details.setFirstName(purchaseInfo.shippingAddress.getFirstName());
			details.setLastName(purchaseInfo.shippingAddress.getLastName());
			details.setIdentityNumber(purchaseInfo.shippingAddress.getIdentityNumber());
			details.setCountryId(purchaseInfo.shippingAddress.getCountryId());
			details.setProvinceId(purchaseInfo.shippingAddress.getProvinceId());
			String customerName = details.getFirstName() + " " + details.getLastName();
			details.setCustomerName(customerName);
			details.setMobileNumber(purchaseInfo.shippingAddress.getMobileNumber());
			details.setTownCity(purchaseInfo.shippingAddress.getTownCity());
			details.setIdentityType(purchaseInfo.shippingAddress.getIdentityType());
			details.setPostalCode(purchaseInfo.shippingAddress.getPostalCode());
			details.setEmail(purchaseInfo.shippingAddress.getEmail());
		}

		// Each cart item becomes one GCProduct with the item's product id, its quantity and the
		// logged-in user's country id; an empty cart yields an empty array.
		List<GCProduct> productsList = new ArrayList<>();
		for (GCCartItem item : purchaseInfo.gcCartProducts) {
			GCProduct product = new GCProduct();
			product.setProductID(item.product.getProductId());
			product.setQuantity(item.quantity);
			product.setCountryId(PreferencesUtils.getLoginData().countryId);
			productsList.add(product);
		}
		GCProduct[] products = new GCProduct[productsList.size()];
		productsList.toArray(products);
		GCCartMasterObj cartMasterObj = new GCCartMasterObj();
		// Voucher mode sends the trimmed code with the coupon flag set. Any other mode sends the
		// balance flag with the StringUtils.get500RoundOf value of the price, and lowers the
		// stored wallet amount by that same value now, before the server replies.
		if (payUsing.equals("gc_voucher")) {
			cartMasterObj.setUseGCBalenceApplied(false);
			cartMasterObj.setgCCouponApplied(true);
			cartMasterObj.setCouponCode(edtVoucherCode.getText().toString().trim());
		} else {
			cartMasterObj.setUseGCBalenceApplied(true);
			cartMasterObj.setgCCouponApplied(false);
			cartMasterObj.setgCBalence(StringUtils.get500RoundOf(purchaseInfo.price));
			PreferencesUtils.saveWalletGCAmount(PreferencesUtils.getWalletGCAmount() - StringUtils.get500RoundOf(purchaseInfo.price));
		}
		// Shipping province and country are set on the master object only for shippingType 2; the
		// shipping method type itself is always sent.
		if (purchaseInfo.shippingType == 2) {
			cartMasterObj.setProvinceId(purchaseInfo.shippingAddress.getProvinceId());
			cartMasterObj.setShippingCountryId(purchaseInfo.shippingAddress.getCountryId());
		}
		cartMasterObj.setShippingMethodType(purchaseInfo.shippingType);
		cartMasterObj.setCurrency(PreferencesUtils.getLoginData().currency);

		GCCartDetails cartDetails = new GCCartDetails();
		cartDetails.setGcProducts(products);
		cartDetails.setCartMasterObj(cartMasterObj);

		request.setCartDetails(cartDetails);
		// Without shipping type 2 the request still carries an empty AddressDetails rather than
		// null.
		if (purchaseInfo.shippingType == 2) {
			request.setAddressDetails(details);
		} else {
			request.setAddressDetails(new AddressDetails());
		}

		// With a purchase unique number, both uniqueNo and purchaseUniqueNo carry it. Otherwise
		// uniqueNo falls back to the logged-in user's unique id and purchaseUniqueNo is left
		// unset.
		if (purchaseInfo.purchaseUniqueNo != null) {
			request.setUniqueNo(purchaseInfo.purchaseUniqueNo);
			request.setPurchaseUniqueNo(purchaseInfo.purchaseUniqueNo);
		} else {
			request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
		}

		// The returned request is kept in apiRequests, which the base fragment holds.
		apiRequests.add(APIHelper.gcProductOrder(request, new APICallback() {
			@Override
			public void onCallFailed(Throwable error) {
				hideProgress();
				showToast(error.getMessage());
			}

			@Override
			public void onCallSuccess(Object response) {
				RegisterGCProductOrderResponse responseObj = (RegisterGCProductOrderResponse) response;
				// Progress is hidden before parsing, so the error path in the try block leaves no
				// spinner; the zero-amount branch shows it again for its own call.
				hideProgress();
				try {
					if (responseObj.success) {
						RegisterGCProductOrderData data = responseObj.getData();
						// An amount that StringUtils.safeDouble reads as 0 means nothing is left
						// to pay. The order is then marked paid at once through updateOrder
						// instead of opening the gateway.
						if (StringUtils.safeDouble(data.getAmount()) == 0) {
							showProgress();
							UpdateOrderRequest updateOrderRequest = new UpdateOrderRequest();
							updateOrderRequest.setMerchantOrderId(data.getMerchantOrderId());
							updateOrderRequest.setCurrency(PreferencesUtils.getLoginData().currency);
							updateOrderRequest.setPaymentSuccess(true);
							updateOrderRequest.setPaymentToken("sdfdfslo");
							updateOrderRequest.setAmount(data.getAmount());
							// The checksum string is taken only after every field above is set, so
							// whichever fields it reads already hold their final values; it is
							// then encrypted with EncryptionUtils.
							String member = updateOrderRequest.getOrderChecksumString();
							String encryptedChecksum = EncryptionUtils.getEncryptedChecksum(member, "YOUR_CHECKSUM_KEY");
							updateOrderRequest.setOrderCheckSum(encryptedChecksum);

							apiRequests.add(APIHelper.updateOrder(updateOrderRequest, new APICallback() {
								@Override
								public void onCallFailed(Throwable error) {
									hideProgress();
									showToast(R.string.unable_to_proceed_your_request);
								}

								@Override
								public void onCallSuccess(Object response) {
									UpdateOrderResponse responseOrder = (UpdateOrderResponse) response;
									hideProgress();
									if (responseOrder.success) {
										// On a confirmed update the cart is emptied and the
										// payment-done dialog is shown. The notification call runs
										// right away, not when the dialog is dismissed.
										GCCart.clear();
										new NewSelfDisposableDialogFragment.Builder(getActivity())
												.dialogType(NewSelfDisposableDialogFragment.DialogType.DIALOG_PAYMENT_STATUS)
												.onDismiss(() -> {
													// The order dismiss listener runs only when the
													// registered order data reports success 1; otherwise
													// dismissing just closes the dialog.
													if (data.success == 1) {
														new GCProductOrderDismissListener(new PaymentResponseHandler(PayUsingGCBalanceOrVoucherFragment.this), data, responseOrder).onDismiss(null);
													}
												})
												.message(getString(R.string.payment_done))
												.build()
												.show();
										FcmExecutors.sendNotification(3,
												getString(R.string.title_notification_product_purchased),
												getString(R.string.msg_notification_order_completed));
									} else {
										// An unsuccessful update reply goes to the base handler,
										// and the cart is not cleared on this path.
										handleGenericMessage(responseOrder);
									}
								}
							}));
						} else {
							// A non-zero amount goes to the payment gateway. App config supplies
							// endpoints and keys, and the stored username is the customer id. The
							// order config takes amount, currency and checksum from the server
							// reply, with the merchant order id used as both order id and order
							// number.
							Activity activity = getActivity();
							FenreniaBasicConfig basicConfig = new FenreniaBasicConfig.Builder()
									.baseUrlUser(FrontRowApp.getAppConfig().getFenreniaBaseUrlUser())
									.baseUrlTrans(FrontRowApp.getAppConfig().getFenreniaBaseUrlTrans())
									.apiKey(FrontRowApp.getAppConfig().getFenreniaMerchantPGXAPIKey())
									.merchantAPIKey(FrontRowApp.getAppConfig().getFenreniaMerchantPGClientKey())
									.secretKey(FrontRowApp.getAppConfig().getFenreniaMerchantPGSecretKey())
									.redirectUrl(FrontRowApp.getAppConfig().getFenreniaMerchantPGRedirectUrl())
									.customerId(PreferencesUtils.getUsername())
									.build();

							FenreniaOrderConfig orderConfig = new FenreniaOrderConfig.Builder()
									.amount(StringUtils.safeDouble(data.getAmount()))
									.currency(data.getCurrency())
									.checkSum(data.getOrderCheckSum())
									.orderId(String.valueOf(data.getMerchantOrderId()))
									.orderNumber(String.valueOf(data.getMerchantOrderId()))
									.title("ACME Order")
									.description("Order Id: " + data.getMerchantOrderId())
									.build();

							Intent intent = new Intent(activity, FenreniaPaymentActivity.class);
							intent.putExtra("param_pg_basic_config", basicConfig);
							intent.putExtra("param_pg_order_config", orderConfig);
							// The launch carries REQ_PAYMENT_GATEWAY, the request code that
							// onActivityResult here checks for.
							activity.startActivityForResult(intent, REQ_PAYMENT_GATEWAY);
						}
					} else {
						handleGenericMessage(responseObj);
					}
				} catch (Exception e) {
					AppLogHelper.printStackTrace(e);
					handleGenericMessage(responseObj);
				}
			}
		}));
	}

	/**
	 * Same flow as handleGCPurchaseOrder, for users who are not members. The cart, payment and
	 * address parts are built the same way. The request instead carries a non-login session code
	 * and an optional referrer in place of the unique numbers, and it goes to
	 * gcReferencePurchaseOrder.
	 */
	public final void handleGCReferencePurchaseOrder() {
		if (getContext() == null) {
			return;
		}
		showProgress();
		RegisterGCReferencePurchaseOrderRequest request = new RegisterGCReferencePurchaseOrderRequest();
		request.setAccesstoken(PreferencesUtils.getAccessToken());

		AddressDetails details = null;
		if (purchaseInfo.shippingType == 2) {
			details = new AddressDetails();
			details.setAddressLine1(purchaseInfo.shippingAddress.getAddressLine1());
			details.setAddressLine2(purchaseInfo.shippingAddress.getAddressLine2());
			details.setFirstName(purchaseInfo.shippingAddress.getFirstName());
			details.setLastName(purchaseInfo.shippingAddress.getLastName());
			details.setIdentityNumber(purchaseInfo.shippingAddress.getIdentityNumber());
			details.setCountryId(purchaseInfo.shippingAddress.getCountryId());
			details.setProvinceId(purchaseInfo.shippingAddress.getProvinceId());
			String customerName = details.getFirstName() + " " + details.getLastName();
			details.setCustomerName(customerName);
			details.setMobileNumber(purchaseInfo.shippingAddress.getMobileNumber());
			details.setTownCity(purchaseInfo.shippingAddress.getTownCity());
			details.setIdentityType(purchaseInfo.shippingAddress.getIdentityType());
			details.setPostalCode(purchaseInfo.shippingAddress.getPostalCode());
			details.setEmail(purchaseInfo.shippingAddress.getEmail());
		}

		List<GCProduct> productsList = new ArrayList<>();
		for (GCCartItem item : purchaseInfo.gcCartProducts) {
			GCProduct product = new GCProduct();
			product.setProductID(item.product.getProductId());
			product.setQuantity(item.quantity);
			product.setCountryId(PreferencesUtils.getLoginData().countryId);
			productsList.add(product);
		}
		GCProduct[] products = new GCProduct[productsList.size()];
		productsList.toArray(products);
		GCCartMasterObj cartMasterObj = new GCCartMasterObj();
		// As in the member flow, a balance payment lowers the stored wallet amount here, before
		// any reply arrives.
		if (payUsing.equals("gc_voucher")) {
			cartMasterObj.setUseGCBalenceApplied(false);
			cartMasterObj.setgCCouponApplied(true);
			cartMasterObj.setCouponCode(edtVoucherCode.getText().toString().trim());
		} else {
			cartMasterObj.setUseGCBalenceApplied(true);
			cartMasterObj.setgCCouponApplied(false);
			cartMasterObj.setgCBalence(StringUtils.get500RoundOf(purchaseInfo.price));
			PreferencesUtils.saveWalletGCAmount(PreferencesUtils.getWalletGCAmount() - StringUtils.get500RoundOf(purchaseInfo.price));
		}
		if (purchaseInfo.shippingType == 2) {
			cartMasterObj.setProvinceId(purchaseInfo.shippingAddress.getProvinceId());
			cartMasterObj.setShippingCountryId(purchaseInfo.shippingAddress.getCountryId());
		}
		cartMasterObj.setShippingMethodType(purchaseInfo.shippingType);
		cartMasterObj.setCurrency(PreferencesUtils.getLoginData().currency);

		GCCartDetails cartDetails = new GCCartDetails();
		cartDetails.setGcProducts(products);
		cartDetails.setCartMasterObj(cartMasterObj);

		request.setCartDetails(cartDetails);
		if (purchaseInfo.shippingType == 2) {
			request.setAddressDetails(details);
		} else {
			request.setAddressDetails(new AddressDetails());
		}

		// The logged-in user's unique id is sent as the session code; the referrer number is set
		// only when purchaseInfo.referrer is non-null.
		request.setNonLoginSessionCode(PreferencesUtils.getLoginData().userUniqueId);
		if (purchaseInfo.referrer != null) {
			request.setReferenceNoUniqueNo(purchaseInfo.referrer);
		}

		apiRequests.add(APIHelper.gcReferencePurchaseOrder(request, new APICallback() {
			@Override
			public void onCallFailed(Throwable error) {
				hideProgress();
				showToast(error.getMessage());
			}

			@Override
			public void onCallSuccess(Object response) {
				RegisterGCReferencePurchaseOrderResponse responseObj = (RegisterGCReferencePurchaseOrderResponse) response;
				hideProgress();
				try {
					if (responseObj.success) {
						RegisterGCProductOrderData data = responseObj.getData();
						// A zero amount again skips the gateway and settles through updateOrder.
						// The reply data is the same RegisterGCProductOrderData type the member
						// flow reads.
						if (StringUtils.safeDouble(data.getAmount()) == 0) {
							showProgress();
							UpdateOrderRequest updateOrderRequest = new UpdateOrderRequest();
							updateOrderRequest.setMerchantOrderId(data.getMerchantOrderId());
							updateOrderRequest.setCurrency(PreferencesUtils.getLoginData().currency);
							updateOrderRequest.setPaymentSuccess(true);
							updateOrderRequest.setPaymentToken("sdfdfslo");
							updateOrderRequest.setAmount(data.getAmount());
							String member = updateOrderRequest.getOrderChecksumString();
							String encryptedChecksum = EncryptionUtils.getEncryptedChecksum(member, "YOUR_CHECKSUM_KEY");
							updateOrderRequest.setOrderCheckSum(encryptedChecksum);

							apiRequests.add(APIHelper.updateOrder(updateOrderRequest, new APICallback() {
								@Override
								public void onCallFailed(Throwable error) {
									hideProgress();
									showToast(R.string.unable_to_proceed_your_request);
								}

								@Override
								public void onCallSuccess(Object response) {
									UpdateOrderResponse responseOrder = (UpdateOrderResponse) response;
									hideProgress();
									if (responseOrder.success) {
										GCCart.clear();
										new NewSelfDisposableDialogFragment.Builder(getActivity())
												.dialogType(NewSelfDisposableDialogFragment.DialogType.DIALOG_PAYMENT_STATUS)
												.onDismiss(() -> {
													// Same success-1 gate as in the member flow before
													// the order dismiss listener runs.
													if (data.success == 1) {
														new GCProductOrderDismissListener(new PaymentResponseHandler(PayUsingGCBalanceOrVoucherFragment.this), data, responseOrder).onDismiss(null);
													}
												})
												.message(getString(R.string.payment_done))
												.build()
												.show();
										FcmExecutors.sendNotification(3,
												getString(R.string.title_notification_product_purchased),
												getString(R.string.msg_notification_order_completed));
									} else {
										handleGenericMessage(responseOrder);
									}
								}
							}));
						} else {
							// A non-zero amount opens the gateway activity with the same basic and
							// order configs as the member flow.
							Activity activity = getActivity();
							FenreniaBasicConfig basicConfig = new FenreniaBasicConfig.Builder()
									.baseUrlUser(FrontRowApp.getAppConfig().getFenreniaBaseUrlUser())
									.baseUrlTrans(FrontRowApp.getAppConfig().getFenreniaBaseUrlTrans())
									.apiKey(FrontRowApp.getAppConfig().getFenreniaMerchantPGXAPIKey())
									.merchantAPIKey(FrontRowApp.getAppConfig().getFenreniaMerchantPGClientKey())
									.secretKey(FrontRowApp.getAppConfig().getFenreniaMerchantPGSecretKey())
									.redirectUrl(FrontRowApp.getAppConfig().getFenreniaMerchantPGRedirectUrl())
									.customerId(PreferencesUtils.getUsername())
									.build();

							FenreniaOrderConfig orderConfig = new FenreniaOrderConfig.Builder()
									.amount(StringUtils.safeDouble(data.getAmount()))
									.currency(data.getCurrency())
									.checkSum(data.getOrderCheckSum())
									.orderId(String.valueOf(data.getMerchantOrderId()))
									.orderNumber(String.valueOf(data.getMerchantOrderId()))
									.title("ACME Order")
									.description("Order Id: " + data.getMerchantOrderId())
									.build();

							Intent intent = new Intent(activity, FenreniaPaymentActivity.class);
							intent.putExtra("param_pg_basic_config", basicConfig);
							intent.putExtra("param_pg_order_config", orderConfig);
							activity.startActivityForResult(intent, REQ_PAYMENT_GATEWAY);
						}
					} else {
						handleGenericMessage(responseObj);
					}
				} catch (Exception e) {
					AppLogHelper.printStackTrace(e);
					handleGenericMessage(responseObj);
				}
			}
		}));
	}

	/**
	 * Request code that ties the gateway launch in both order flows to the result check in
	 * onActivityResult.
	 */
	private static final int REQ_PAYMENT_GATEWAY = 1000;

	/**
	 * Handles the gateway result. An OK result with a payment response extra settles the order
	 * through updateOrder; cancel and any other code only show a toast. Results with other request
	 * codes are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQ_PAYMENT_GATEWAY) {
			if (resultCode == Activity.RESULT_OK) {
				FenreniaPaymentResponse response;
				if (data != null) {
					Serializable responseObj = data.getSerializableExtra("fenrenia_paymentResponse");
					if (responseObj != null) {
						response = (FenreniaPaymentResponse) responseObj;
						showProgress();
						UpdateOrderRequest updateOrderRequest = new UpdateOrderRequest();
						// The gateway returns the merchant order id as a string, and
						// Integer.parseInt throws NumberFormatException if it is not numeric.
						// Unlike the zero-amount path, this request also carries the gateway's
						// order token id and uses its status as the payment token.
						updateOrderRequest.setMerchantOrderId(Integer.parseInt(response.getMerchantOrderid()));
						updateOrderRequest.setCurrency(PreferencesUtils.getLoginData().currency);
						updateOrderRequest.setPaymentSuccess(true);
						updateOrderRequest.setOrderTokenId(response.getOrderTokenId());
						updateOrderRequest.setPaymentToken(response.getStatus());
						updateOrderRequest.setAmount(response.getAmount());
						// As in the order flows, the checksum is taken only after every field has
						// been set.
						String member = updateOrderRequest.getOrderChecksumString();
						String encryptedChecksum = EncryptionUtils.getEncryptedChecksum(member, "YOUR_CHECKSUM_KEY");
						updateOrderRequest.setOrderCheckSum(encryptedChecksum);

						apiRequests.add(APIHelper.updateOrder(updateOrderRequest, new APICallback() {
							@Override
							public void onCallFailed(Throwable error) {
								hideProgress();
								showToast(R.string.unable_to_proceed_your_request);
							}

							@Override
							public void onCallSuccess(Object response) {
								UpdateOrderResponse responseOrder = (UpdateOrderResponse) response;
								hideProgress();
								if (responseOrder.success) {
									GCCart.clear();
									// The dismiss action reads the response extra from the intent
									// again. PayUsingDismissListener runs on every dismiss, with
									// no success gate.
									new NewSelfDisposableDialogFragment.Builder(getActivity())
											.dialogType(NewSelfDisposableDialogFragment.DialogType.DIALOG_PAYMENT_STATUS)
											.onDismiss(() -> new PayUsingDismissListener(new PaymentResponseHandler(PayUsingGCBalanceOrVoucherFragment.this),
													(FenreniaPaymentResponse) data.getSerializableExtra("fenrenia_paymentResponse"), responseOrder).onDismiss(null))
											.message(getString(R.string.payment_done))
											.build()
											.show();
									FcmExecutors.sendNotification(3,
											getString(R.string.title_notification_product_purchased),
											getString(R.string.msg_notification_order_completed));
								} else {
									handleGenericMessage(responseOrder);
								}
							}
						}));
					} else {
						// A missing response extra and a missing intent each give their own toast,
						// so the two cases can be told apart.
						showToast("Invalid response from SDK 2");
					}
				} else {
					showToast("Invalid response from SDK 1");
				}
			} else if (resultCode == Activity.RESULT_CANCELED) {
				showToast("Order Cancelled");
			} else {
				if (data != null) {
					// Any result code other than OK or CANCELED is treated as a failure, with the
					// intent's error message appended when an intent is present.
					showToast("Order Failed: " + data.getStringExtra("fenrenia_errorMessage"));
				} else {
					showToast("Order Failed");
				}
			}
		}
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_pay_using_gc_balance_voucher;
	}

	/**
	 * Looks up every view field by id in the inflated layout. onViewCreated and the callbacks use
	 * these fields, so this must run before them.
	 */
	@Override
	public void bindViews(View view) {
		sectionGCVoucher = view.findViewById(R.id.section_gc_voucher);
		sectionGCBalance = view.findViewById(R.id.section_gc_balance);
		rvCart = view.findViewById(R.id.rv_gc_cart_item);
		txtCartAmount = view.findViewById(R.id.txt_cart_total);
		txtPayableGCAmount = view.findViewById(R.id.txt_payable_gc_amt);
		edtVoucherCode = view.findViewById(R.id.txt_redeemed_gc);
		btnClearGC = view.findViewById(R.id.btn_clear_gc);
		btnConfirm = view.findViewById(R.id.btn_confirm);
		txtError = view.findViewById(R.id.txt_error);
	}

	@Override
	public String getTitle() {
		return getString(R.string.pay);
	}

	/**
	 * Arguments must be supplied: purchaseInfo comes from "info" and payUsing from "payUsing", and
	 * onViewCreated calls payUsing.equals and reads purchaseInfo.price.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mArguments != null) {
			purchaseInfo = (PurchaseInfo) mArguments.getSerializable("info");
			payUsing = mArguments.getString("payUsing");
		}
	}

	/**
	 * Clears the stored purchase referral name and number when the screen is destroyed, before the
	 * base class teardown runs.
	 */
	@Override
	public void onDestroy() {
		PreferencesUtils.savePurchaseReferralName(null);
		PreferencesUtils.savePurchaseReferralNumber(null);
		super.onDestroy();
	}

	/**
	 * Sets viewCreated, registers this fragment as the voucher field's TextWatcher, and shows
	 * exactly one of the two payment sections.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		viewCreated = true;
		edtVoucherCode.addTextChangedListener(this);

		if (payUsing.equals("gc_balance")) {
			sectionGCVoucher.setVisibility(View.GONE);
			sectionGCBalance.setVisibility(View.VISIBLE);
			// Balance mode disables confirm and shows the error when the rounded price exceeds the
			// stored wallet amount, e.g. a rounded 1500 against a wallet of 1000. Equal values
			// still allow confirm.
			if (StringUtils.get500RoundOf(purchaseInfo.price) > PreferencesUtils.getWalletGCAmount()) {
				btnConfirm.setEnabled(false);
				txtError.setVisibility(View.VISIBLE);
			} else {
				btnConfirm.setEnabled(true);
				txtError.setVisibility(View.GONE);
			}
		} else {
			// Voucher mode starts with confirm disabled; onTextChanged enables it once the code is
			// long enough.
			btnConfirm.setEnabled(false);
			sectionGCVoucher.setVisibility(View.VISIBLE);
			sectionGCBalance.setVisibility(View.GONE);
		}

		// The adapter lists GCCart.cartItems directly. The totals use purchaseInfo.price as is,
		// and again in GC after StringUtils.get500RoundOf.
		adapter = new GCCartListAdapter(GCCart.cartItems);
		rvCart.setAdapter(adapter);
		txtCartAmount.setText(StringUtils.getAmount(purchaseInfo.price, ""));

		txtPayableGCAmount.setText(getString(R.string.your_gc_value_will_be_fortified_for_this_purchase, StringUtils.getAmount(StringUtils.get500RoundOf(purchaseInfo.price), "GC")));
		btnConfirm.setOnClickListener(new PayUsingGCClickListener(this));
		// Clearing empties the code, disables confirm and hides the error. The setText call also
		// triggers onTextChanged, which disables confirm as well.
		btnClearGC.setOnClickListener(v -> {
			edtVoucherCode.setText("");
			btnConfirm.setEnabled(false);
			txtError.setVisibility(View.GONE);
		});
	}

	/**
	 * Acts only in voucher mode: a trimmed code of 15 or more characters enables confirm. For
	 * example, 14 characters plus trailing spaces trims to 14 and stays disabled. Shorter codes
	 * also hide the error. Because the equals check starts from the literal, a null payUsing does
	 * not throw here.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if ("gc_voucher".equals(payUsing)) {
			if (s.toString().trim().length() >= 15) {
				btnConfirm.setEnabled(true);
			} else {
				btnConfirm.setEnabled(false);
				txtError.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Called through OTPVerificationListener; this fragment is the listener that
	 * GCVoucherStatusCallback passes to EnterOTPDialog. Members, according to the stored login
	 * data, go to handleGCPurchaseOrder and everyone else to handleGCReferencePurchaseOrder.
	 */
	@Override
	public void onOTPVerification() {
		if (PreferencesUtils.getLoginData().isFrontrowMember) {
			handleGCPurchaseOrder();
		} else {
			handleGCReferencePurchaseOrder();
		}
	}

	/**
	 * The other two TextWatcher methods do nothing; only onTextChanged acts on input.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Holds the pay screen whose payment answer is being handled (read by PayUsingDismissListener
	 * and GCProductOrderDismissListener).
	 */
	public static class PaymentResponseHandler {
		public final PayUsingGCBalanceOrVoucherFragment fragment;

		public PaymentResponseHandler(PayUsingGCBalanceOrVoucherFragment fragment) {
			this.fragment = fragment;
		}
	}

}
