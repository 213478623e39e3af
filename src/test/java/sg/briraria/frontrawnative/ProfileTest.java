/*
 * Drives the member profile: four tabs hosted by a ViewPager in ProfileFragment, each edited
 * through a dialog and checked again after the reload that follows a save. It also covers a camera
 * picture upload and a password change followed by signing in with the new password. page picks
 * the child fragment of a given type that has a view, tab moves the pager and waits for that page,
 * and the dialog helpers act on whichever dialog ShadowDialog reports last. Every edit is followed
 * by host.settle or an await, because the app's responses arrive after the click returns.
 */
package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.frontrowofficial.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.customviews.KeyValueTextView;
import sg.briraria.frontrawnative.fragments.dash.BeneficiaryFragment;
import sg.briraria.frontrawnative.fragments.dash.ChangePasswordFragment;
import sg.briraria.frontrawnative.fragments.dash.ContactInformationFragment;
import sg.briraria.frontrawnative.fragments.dash.PersonalInfoFragment;
import sg.briraria.frontrawnative.fragments.dash.ProfileFragment;
import sg.briraria.frontrawnative.fragments.dash.SocialFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/** D9 profile (issue 13): the four tabs viewed and edited, picture upload, change password, sign out. */
public class ProfileTest extends AppTestBase {

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    /**
     * Also waits for the pager's adapter, because the tabs cannot be switched or found until it is
     * set.
     */
    private ProfileFragment openProfile() {
        signIn(MEMBER, MEMBER_PASSWORD);
        await("btn_profile");
        host.click("btn_profile");
        await(() -> main().getCurrentFragment() instanceof ProfileFragment
                && ((ProfileFragment) main().getCurrentFragment()).viewPager.getAdapter() != null, "the profile tabs");
        return (ProfileFragment) main().getCurrentFragment();
    }

    /**
     * Skips fragments without a view, so a page the pager has destroyed is not returned; gives the
     * first live match, or null.
     */
    private <T extends Fragment> T page(ProfileFragment profile, Class<T> type) {
        for (Fragment f : profile.getChildFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** Shows tab position and waits for its page. */
    private <T extends Fragment> T tab(ProfileFragment profile, int position, Class<T> type) {
        profile.viewPager.setCurrentItem(position);
        await(() -> page(profile, type) != null, type.getSimpleName());
        return page(profile, type);
    }

    private static String value(KeyValueTextView kv) {
        return kv.getValueText();
    }

    /**
     * Works on the most recent dialog only, so it must run while the edit dialog is the last one
     * shown.
     */
    private void typeInDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    private void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // The pause lets the work started by the click run, such as validation, the save, or the
        // dialog closing.
        host.settle(300);
    }

    private void select(int spinnerId, int position) {
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(spinnerId)).setSelection(position);
        host.settle(200);
    }

    /** Waits until the reloaded page (after the save) shows the expected value. */
    private <T extends Fragment> void awaitReload(ProfileFragment profile, Class<T> type,
                                                  java.util.function.Function<T, KeyValueTextView> field, String expected) {
        // The page is looked up again on every poll, because the reload after a save may show a
        // new fragment instance. The function picks which value to compare.
        await(() -> page(profile, type) != null && expected.equals(value(field.apply(page(profile, type)))),
                type.getSimpleName() + " showing " + expected);
    }

