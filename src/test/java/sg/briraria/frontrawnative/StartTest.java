package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

/** S1: the launcher starts through FrontRowApp and the remote config status drives the splash. */
public class StartTest extends AppTestBase {

    @Test
    public void normalStatusLeadsToSignIn() {
        host.launch();
        await("btn_login");
        assertTrue(FrontRowApp.getAppConfig() != null);
    }

    @Test
    public void maintenanceShowsItsSectionAndRetryFetchesAgain() {
        System.setProperty("android_is_maintenance", "true");
        host.launch();
        await("retryButton");
        assertEquals("Under Maintenance", ((TextView) host.view("txt_app_status")).getText().toString());
        System.setProperty("android_is_maintenance", "false");
        host.click("retryButton");
        await("btn_login");
    }

    @Test
    public void updateAvailableOffersNotNow() {
        System.setProperty("android_new_app_version", "1.1");
        host.launch();
        await("notnowButton");
        host.click("notnowButton");
        await("btn_login");
    }

    @Test
    public void forcedUpdateOnlyOffersTheStore() {
        System.setProperty("android_min_app_version", "2.0");
        host.launch();
        await("updateButton");
        assertNull(host.view("notnowButton"));
        assertNull(host.view("exitButton"));
        host.click("updateButton");
        assertTrue(host.outside.peekLast().getDataString().startsWith("market://details?id=com.frontrowofficial"));
    }
}
