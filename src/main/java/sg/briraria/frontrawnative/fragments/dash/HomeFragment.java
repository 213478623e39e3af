/*
 * Sets up the home screen. It shows a welcome line with the saved user's name, or a guest label,
 * and buttons leading to the products, GC products, cart, wishlist, share, business, profile and
 * chat screens. For a user with saved login data it also requests the dashboard detail, whose
 * stories HomeBelieversCallback turns into buttons. It answers the share menu: option 0 shows a
 * profile QR for the current user that expires an hour later, and option 1 asks the host to start
 * a scan. Screens are opened through callback.showFragment, tagged with the class's simple name.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.DashboardDetailRequest;
import sg.briraria.frontrawnative.api.responses.validateloginotp.LoginData;
import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.entities.QR;
import sg.briraria.frontrawnative.listeners.MenuOptionListener;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * First dashboard screen: products, GC products, cart, wishlist, share (profile QR or scan), and
 * the business, profile and chat sections, and the believers' stories.
 */
public class HomeFragment extends BaseDashFragment implements MenuOptionListener {

    /** A shared profile QR is valid for this long (the QR screen caps profile QRs at 60 minutes). */
    public static final long QR_VALIDITY = 60 * 60 * 1000L;

    public TextView txtWelcome;
    public Button btnProducts, btnGCProducts, btnCart, btnWishlist, btnShare, btnBusiness, btnProfile, btnChat;
    public LinearLayout layoutBelievers;

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public String getTitle() {
        return getString(R.string.home_title);
    }

    @Override
    public void bindViews(View view) {
        txtWelcome = view.findViewById(R.id.txt_welcome);
        btnProducts = view.findViewById(R.id.btn_products);
        btnGCProducts = view.findViewById(R.id.btn_gc_products);
        btnCart = view.findViewById(R.id.btn_cart);
        btnWishlist = view.findViewById(R.id.btn_wishlist);
        btnShare = view.findViewById(R.id.btn_share);
        btnBusiness = view.findViewById(R.id.btn_business);
        btnProfile = view.findViewById(R.id.btn_profile);
        btnChat = view.findViewById(R.id.btn_chat);
        layoutBelievers = view.findViewById(R.id.layout_believers);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base fragment's viewCreated flag is set here by hand.
        viewCreated = true;
        LoginData loginData = PreferencesUtils.getLoginData();
        // Example: with no saved login data the welcome text is formatted with the home_guest
        // string instead of a name.
        txtWelcome.setText(getString(R.string.home_welcome, loginData != null ? loginData.getFullName() : getString(R.string.home_guest)));
        btnProducts.setOnClickListener(v -> callback.showFragment(new ProductListFragment(), ProductListFragment.class.getSimpleName()));
        btnGCProducts.setOnClickListener(new HomeGCProductListClickListener(this));
        btnCart.setOnClickListener(new HomeCartClickListener(this));
        btnWishlist.setOnClickListener(new HomeWishlistClickListener(this));
        btnShare.setOnClickListener(new HomeShareClickListener(this));
        // the other dashboard sections (no host tabs open them); business and chat need an account
        btnBusiness.setOnClickListener(v -> showUserScreen(new BusinessFragment()));
        btnProfile.setOnClickListener(v -> callback.showFragment(new ProfileFragment(), ProfileFragment.class.getSimpleName()));
        btnChat.setOnClickListener(v -> showUserScreen(new ConversationsFragment()));
        // the believers' stories (BelieverDetailFragment) from the dashboard detail
        if (loginData != null) {
            DashboardDetailRequest request = new DashboardDetailRequest();
            request.uniqueNo = loginData.userUniqueId;
            request.setAccessToken(PreferencesUtils.getAccessToken());
            Call call = APIHelper.service.dashboardDetail(APIHelper._token, request);
            call.enqueue(new ApiCallbackAdapter(new HomeBelieversCallback(this)));
            // Kept in apiRequests with this screen's other calls.
            apiRequests.add(new APIRequest(call));
        }
    }

    private void showUserScreen(BaseDashFragment fragment) {
        // Anonymous users are stopped here, before any screen is shown.
        if (PreferencesUtils.isAnonymousUser())
            showLoginDialog();
        else
            callback.showFragment(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void onMenuOptionSelected(MenuOption option) {
        switch (option.id) {
            case 0:
                // Option 0 reads the login data without a null check, so it expects a saved login.
                LoginData loginData = PreferencesUtils.getLoginData();
                QR qr = new QR();
                qr.qrType = "type_profile";
                qr.personName = loginData.getFullName();
                qr.personImage = loginData.dpUrl;
                qr.referrer = loginData.userUniqueId;
                // Example: a QR shared at 10:00 expires at 11:00, 3,600,000 ms later.
                qr.expiry = System.currentTimeMillis() + QR_VALIDITY;
                callback.showFragment(QRCodeFragment.newInstance(qr), QRCodeFragment.class.getSimpleName());
                break;
            case 1:
                callback.onScanQRCode();
                // Option ids other than 0 and 1 do nothing.
                break;
        }
    }
}
