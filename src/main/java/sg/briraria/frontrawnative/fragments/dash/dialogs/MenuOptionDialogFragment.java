/*
 * Shows the builder's options in a list, adds a cancel row when asked, and passes whichever row is
 * tapped to the builder's listener before closing. build() hands the Builder to the fragment, and
 * onViewCreated reads it, so a fragment must come from build() before it is shown. The fragment
 * itself is the adapter's MenuOptionListener, which routes each tap back through
 * onMenuOptionSelected.
 */
package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.adapters.MenuOptionAdapter;
import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.fragments.BaseDialogFragment;
import sg.briraria.frontrawnative.listeners.MenuOptionListener;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * A list of menu options under an optional title. Tapping an option, including the cancel row (id
 * -1), passes it to the builder's listener and closes the dialog.
 */
public class MenuOptionDialogFragment extends BaseDialogFragment implements MenuOptionListener {

    public Builder builder;

    public TextView txtTitle;
    public RecyclerView list_options;
    public MenuOptionAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_menu_option_dialog;
    }

    @Override
    public void bindViews(View rootView) {
        txtTitle = rootView.findViewById(R.id.txt_title);
        list_options = rootView.findViewById(R.id.list_options);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // A null or all-blank title hides the title view, so the list starts at the top of the
        // dialog.
        if (StringUtils.isValidText(builder.title)) {
            txtTitle.setText(builder.title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }
        // This fragment is the adapter's listener, so each row tap comes back to
        // onMenuOptionSelected below.
        adapter = new MenuOptionAdapter(builder.menuOptions, this);
        if (builder.hasCancelButton) {
            // The cancel row uses id -1 and the platform's own cancel text, and is added last, so
            // it appears below the builder's options.
            adapter.menuOptions.add(new MenuOption(-1, getString(android.R.string.cancel), false));
        }
        list_options.setAdapter(adapter);
    }

    @Override
    public void onMenuOptionSelected(MenuOption menuOption) {
        // Without a listener, a tap still closes the dialog and the choice is dropped.
        if (builder.listener != null) {
            builder.listener.onMenuOptionSelected(menuOption);
        }
        dismissInternal(false, false);
    }

    @Override
    public FragmentActivity getDialogActivity() {
        return builder.activity;
    }

    /**
     * Builder
     */
    public static class Builder {
        public FragmentActivity activity;
        public String title;
        public List<MenuOption> menuOptions;
        /**
         * True by default, so callers must set it to false to get a list without the cancel row.
         */
        public boolean hasCancelButton = true;
        public MenuOptionListener listener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public MenuOptionDialogFragment build() {
            MenuOptionDialogFragment fragment = new MenuOptionDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }
}
