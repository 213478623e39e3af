package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GetPackageShippingPriceRequest;
import sg.briraria.frontrawnative.api.requests.getproductshippingprice.GetProductShippingPriceRequest;
import sg.briraria.frontrawnative.api.requests.registerproductorder.CartList;
import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;
import sg.briraria.frontrawnative.api.responses.getcartproducts.CartProduct;
import sg.briraria.frontrawnative.api.responses.getpackageshippingprice.GetPackageShippingPriceResponse;
import sg.briraria.frontrawnative.api.responses.getproductshippingprice.GetProductShippingPriceResponse;
import sg.briraria.frontrawnative.api.responses.getproductshippingprice.GetShippingPriceData;
import sg.briraria.frontrawnative.api.responses.getproductshippingprice.ShippingAddress;
import sg.briraria.frontrawnative.api.responses.validateloginotp.LoginData;
import sg.briraria.frontrawnative.entities.GCCartItem;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Shipping choice for a purchase (argument "purchaseInfo"): the server's shipping methods with
 * their price and address. The chosen one goes into purchaseInfo before proceeding.
 */
public class ShippingDetailsFragment extends BaseDashFragment implements RadioGroup.OnCheckedChangeListener {

    public PurchaseInfo purchaseInfo;
    public List<GetShippingPriceData> shippingOptions = new ArrayList<>();

    public RadioGroup rgShippingType;
    public TextView labelAddress, txtAddress, txtShippingCharges, txtTotal;
    public Button btnProceed;

    @Override
    public int getLayout() {
        return R.layout.fragment_shipping_details;
    }

    @Override
    public String getTitle() {
        return getString(R.string.shipping_details_title);
    }

    @Override
    public void bindViews(View view) {
        rgShippingType = view.findViewById(R.id.rg_shipping_type);
        labelAddress = view.findViewById(R.id.label_address);
        txtAddress = view.findViewById(R.id.txt_address);
        txtShippingCharges = view.findViewById(R.id.txt_shipping_charges);
        txtTotal = view.findViewById(R.id.txt_total);
        btnProceed = view.findViewById(R.id.btn_proceed);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            purchaseInfo = (PurchaseInfo) mArguments.getSerializable("purchaseInfo");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        btnProceed.setOnClickListener(new ShippingDetailsFragmentOnClickListener(this));
        btnProceed.setEnabled(false);
        rgShippingType.setOnCheckedChangeListener(this);
        txtTotal.setText(StringUtils.getAmount(purchaseInfo.price));
        loadShippingOptions();
    }

    public final void loadShippingOptions() {
        LoginData loginData = PreferencesUtils.getLoginData();
        int countryId = loginData != null ? loginData.countryId : 0;
        String uniqueNo = purchaseInfo.purchaseUniqueNo != null ? purchaseInfo.purchaseUniqueNo
                : loginData != null ? loginData.userUniqueId : null;
        Call call;
        if ("package".equals(purchaseInfo.type)) {
            GetPackageShippingPriceRequest request = new GetPackageShippingPriceRequest();
            request.setAccessToken(PreferencesUtils.getAccessToken());
            request.setCountryId(countryId);
            request.setPackageCountry(countryId);
            request.setPackageId(purchaseInfo.subPackage != null ? purchaseInfo.subPackage.getPackageId()
                    : purchaseInfo.aPackage.getPackageId());
            request.setUniqueNo(uniqueNo);
            call = APIHelper.service.getPackageShippingPrice(APIHelper._token, request);
        } else {
            List<CartList> cartList = new ArrayList<>();
            if (purchaseInfo.cartProducts != null) {
                for (CartProduct product : purchaseInfo.cartProducts) {
                    cartList.add(cartItem(countryId, product.getPersonCartId(), product.getProductId(), product.getQuantity()));
                }
            }
            if (purchaseInfo.gcCartProducts != null) {
                for (GCCartItem item : purchaseInfo.gcCartProducts) {
                    cartList.add(cartItem(countryId, 0, item.getProductId(), item.quantity));
                }
            }
            GetProductShippingPriceRequest request = new GetProductShippingPriceRequest();
            request.setAccessToken(PreferencesUtils.getAccessToken());
            request.setCartList(cartList.toArray(new CartList[0]));
            request.setCountryId(countryId);
            request.setMemberCountryid(countryId);
            request.setTypeGC("gcPurchase".equals(purchaseInfo.type));
            request.setUniqueNo(uniqueNo);
            call = APIHelper.service.getProductShippingPrice(APIHelper._token, request);
        }
        showProgress();
        apiRequests.add(APIHelper.enqueueWithRetry(call, new APICallback<GeneralSuccessResponse>() {
            @Override
            public void onCallSuccess(GeneralSuccessResponse response) {
                hideProgress();
                GetShippingPriceData[] data = response instanceof GetPackageShippingPriceResponse
                        ? ((GetPackageShippingPriceResponse) response).getData()
                        : ((GetProductShippingPriceResponse) response).getData();
                if (response.success && data != null) {
                    showShippingOptions(data);
                } else {
                    handleGenericMessage(response);
                }
            }

            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
                showToast(R.string.unable_to_load_data);
                AppLogHelper.printStackTrace(t);
            }
        }));
    }

    private static CartList cartItem(int countryId, int personCartId, int productId, int quantity) {
        CartList item = new CartList();
        item.setCountryId(countryId);
        item.setPersonCartId(personCartId);
        item.setProductID(productId);
        item.setQuantity(quantity);
        return item;
    }

    public final void showShippingOptions(GetShippingPriceData[] data) {
        shippingOptions.clear();
        rgShippingType.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            shippingOptions.add(data[i]);
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(getString(data[i].getShippingMethodId() == 2 ? R.string.standard_delivery : R.string.personal_pick_up)
                    + " (" + StringUtils.getAmount(shippingCharges(data[i])) + ")");
            rgShippingType.addView(button);
        }
    }

    /** A voucher that covers shipping makes the charge 0. */
    private double shippingCharges(GetShippingPriceData option) {
        return purchaseInfo.couponCoverShippingCharges ? 0 : option.getShippingPrice();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View button = group.findViewById(checkedId);
        if (button == null)
            return;
        GetShippingPriceData option = shippingOptions.get((Integer) button.getTag());
        purchaseInfo.shippingType = option.getShippingMethodId();
        purchaseInfo.shippingCharges = shippingCharges(option);
        purchaseInfo.shippingAddress = option.getShippingAddress();
        ShippingAddress address = option.getShippingAddress();
        labelAddress.setText(option.getShippingMethodId() == 2 ? R.string.shipping_address : R.string.pick_up_address);
        txtAddress.setText(address == null ? "" : address.getAddressLine1() + "\n" + address.getAddressLine2()
                + "\n" + address.getTownCity() + " " + address.getPostalCode() + "\n" + address.getProvince()
                + ", " + address.getCountryName());
        txtShippingCharges.setText(StringUtils.getAmount(purchaseInfo.shippingCharges));
        txtTotal.setText(StringUtils.getAmount(purchaseInfo.price + purchaseInfo.shippingCharges));
        btnProceed.setEnabled(true);
    }
}
