package sg.briraria.frontrawnative.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.frontrowofficial.R;

/**
 * Holds the dashboard screens in R.id.main_container. After a screen is shown (added, or back
 * after a pop) onFragmentShown runs once for it.
 */
public abstract class BaseDashActivity extends BaseActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable shownRunnable = () -> {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment.getView() != null)
            onFragmentShown(fragment);
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this::fragmentChanged);
    }

    /** Called once a screen is on display. */
    protected abstract void onFragmentShown(Fragment fragment);

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Shows fragment in place of the current screen. addToBackStack lets back return; clearBackStack
     * first goes back to the first screen.
     */
    public void loadFragment(Fragment fragment, boolean addToBackStack, boolean clearBackStack) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) return;
        if (clearBackStack)
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        String tag = fragment.getClass().getSimpleName();
        if (addToBackStack)
            manager.beginTransaction().replace(R.id.main_container, fragment, tag).addToBackStack(tag).commit();
        else
            manager.beginTransaction().replace(R.id.main_container, fragment, tag).commit();
        fragmentChanged();
    }

    /** Back to the first screen. */
    public void gotoHome() {
        if (!getSupportFragmentManager().isStateSaved())
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Runs onFragmentShown once the pending transactions are done. */
    private void fragmentChanged() {
        handler.removeCallbacks(shownRunnable);
        handler.post(shownRunnable);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(shownRunnable);
        super.onDestroy();
    }
}
