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
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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
            // the app's clock moves with the real one, so timers and delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

    /** The windows of the top activity: its own, then its dialogs' over it. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity top = current();
        if (top == null) return windows;
        windows.add(top.getWindow().getDecorView());
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(global)))
                if (root != top.getWindow().getDecorView() && root.isShown() && activityOf(root.getContext()) == top)
                    windows.add(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return windows;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity))
            c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The shown view with this id name (the app's, or Android's such as button1), topmost window first; or null. */
    public View view(String idName) {
        int id = context().getResources().getIdentifier(idName, "id", context().getPackageName());
        if (id == 0) id = context().getResources().getIdentifier(idName, "id", "android");
        if (id == 0) return null;
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), id);
            if (found != null) return found;
        }
        return null;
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
        View v = need(idName);
        if (!v.isEnabled()) throw new IllegalStateException(idName + " is disabled");
        v.performClick();
        settle(300);
    }

    /** Chooses entry position of a spinner, or taps row position of a list. */
    public void select(String idName, int position) {
        View v = need(idName);
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            list.scrollToPosition(position);
            settle(100);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else if (v instanceof AbsSpinner) {
            ((AbsSpinner) v).setSelection(position);
        } else {
            AdapterView<?> list = (AdapterView<?>) v;
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                    list.getItemIdAtPosition(position));
        }
        settle(300);
    }

    public void back() {
        current().onBackPressed();
        settle(300);
    }

    /** The texts on screen, one a line, as a person reads them. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        for (View window : windows()) collect(window, out);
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

    /** Draws the top activity's window, and its dialogs centred over it, into a PNG file. */
    public void screenshot(File png) throws Exception {
        int w = 720, h = 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        boolean first = true;
        for (View window : windows()) {
            int mode = first ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
            window.measure(View.MeasureSpec.makeMeasureSpec(first ? w : w * 9 / 10, mode),
                    View.MeasureSpec.makeMeasureSpec(h, mode));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            int x = (w - window.getMeasuredWidth()) / 2, y = (h - window.getMeasuredHeight()) / 2;
            if (!first) canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate(x, y);
            window.draw(canvas);
            canvas.restore();
            first = false;
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