    @Test
    public void eachTabShowsTheServerDataAndASavedEditComesBackOnReload() {
        ProfileFragment profile = openProfile();
        assertEquals("Daniel Tan", profile.txtUserName.getText().toString());

        // The tab positions are 0 personal, 1 contact, 2 beneficiary and 3 social.
        PersonalInfoFragment personal = tab(profile, 0, PersonalInfoFragment.class);
        assertEquals("Daniel", value(personal.kvtv_first_name));
        assertEquals("Married", value(personal.kvtvCivilStatus));
        assertEquals("Mei Tan", value(personal.kvtvSpouseName));
        assertEquals("Male", value(personal.kvtvGender));
        assertEquals("1985-04-12", value(personal.kvtvDob));
        personal.imgEdit.performClick();
        host.settle(200);
        // Picking female is checked below as a gender of "Female" once the page has reloaded.
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_button_female).performClick();
        typeInDialog(R.id.edt_spouse_name_dialog, "Anna Tan");
        clickInDialog(R.id.btn_save);
        awaitReload(profile, PersonalInfoFragment.class, f -> f.kvtvSpouseName, "Anna Tan");
        assertEquals("Female", value(page(profile, PersonalInfoFragment.class).kvtvGender));

        ContactInformationFragment contact = tab(profile, 1, ContactInformationFragment.class);
        assertEquals("10 Clementi Rd", value(contact.kvtvAddressLine1));
        assertEquals("West", value(contact.kvtvProvince));
        assertEquals("daniel.tan@example.com", value(contact.kvtvEmail));
        contact.imgEdit.performClick();
        host.settle(300);
        // Province position 0 must come back as "Central" after the save.
        select(R.id.spinner_province, 0);
        typeInDialog(R.id.edt_address_line_1, "5 Orchard Rd");
        clickInDialog(R.id.btn_save);
        awaitReload(profile, ContactInformationFragment.class, f -> f.kvtvAddressLine1, "5 Orchard Rd");
        assertEquals("Central", value(page(profile, ContactInformationFragment.class).kvtvProvince));

