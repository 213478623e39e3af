/*
 * Hosts a tabbed pager of manual QR entry pages, passing the PurchaseInfo from its arguments to
 * ManualQRCodePagerAdapter. The tabs are built from the pager, and the first page is selected once
 * the view exists.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.frontrowofficial.R;
import com.google.android.material.tabs.TabLayout;

import sg.briraria.frontrawnative.adapters.ManualQRCodePagerAdapter;
import sg.briraria.frontrawnative.entities.PurchaseInfo;

public class EnterQRManualFragment extends BaseDashFragment {
    public ViewPager pager;
    public TabLayout tabLayout;

    public PurchaseInfo purchaseInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the "purchaseInfo" serializable argument; without arguments it stays null and
        // is passed to the adapter as null.
        if (getArguments() != null)
            purchaseInfo = (PurchaseInfo) getArguments().getSerializable("purchaseInfo");
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_manual_qr_code;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the pages children of this fragment, so their lifecycle
        // follows this one.
        pager.setAdapter(new ManualQRCodePagerAdapter(getChildFragmentManager(), getContext(), purchaseInfo));
        // setupWithViewPager creates one tab per adapter page, titled from the adapter's page
        // titles, and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(pager);
        // The first tab is selected each time the view is created.
        pager.setCurrentItem(0);
    }

    @Override
    public void bindViews(View view) {
        pager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabLayout);
    }

    @Override
    public String getTitle() {
        return getString(R.string.enter_code);
    }
}
