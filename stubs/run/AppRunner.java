// The start command's runner (the host's part, not a test): starts both stand-in servers and the
// app under Robolectric, then reads steps from standard input, one a line, printing the screen's
// texts and writing a screenshot to target/screens/ after start and after each step.
package run;

import backend.BackendServer;
import gateway.GatewayServer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowMediaImages.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 8080));
        GatewayServer gateway = GatewayServer.start(Integer.getInteger("gateway.port", 8090));
        AppHost.useServers(backend.port(), gateway.port());
        AppHost host = new AppHost();
        host.launch();
        quiet(host, 1500);
        int step = 0;
        show(host, step, "start");
        // Steps are read on their own thread: while none is waiting the app goes on running (its
        // clock moves with the real one) and a screen that changes by itself is shown again.
        BlockingQueue<String> steps = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                for (String line; (line = in.readLine()) != null; ) steps.add(line);
            } catch (Exception ignored) {
            }
            steps.add(END);
        }, "steps");
        reader.setDaemon(true);
        reader.start();
        System.out.println("Steps: type <id> <text> | click <id or text> | select <id> <position> | swipe <id> <position> | scroll <id> | scan <picture or text> | allow | deny | photo <picture> | back | launch | wallet | wait [ms] (Ctrl-D ends)");
        String shown = screen(host);
        while (true) {
            String line = steps.poll();
            if (line == null) {
                host.settle(200);
                if (!screen(host).equals(shown) && quiet(host, 700)) {
                    shown = screen(host);
                    show(host, ++step, "the screen changed");
                }
                continue;
            }
            if (line == END) break;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.matches("(click|scan|photo) .*") ? line.split(" ", 2) : line.split(" ", 3);
            try {
                // A step waits (up to 10 s) for its view, as a person waits for the next screen.
                if (p.length > 1 && !p[0].matches("wait|scan|photo"))
                    host.waitFor(() -> host.view(p[1]) != null, 10000);
                switch (p[0]) {
                    case "type": host.type(p[1], p.length > 2 ? p[2] : ""); break;
                    case "click": host.click(p[1]); break;
                    case "select": host.select(p[1], Integer.parseInt(p[2])); break;
                    case "swipe": host.swipe(p[1], Integer.parseInt(p[2])); break;
                    case "scroll": host.scroll(p[1]); break;
                    case "scan": host.scan(p[1]); break;
                    case "allow": host.answerPermissions(true); break;
                    case "deny": host.answerPermissions(false); break;
                    case "photo": host.photo(p[1]); break;
                    case "back": host.back(); break;
                    case "launch": // the app's icon, once the app has closed
                        if (host.current() != null) throw new IllegalStateException("the app is open");
                        host.launch();
                        break;
                    case "wallet": host.wallet(); break;
                    case "wait": host.settle(p.length > 1 ? Long.parseLong(p[1]) : 1000); break;
                    default: System.out.println("unknown step: " + line); continue;
                }
                host.settle(500);
            } catch (Exception e) {
                System.out.println("step failed: " + e);
            }
            show(host, ++step, line);
            shown = screen(host);
        }
        // After the last step the screen settles (calls answered, screens changed) and is shown.
        quiet(host, 3000);
        if (!screen(host).equals(shown)) show(host, ++step, "end");
        backend.stop();
        gateway.stop();
    }

    private static final String END = new String("end of steps");

    /** What tells one screen from another: the activity, the ids of the views shown, the last toast. */
    private static String screen(AppHost host) {
        StringBuilder ids = new StringBuilder(String.valueOf(host.current()));
        if (host.current() != null) ids(host.current().getWindow().getDecorView(), ids);
        return ids.append(ShadowToast.getLatestToast()).toString();
    }

    private static void ids(View v, StringBuilder out) {
        if (!v.isShown() || v instanceof ProgressBar) return;
        out.append(' ').append(v.getId());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) ids(((ViewGroup) v).getChildAt(i), out);
    }

    /** Runs the app until its screen has stayed the same for ms (at most 20 s); true when it has. */
    private static boolean quiet(AppHost host, long ms) {
        String[] last = {screen(host)};
        long[] since = {System.currentTimeMillis()};
        return host.waitFor(() -> {
            String now = screen(host);
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] >= ms;
        }, 20000);
    }

    private static Toast lastToast;

    private static void show(AppHost host, int step, String what) throws Exception {
        File png = new File("target/screens", String.format("%02d.png", step));
        host.screenshot(png);
        System.out.println("=== " + step + ": " + what + " -> " + (host.current() == null ? "no activity: the app has closed" : host.current().getClass().getSimpleName()) + " (" + png + ")");
        System.out.print(host.screenText());
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        lastToast = toast;
    }
}