        BeneficiaryFragment beneficiary = tab(profile, 2, BeneficiaryFragment.class);
        assertEquals("Mei Tan", value(beneficiary.kvtvName));
        assertEquals("Spouse", value(beneficiary.kvtvRelation));
        beneficiary.imgEdit.performClick();
        host.settle(200);
        // Relationship position 2 must come back as "Daughter".
        select(R.id.spinner_relationship, 2);
        typeInDialog(R.id.edt_name_beneficiary_dialog, "Lily Tan");
        typeInDialog(R.id.edt_age_beneficiary_dialog, "9");
        clickInDialog(R.id.btn_add_beneficiary_dialog);
        // An age of 9 keeps the dialog open and sets an error on the age field; retyping 14 lets
        // the save go through.
        assertTrue("an age under 12 is refused", ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edt_age_beneficiary_dialog)).getError());
        typeInDialog(R.id.edt_age_beneficiary_dialog, "14");
        clickInDialog(R.id.btn_add_beneficiary_dialog);
        awaitReload(profile, BeneficiaryFragment.class, f -> f.kvtvName, "Lily Tan");
        assertEquals("Daughter", value(page(profile, BeneficiaryFragment.class).kvtvRelation));
        assertEquals("14", value(page(profile, BeneficiaryFragment.class).kvtvAge));

        SocialFragment social = tab(profile, 3, SocialFragment.class);
        assertEquals("daniel.tan@example.com", value(social.kvtvMail));
        assertEquals("https://facebook.com/daniel.tan", value(social.kvtvFacebook));
        // Only YouTube, LinkedIn and the e-mail are typed; the Facebook value must come back
        // unchanged.
        social.btnEdit.performClick();
        host.settle(200);
        typeInDialog(R.id.edt_youtube_social_dialog3, "https://youtube.com/@dtan");
        typeInDialog(R.id.edt_linked_social_dialog, "https://linkedin.com/in/dtan");
        typeInDialog(R.id.edt_mail_social_dialog, "dtan@");
        clickInDialog(R.id.btn_add_social_dialog);
        // "dtan@" is refused: the dialog stays open and the error sits on the TextInputLayout
        // rather than on the EditText.
        assertTrue("an invalid e-mail is refused", ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.til_mail_social_dialog)).getError());
        typeInDialog(R.id.edt_mail_social_dialog, "dtan@example.com");
        clickInDialog(R.id.btn_add_social_dialog);
        awaitReload(profile, SocialFragment.class, f -> f.kvtvYouTube, "https://youtube.com/@dtan");
        assertEquals("https://linkedin.com/in/dtan", value(page(profile, SocialFragment.class).kvtvLinkedIn));
        assertEquals("dtan@example.com", value(page(profile, SocialFragment.class).kvtvMail));
        assertEquals("https://facebook.com/daniel.tan", value(page(profile, SocialFragment.class).kvtvFacebook));
    }

    @Test
    public void aPictureFromTheCameraIsUploadedToTheServer() {
        openProfile();
        host.click("btn_edit");
        // The app asks for the camera; the person taps Allow.
        ShadowActivity.PermissionsRequest asked = shadowOf(main()).getLastRequestedPermission();
        assertNotNull("the camera permission was asked for", asked);
        host.answerPermissions(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.section_camera).performClick();
        host.settle(200);
        // host.outside holds intents sent outside the app; the last one must be the camera
        // capture.
        Intent capture = host.outside.peekLast();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // A small bitmap of one colour stands in for the photo, passed in the "data" extra, where
        // ACTION_IMAGE_CAPTURE returns its thumbnail.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        shadowOf(main()).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        await(() -> "Image uploaded successfully".equals(ShadowToast.getTextOfLatestToast()), "the upload toast");

        // The profile opened again names the picture the server now holds.
        host.back();
        await("btn_profile");
        host.click("btn_profile");
        // The stored login data must now name a picture path containing "img/" followed by the
        // member's id.
        await(() -> PreferencesUtils.getLoginData().dpUrl != null
                && PreferencesUtils.getLoginData().dpUrl.contains("img/" + MEMBER), "the server's picture URL");
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordThenTheNewOneSignsIn() {
        openProfile();
        clickMenu("Change password");
        await(() -> main().getCurrentFragment() instanceof ChangePasswordFragment, "the change password form");
        ChangePasswordFragment form = (ChangePasswordFragment) main().getCurrentFragment();
        host.type("edt_current_password", "Wrong@123");
        host.type("edt_new_password", "Fresh@456");
        host.type("edt_confirm_password", "Fresh@456");
        host.click("btn_submit");
        // A wrong old password is shown on the current-password layout, not as a toast.
        await(() -> form.layoutCurrentPassword.getError() != null, "the wrong password error");
        assertEquals("The old password is wrong", form.layoutCurrentPassword.getError().toString());

        // Only the current password is retyped; the new and confirm fields keep what was typed
        // before.
        host.type("edt_current_password", MEMBER_PASSWORD);
        host.click("btn_submit");
        await(() -> main().getCurrentFragment() instanceof ProfileFragment, "back on the profile");
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

        clickMenu("Logout");
        await(() -> host.current().getClass().getSimpleName().equals("AuthActivity"), "the sign-in screen");
        host.type("et_username", MEMBER);
        host.type("et_password", MEMBER_PASSWORD);
        host.click("btn_login");
        host.settle(500);
        // The refusal is checked two ways: the backend recorded no login code for the member, and
        // no code entry field appeared.
        assertNull("the old password no longer signs in", backend.lastOtp(MEMBER, "login"));
        assertNull(host.view("pin_layout"));
        // Signing in with the new password must succeed.
        signIn(MEMBER, "Fresh@456");
    }

    /**
     * Looks only at the direct children of the menu layout and compares the whole text exactly,
     * not as a substring. It throws if no item matches.
     */
    private void clickMenu(String text) {
        for (int i = 0; i < main().layoutMenuItems.getChildCount(); i++) {
            View item = main().layoutMenuItems.getChildAt(i);
            if (item instanceof TextView && text.contentEquals(((TextView) item).getText())) {
                item.performClick();
                host.settle(300);
                return;
            }
        }
        throw new AssertionError("no menu item " + text);
    }
}
