package sg.briraria.frontrawnative.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.activities.BaseDashActivity;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;
import sg.briraria.frontrawnative.fragments.dash.DashCallback;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Base of every screen: inflates getLayout(), hands the view to bindViews, keeps the arguments in
 * mArguments and cancels the screen's API calls when it is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    /** The arguments, read from getArguments() in onCreate. */
    public Bundle mArguments;
    /** Set by the subclasses' onViewCreated. */
    public boolean viewCreated;
    /** Requests of this screen, cancelled in onDestroy. */
    public List<APIRequest> apiRequests = new ArrayList<>();

    public abstract int getLayout();

    public abstract void bindViews(View view);

    /** Title shown by the host; empty by default. */
    public String getTitle() {
        return "";
    }

    /** Called by the host when the screen is shown (after it is added or comes back). */
    public void refreshFragment() {
    }

    /** Views the host shows in its toolbar for this screen; none by default. */
    public List<View> getMenuItems() {
        return new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArguments = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        APIHelper.disposeAPICalls(apiRequests);
    }

    /** Starts a request of this screen: the call is kept in apiRequests. */
    public APIHelper.Caller callApi(APICallback cb) {
        return new APIHelper.Caller(apiRequests, cb);
    }

    public void showToast(String message) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int message) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the server's message of a failed call, or a general error when it has none. */
    public void handleGenericMessage(GeneralSuccessResponse response) {
        if (response != null && StringUtils.isValidText(response.message))
            showToast(response.message);
        else
            showToast(R.string.something_went_wrong);
    }

    public void showAlert(String message) {
        showAlertDialog(null, message);
    }

    public void showAlertDialog(String title, String message) {
        if (getContext() == null) return;
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Asks for one line of text; listener gets it when OK is tapped. */
    public void showEditTextDialog(String title, String ok, String cancel, String description, EditTextDialogListener listener) {
        if (getContext() == null) return;
        EditText editText = new EditText(getContext());
        editText.setId(R.id.edt_dialog_text);
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(description)
                .setView(editText)
                .setPositiveButton(ok, (dialog, which) -> listener.onTextEntered(editText.getText().toString().trim()))
                .setNegativeButton(cancel, null)
                .show();
    }

    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Records a tap (log only: the app has no analytics service). */
    public void trackButtonClicks(View view, String name) {
        Log.d(getClass().getSimpleName(), "click: " + name);
    }

    /** Shows a fragment in the dashboard host. */
    public void transactTo(Fragment fragment, boolean addToBackStack) {
        if (getActivity() instanceof BaseDashActivity)
            ((BaseDashActivity) getActivity()).loadFragment(fragment, addToBackStack, false);
    }

    /** Back to the host's first screen. */
    public void gotoHome() {
        if (getActivity() instanceof BaseDashActivity)
            ((BaseDashActivity) getActivity()).gotoHome();
    }

    public void onBackPressed() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /** Shows this screen's title and menu items again in the dashboard host. */
    public void restoreFragmentTitle() {
        if (getActivity() instanceof DashCallback) {
            ((DashCallback) getActivity()).setActionTitle(getTitle());
            ((DashCallback) getActivity()).refreshMenuItems();
        }
    }

    public View getImageMenuItem(int drawable, View.OnClickListener listener) {
        return getImageMenuItem(drawable, 0, listener);
    }

    /** An icon for the toolbar; a badge above 0 shows the count. */
    public View getImageMenuItem(int drawable, int badge, View.OnClickListener listener) {
        View item = LayoutInflater.from(requireContext()).inflate(R.layout.item_menu_image, null, false);
        ImageView image = item.findViewById(R.id.img_menu_item);
        image.setImageResource(drawable);
        item.setContentDescription(getResources().getResourceEntryName(drawable));
        TextView txtBadge = item.findViewById(R.id.txt_menu_badge);
        txtBadge.setVisibility(badge > 0 ? View.VISIBLE : View.GONE);
        txtBadge.setText(String.valueOf(badge));
        item.setOnClickListener(listener);
        return item;
    }

    public View getTextMenuItem(String text, View.OnClickListener listener) {
        TextView item = (TextView) LayoutInflater.from(requireContext()).inflate(R.layout.item_menu_text, null, false);
        item.setText(text);
        item.setOnClickListener(listener);
        return item;
    }

    /** Receives the text of showEditTextDialog. */
    public interface EditTextDialogListener {
        void onTextEntered(String text);
    }
}
