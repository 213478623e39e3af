package sg.briraria.frontrawnative.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.fragments.dash.EnterQRCodeManuallyFragment;
import sg.briraria.frontrawnative.fragments.dash.EnterUplineDetailsFragment;

/**
 * The two ways to enter a code by hand: the QR code (0) and the upline details (1). Both pages
 * get the purchase under "purchaseInfo".
 */
public class ManualQRCodePagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final PurchaseInfo purchaseInfo;

    public ManualQRCodePagerAdapter(FragmentManager fm, Context context, PurchaseInfo purchaseInfo) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.purchaseInfo = purchaseInfo;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = position == 0 ? new EnterQRCodeManuallyFragment() : new EnterUplineDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("purchaseInfo", purchaseInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.tab_qr_code : R.string.tab_upline_details);
    }
}
