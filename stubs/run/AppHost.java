// The host's part for the start command and the tests: stands in for a phone's screen and touch
// under Robolectric (launch, follow started activities, hand results back, type, click, read the
// screen, screenshot). It is not a test.
package run;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {

    /** Activities on screen, the top one last, each with the request code it was started for. */
    private final List<Entry> stack = new ArrayList<>();

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** Intents the app started that no app activity handles (store, mail, share, camera...). */
    public final Deque<Intent> outside = new ArrayDeque<>();

    /** Points the app's remote config at the stand-in servers (DESIGN.md "Settings"). */
    public static void useServers(int backendPort, int gatewayPort) {
        System.setProperty("app_base_url", "http://127.0.0.1:" + backendPort + "/");
        System.setProperty("fenrenia_base_url_user", "http://127.0.0.1:" + gatewayPort + "/");
        System.setProperty("fenrenia_base_url_trans", "http://127.0.0.1:" + gatewayPort + "/");
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Starts the launcher activity, as the phone's launcher does. */
    public Activity launch() {
        Context ctx = context();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        start(intent, -1);
        settle(300);
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows what the top activity started or finished; true when the screen changed. */
    private boolean follow() {
        Activity top = current();
        if (top == null) return false;
        ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
        if (next != null) {
            ComponentName component = next.intent.getComponent();
            if (component != null && component.getPackageName().equals(context().getPackageName())
                    && context().getPackageManager().resolveActivity(next.intent, 0) != null) {
                start(next.intent, next.requestCode);
            } else {
                outside.addLast(next.intent);
                System.out.println("[host] started outside the app: " + next.intent);
            }
            return true;
        }
        // Finished activities leave; the top one hands its result to the one below.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) continue;
            stack.remove(i);
            if (!activity.isDestroyed()) entry.controller.pause().stop().destroy();
            Activity below = i > 0 && i == stack.size() ? current() : null;
            if (below != null && entry.requestCode >= 0) {
                ShadowActivity finished = shadowOf(activity);
                shadowOf(below).callOnActivityResult(entry.requestCode, finished.getResultCode(), finished.getResultIntent());
            }
            return true;
        }
        return false;
    }

    /** Runs the main looper for about ms milliseconds, following screen changes. */
    public void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Runs the main looper until cond holds or timeoutMs passes; returns cond. */
    public boolean waitFor(BooleanSupplier cond, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            while (follow()) shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > deadline) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The shown view with this id name, or null. */
    public View view(String idName) {
        int id = context().getResources().getIdentifier(idName, "id", context().getPackageName());
        if (id == 0 || current() == null) return null;
        return find(current().getWindow().getDecorView(), id);
    }

    private static View find(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    private View need(String idName) {
        View v = view(idName);
        if (v == null) throw new IllegalArgumentException("no view on screen with id " + idName);
        return v;
    }

    public void type(String idName, String text) {
        View v = need(idName);
        if (!(v instanceof TextView) && v instanceof ViewGroup) v = firstEditText(v);
        ((TextView) v).setText(text);
        settle(100);
    }

    private static View firstEditText(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    public void click(String idName) {
        need(idName).performClick();
        settle(300);
    }

    /** Chooses entry position of a spinner or list. */
    public void select(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) need(idName);
        list.setSelection(position);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        settle(300);
    }

    public void back() {
        current().onBackPressed();
        settle(300);
    }

    /** The texts on screen, one a line, as a person reads them. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        if (current() != null) collect(current().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text == null || text.length() == 0) text = ((TextView) v).getHint();
            if (text != null && text.length() > 0) {
                String id = v.getId() > 0 ? safeName(v) : "";
                out.append(id.isEmpty() ? "" : "[" + id + "] ").append(text).append('\n');
            }
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }

    /** Draws the top activity's window into a PNG file. */
    public void screenshot(File png) throws Exception {
        View decor = current().getWindow().getDecorView();
        int w = 720, h = 1280;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
