// The host's part for the start command and the tests: stands in for a phone's screen and touch
// under Robolectric (launch, follow started activities, hand results back, type, click, read the
// screen, screenshot). It is not a test.
package run;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.fenrenia.payment.FenreniaPaymentActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import sg.briraria.frontrawnative.fragments.dash.CheckoutFragment;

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
                System.out.println("[host] started outside the app: " + next.intent
                        + (next.intent.getExtras() == null ? "" : " " + next.intent.getExtras()));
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
        long deadline = System.currentTimeMillis() + timeoutMs, last = System.currentTimeMillis();
        while (true) {
            // the app's clock moves with the real one (by the time each round took), so timers and delayed posts run
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(20, now - last)));
            last = now;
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
        boolean number = idName.matches("\\d+"); // getIdentifier takes a number for an id: here it is a text
        int id = number ? 0 : context().getResources().getIdentifier(idName, "id", context().getPackageName());
        if (id == 0 && !number) id = context().getResources().getIdentifier(idName, "id", "android");
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), id, idName);
            if (found != null) return found;
        }
        return null;
    }

    /** The view with this id; or, with no such id, the view with this text or description. */
    private static View find(View v, int id, String name) {
        if (!v.isShown() || offPage(v)) return null;
        if (id != 0 ? v.getId() == id : name.contentEquals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && name.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), id, name);
                if (found != null) return found;
            }
        return null;
    }

    private View need(String idName) {
        View v = view(idName);
        if (v == null) throw new IllegalArgumentException("no view on screen with id " + idName);
        // a dialog takes the touches meant for the screen under it
        if (v.getRootView() != topWindow()) throw new IllegalStateException(idName + " is under a dialog");
        return v;
    }

    /** The window that takes touches and keys: the topmost but popups that take no focus, such as a field's error. */
    private View topWindow() {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i > 0; i--)
            if (takesFocus(windows.get(i))) return windows.get(i);
        return windows.get(0);
    }

    private static boolean takesFocus(View window) {
        return (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0;
    }

    public void type(String idName, String text) {
        View v = need(idName);
        if (!(v instanceof TextView) && v instanceof ViewGroup) v = firstEditText(v);
        ((TextView) v).setError(null); // keys typed into a field clear its error, as on a phone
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
        while ((v.getId() < 0x01000000 || !idName.equals(safeName(v))) && !v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) { // a row of a list (a dialog's too): the list takes the tap
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle(300);
                return;
            }
            v = (View) v.getParent(); // a tap on a text reaches the view that takes it
        }
        if (!v.isEnabled()) throw new IllegalStateException(idName + " is disabled");
        // a touch reaches only a clickable view (performClick alone would run the listener anyway)
        if (!v.isClickable()) throw new IllegalStateException(idName + " is not clickable");
        v.performClick();
        settle(300);
    }

    /** Chooses entry position of a spinner, or taps row position of a list (or child of a radio group). */
    public void select(String idName, int position) {
        View v = need(idName);
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            // scrolled to as by a finger (the list hears how far it moved: paged lists load on), then tapped
            boolean vertical = list.getLayoutManager().canScrollVertically();
            for (long end = System.currentTimeMillis() + 5000; list.findViewHolderForAdapterPosition(position) == null
                    && System.currentTimeMillis() < end; settle(100)) {
                int step = Math.max(1, (vertical ? list.getHeight() : list.getWidth()) / 2);
                if (list.getChildCount() > 0 && position < list.getChildAdapterPosition(list.getChildAt(0))) step = -step;
                list.scrollBy(vertical ? 0 : step, vertical ? step : 0);
            }
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row == null) throw new IllegalArgumentException(idName + " has no row " + position);
            row.itemView.performClick();
        } else if (v instanceof AbsSpinner) {
            ((AbsSpinner) v).setSelection(position);
        } else if (!(v instanceof AdapterView)) {
            ((ViewGroup) v).getChildAt(position).performClick(); // a radio group's button
        } else {
            AdapterView<?> list = (AdapterView<?>) v;
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                    list.getItemIdAtPosition(position));
        }
        settle(300);
    }

    /**
     * The camera's reading, handed back by the QR scanner on top as zxing's capture screen does: the
     * text of the QR code in a picture (a screenshot of a QR screen), or the text as given.
     */
    public void scan(String pictureOrText) throws Exception {
        if (!(current() instanceof com.journeyapps.barcodescanner.CaptureActivity)) throw new IllegalStateException("no QR scanner on screen");
        String text = pictureOrText;
        if (new File(pictureOrText).isFile()) {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new File(pictureOrText));
            int w = image.getWidth(), h = image.getHeight();
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w))))).getText();
        }
        current().setResult(Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        current().finish();
        settle(300);
    }

    /** The phone's answer to the permission request the app made last: granted or refused, handed to the activity that asked. */
    public void answerPermissions(boolean allow) {
        Intent asked = takeOutside("android.content.pm.action.REQUEST_PERMISSIONS");
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (allow) shadowOf((Application) context()).grantPermissions(names);
        else shadowOf((Application) context()).denyPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        settle(300);
    }

    /**
     * A picture handed back to the camera or gallery screen the app started last, as the phone
     * does: to the camera as its small bitmap in "data", to the gallery as the picture's URI.
     */
    public void photo(String picture) throws IOException {
        Intent asked = takeOutside(MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_CHOOSER, Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK);
        File file = new File(picture).getAbsoluteFile();
        byte[] bytes = Files.readAllBytes(file.toPath());
        Intent result;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            result = new Intent().putExtra("data", BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else { // the gallery hands the picture's URI, which the phone's media store serves
            result = new Intent().setData(Uri.fromFile(file));
            shadowOf(context().getContentResolver()).registerInputStreamSupplier(result.getData(), () -> new ByteArrayInputStream(bytes));
        }
        shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, result);
        settle(300);
    }

    /** Starts the payment module without an order, as its caller may, with the app's checkout settings (its wallet). */
    public void wallet() {
        current().startActivity(new Intent(current(), FenreniaPaymentActivity.class)
                .putExtra("param_pg_basic_config", CheckoutFragment.basicPaymentConfig()));
        settle(300);
    }

    /** Takes the last intent started outside the app with one of these actions (the screen that answers it). */
    private Intent takeOutside(String... actions) {
        for (Iterator<Intent> i = outside.descendingIterator(); i.hasNext(); ) {
            Intent intent = i.next();
            if (Arrays.asList(actions).contains(intent.getAction())) {
                i.remove();
                return intent;
            }
        }
        throw new IllegalStateException("the app asks for no such thing");
    }

    /** Scrolls a list or scroll view down to its end, as a finger's fling does; any other view into view on its screen. */
    public void scroll(String idName) {
        View v = need(idName);
        if (v.canScrollVertically(1)) v.scrollBy(0, 20000);
        else v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle(300);
    }

    /** Swipes row position of a list away, as its ItemTouchHelper would on a finger's swipe. */
    public void swipe(String idName, int position) {
        RecyclerView list = (RecyclerView) need(idName);
        list.scrollToPosition(position);
        settle(100);
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) try {
                java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        settle(300);
    }

    /** The back key: a dialog over the activity gets it first, as on a phone. */
    public void back() {
        View top = topWindow();
        if (top == current().getWindow().getDecorView()) current().onBackPressed();
        else for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
            top.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        settle(300);
    }

    /** Closes the app's activities, top first, as the phone does when the app is swept away: their screens cancel their calls. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--)
            if (!stack.get(i).controller.get().isDestroyed()) stack.get(i).controller.pause().stop().destroy();
        stack.clear();
    }

    /** The texts on screen, one a line, as a person reads them. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        for (View window : windows()) collect(window, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown() || offPage(v)) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text == null || text.length() == 0) text = ((TextView) v).getHint();
            if (v instanceof CompoundButton) text = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + (text == null ? "" : text);
            if (text != null && text.length() > 0) {
                String id = v.getId() >= 0x01000000 ? safeName(v) : ""; // a resource id, not a generated one
                out.append(id.isEmpty() ? "" : "[" + id + "] ").append(text).append('\n');
            }
        } else if (v instanceof android.webkit.WebView) {
            out.append(v.getId() >= 0x01000000 ? "[" + safeName(v) + "] " : "").append("(web page) ").append(((android.webkit.WebView) v).getUrl()).append('\n');
        } else if (icon(v)) {
            out.append('[').append(v.getContentDescription()).append("] (icon)\n"); // a toolbar icon: click it by this name
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** A tappable view without id or text of its own (a toolbar icon), known by its description. */
    private static boolean icon(View v) {
        if (v.getId() != View.NO_ID || !v.isClickable() || v.getContentDescription() == null) return false;
        if (v instanceof ViewGroup) // a tab is described by its title, which it shows
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (find(((ViewGroup) v).getChildAt(i), 0, v.getContentDescription().toString()) != null) return false;
        return true;
    }

    /** A pager's page beside the one shown (kept ready for a swipe, not on screen). */
    private static boolean offPage(View v) {
        if (!(v.getParent() instanceof ViewPager) || ((ViewPager.LayoutParams) v.getLayoutParams()).isDecor) return false;
        try { // the pager's record of the page: none for a view left over from an earlier adapter
            java.lang.reflect.Method infoForChild = ViewPager.class.getDeclaredMethod("infoForChild", View.class);
            infoForChild.setAccessible(true);
            Object info = infoForChild.invoke(v.getParent(), v);
            if (info == null) return true;
            java.lang.reflect.Field position = info.getClass().getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(info) != ((ViewPager) v.getParent()).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
            // a button just clicked shows its new state, not the first frame of its animated drawable
            window.jumpDrawablesToCurrentState();
            // a popup that takes no focus (a field's error) has its own size and place, undimmed
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            boolean popup = !first && !takesFocus(window);
            // a dialog whose window is as wide as the screen (match_parent) is drawn at the screen's width, as on a phone
            boolean wide = first || !popup && lp.width == WindowManager.LayoutParams.MATCH_PARENT;
            window.measure(View.MeasureSpec.makeMeasureSpec(wide ? w : popup ? lp.width : w * 9 / 10,
                            wide || popup ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(popup ? lp.height : h,
                            first || popup ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            int x = popup ? lp.x : (w - window.getMeasuredWidth()) / 2, y = popup ? lp.y : (h - window.getMeasuredHeight()) / 2;
            if (!first && !popup) canvas.drawColor(0x99000000);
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
