package sg.briraria.frontrawnative.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of the app's activities: the app font (ViewPump) and run-time permissions.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final int REQUEST_PERMISSIONS = 900;

    private PermissionHandler permissionHandler;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Asks for the permissions not granted yet; handler runs once all are granted. The storage
     * permissions do not exist for apps from Android 13 on (pickers need none) and are skipped there.
     */
    public void requestPermissions(PermissionHandler handler, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 33 && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)))
                continue;
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty()) {
            handler.onPermissionsGranted();
            return;
        }
        permissionHandler = handler;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionHandler == null) return;
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        for (int result : grantResults)
            if (result != PackageManager.PERMISSION_GRANTED) return;
        if (grantResults.length > 0)
            handler.onPermissionsGranted();
    }

    /**
     * Told when every asked permission is granted.
     */
    public interface PermissionHandler {
        void onPermissionsGranted();
    }
}
