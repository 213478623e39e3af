/*
 * Builds the four profile tab pages on demand for a pager, each a new fragment carrying the same
 * user info in its arguments, and labels them from a string resource table. The page count and
 * titles both come from TITLES, while getItem picks the fragment class by position, so the two
 * must stay in the same order.
 */
package sg.briraria.frontrawnative.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.responses.userinfo.UserInfoResponse;
import sg.briraria.frontrawnative.fragments.dash.BeneficiaryFragment;
import sg.briraria.frontrawnative.fragments.dash.ContactInformationFragment;
import sg.briraria.frontrawnative.fragments.dash.PersonalInfoFragment;
import sg.briraria.frontrawnative.fragments.dash.SocialFragment;

/**
 * Profile tabs: personal info (0), contact info (1), beneficiary (2), social links (3). Each page
 * gets the user info under "arg_user_details". The profile sets a new adapter on each reload:
 * pages are dropped with the old adapter (not kept and re-attached), so they show the new data.
 */
public class ProfileViewPagerAdapter extends FragmentStatePagerAdapter {
    private static final int[] TITLES = {R.string.tab_personal_info, R.string.tab_contact_info,
            R.string.tab_beneficiary, R.string.tab_social};
    public final Context context;
    public final UserInfoResponse userInfo;

    public ProfileViewPagerAdapter(FragmentManager fm, Context context, UserInfoResponse userInfo) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the pages beside it stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.userInfo = userInfo;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new PersonalInfoFragment();
                break;
            case 1:
                fragment = new ContactInformationFragment();
                break;
            case 2:
                fragment = new BeneficiaryFragment();
                break;
            // Position 3 lands here; getCount keeps positions below TITLES.length, so no other
            // value reaches the default.
            default:
                fragment = new SocialFragment();
                break;
        }
        Bundle args = new Bundle();
        args.putSerializable("arg_user_details", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 3 would throw ArrayIndexOutOfBoundsException here; the pager asks
        // only for positions below getCount.
        return context.getString(TITLES[position]);
    }
}
