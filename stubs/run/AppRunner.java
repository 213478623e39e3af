// The start command's runner (the host's part, not a test): starts both stand-in servers and the
// app under Robolectric, then reads steps from standard input, one a line, printing the screen's
// texts and writing a screenshot to target/screens/ after start and after each step.
package run;

import backend.BackendServer;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 8080));
        GatewayServer gateway = GatewayServer.start(Integer.getInteger("gateway.port", 8090));
        AppHost.useServers(backend.port(), gateway.port());
        AppHost host = new AppHost();
        host.launch();
        host.settle(1500);
        int step = 0;
        show(host, step, "start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Steps: type <id> <text> | click <id> | select <id> <position> | back | wait [ms] (Ctrl-D ends)");
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split(" ", 3);
            try {
                switch (p[0]) {
                    case "type": host.type(p[1], p.length > 2 ? p[2] : ""); break;
                    case "click": host.click(p[1]); break;
                    case "select": host.select(p[1], Integer.parseInt(p[2])); break;
                    case "back": host.back(); break;
                    case "wait": host.settle(p.length > 1 ? Long.parseLong(p[1]) : 1000); break;
                    default: System.out.println("unknown step: " + line); continue;
                }
                host.settle(500);
            } catch (Exception e) {
                System.out.println("step failed: " + e);
            }
            show(host, ++step, line);
        }
        backend.stop();
        gateway.stop();
    }

    private static void show(AppHost host, int step, String what) throws Exception {
        File png = new File("target/screens", String.format("%02d.png", step));
        host.screenshot(png);
        System.out.println("=== " + step + ": " + what + " -> " + host.current().getClass().getSimpleName() + " (" + png + ")");
        System.out.print(host.screenText());
    }
}
