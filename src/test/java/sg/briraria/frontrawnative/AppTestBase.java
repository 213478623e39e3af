package sg.briraria.frontrawnative;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.BackendServer;
import gateway.GatewayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.AppHost;

/**
 * Shared base of the job tests: the stand-in servers (started once), the app run from its
 * launcher through AppHost, signing in a user of the backend's data file, and bounded waits.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String MEMBER = "FR10001", MEMBER_PASSWORD = "Member@123";
    public static final String NON_MEMBER = "FR20001", NON_MEMBER_PASSWORD = "Guest@123";

    protected static BackendServer backend;
    protected static GatewayServer gateway;
    protected AppHost host;

    @Before
    public void startApp() {
        if (backend == null) {
            backend = BackendServer.start(0);
            gateway = GatewayServer.start(0);
        }
        AppHost.useServers(backend.port(), gateway.port());
        host = new AppHost();
    }

    @After
    public void clearSettings() {
        for (String key : new String[]{"android_is_maintenance", "android_min_app_version", "android_new_app_version"})
            System.clearProperty(key);
    }

    /** Waits (bounded) until the view with this id is on screen, and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T await(String idName) {
        assertTrue("waited for " + idName + " on:\n" + host.screenText(),
                host.waitFor(() -> host.view(idName) != null, 10000));
        return (T) host.view(idName);
    }

    protected void await(java.util.function.BooleanSupplier condition, String what) {
        assertTrue("waited for " + what + " on:\n" + host.screenText(), host.waitFor(condition, 10000));
    }

    /** Launches the app and signs the user in through the sign-in screens (job A1). */
    protected void signIn(String username, String password) {
        host.launch();
        await("btn_login");
        host.type("et_username", username);
        host.type("et_password", password);
        host.click("btn_login");
        await("pin_layout");
        String otp = backend.lastOtp(username);
        assertNotNull("the server sent an OTP", otp);
        host.type("pin_layout", otp);
        host.click("button");
        await(() -> host.current().getClass().getSimpleName().equals("MainActivity"), "the dashboard");
    }
}
