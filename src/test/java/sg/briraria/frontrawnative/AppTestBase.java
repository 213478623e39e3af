package sg.briraria.frontrawnative;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import gateway.GatewayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import run.AppHost;
import sg.briraria.frontrawnative.api.APIHelper;

/**
 * Shared base of the job tests: fresh stand-in servers for each test, the app run from its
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
        backend = BackendServer.start(0);
        gateway = GatewayServer.start(0);
        AppHost.useServers(backend.port(), gateway.port());
        host = new AppHost();
    }

    @After
    public void clearSettings() {
        host.close(); // a call still under way would else answer into the next test
        backend.stop();
        gateway.stop();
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

    /** The texts of the dialogs on screen (a menu's options, a message), one a line. */
    protected String dialogText() {
        StringBuilder out = new StringBuilder();
        for (View v : dialogViews()) texts(v, t -> out.append(t.getText()).append('\n'));
        return out.toString();
    }

    /** Taps the row with this text in the dialog on screen. */
    protected void chooseOption(String text) {
        View[] row = new View[1];
        for (View v : dialogViews()) texts(v, t -> {
            if (row[0] == null && text.contentEquals(t.getText())) row[0] = t;
        });
        assertNotNull("no option " + text + " in:\n" + dialogText(), row[0]);
        row[0].performClick();
        host.settle(300);
    }

    private List<View> dialogViews() {
        List<View> views = new ArrayList<>();
        if (host.current() instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && f.getView() != null) views.add(f.getView());
        return views;
    }

    private static void texts(View v, Consumer<TextView> each) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) each.accept((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), each);
    }

    /** The server's whole answer (success, message, body) to op, asked with the app's token beside the app. */
    protected JsonObject callServer(String op, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + op).openConnection();
        c.setDoOutput(true);
        if (APIHelper._token != null) c.setRequestProperty("Authorization", APIHelper._token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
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
