/*
 * Shows a dialog that summarises one genealogy-tree contact above a list of menu options, and
 * passes the chosen option on to a listener. The caller fills a Builder with the activity, the
 * options, the contact and the listener, then assigns it to the builder field before the view is
 * created, because every lifecycle method reads from it. Each detail row whose value fails
 * StringUtils.isValidText is hidden rather than left blank. Unless hasCancelButton is cleared, a
 * cancel entry is appended to the options. Picking any entry notifies the listener and then
 * dismisses the dialog.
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
import sg.briraria.frontrawnative.api.responses.genealogytree.GenealogyTreeData;
import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.fragments.BaseDialogFragment;
import sg.briraria.frontrawnative.listeners.MenuOptionListener;
import sg.briraria.frontrawnative.utils.StringUtils;

public class ConnectionMenuOptionDialogFragment extends BaseDialogFragment implements MenuOptionListener {

    /**
     * Must be assigned before the view is created; onViewCreated, onMenuOptionSelected and
     * getDialogActivity dereference it without a null check.
     */
    public Builder builder;

    public RecyclerView list_options;
    public TextView txtName;
    public TextView txtAccountNumber;
    public TextView txtJoiningDate;
    public TextView txtRelation;
    public TextView txtPackageName;
    public TextView txtReferredBy;

    public View sectionPackage;
    public View sectionJoining;
    public View sectionAccount;
    public View sectionReferred;
    public View sectionRelation;


    /**
     * Built in onViewCreated around the builder's option list; it calls back into this fragment
     * through MenuOptionListener.
     */
    public MenuOptionAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_connection_option_menu_dialog;
    }

    @Override
    public void bindViews(View rootView) {
        list_options = rootView.findViewById(R.id.list_options);
        txtName = rootView.findViewById(R.id.txt_title);
        txtAccountNumber = rootView.findViewById(R.id.txt_account_no);
        txtJoiningDate = rootView.findViewById(R.id.txt_joining_date);
        txtRelation = rootView.findViewById(R.id.txt_relation);
        txtPackageName = rootView.findViewById(R.id.txt_package_name);
        txtReferredBy = rootView.findViewById(R.id.txt_referred_by);
        sectionAccount = rootView.findViewById(R.id.section_account);
        sectionJoining = rootView.findViewById(R.id.section_joining);
        sectionReferred = rootView.findViewById(R.id.section_referred);
        sectionPackage = rootView.findViewById(R.id.section_package);
        sectionRelation = rootView.findViewById(R.id.section_relation);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // The name is set unconditionally, so builder.selectedContact must be non-null even when
        // every optional field is empty.
        txtName.setText(builder.selectedContact.getChildName());
        // The five optional rows below follow the same rule: show the value if isValidText accepts
        // it, otherwise hide the whole section with GONE so no empty gap remains; nothing here
        // makes a section visible again.
        if (StringUtils.isValidText(builder.selectedContact.getReferredBy())) {
            txtReferredBy.setText(builder.selectedContact.getReferredBy());
        } else {
            sectionReferred.setVisibility(View.GONE);
        }
        if (StringUtils.isValidText(builder.selectedContact.getPackageName())) {
            txtPackageName.setText(builder.selectedContact.getPackageName());
        } else {
            sectionPackage.setVisibility(View.GONE);
        }
        if (StringUtils.isValidText(builder.selectedContact.getRelationType())) {
            txtRelation.setText(builder.selectedContact.getRelationType());
        } else {
            sectionRelation.setVisibility(View.GONE);
        }

        if (StringUtils.isValidText(builder.selectedContact.getAccountNo())) {
            txtAccountNumber.setText(builder.selectedContact.getAccountNo());
        } else {
            sectionAccount.setVisibility(View.GONE);
        }

        if (StringUtils.isValidText(builder.selectedContact.getMemberShipDate())) {
            txtJoiningDate.setText(builder.selectedContact.getMemberShipDate());
        } else {
            sectionJoining.setVisibility(View.GONE);
        }


        // The adapter receives this fragment as its listener, so row taps arrive in
        // onMenuOptionSelected.
        adapter = new MenuOptionAdapter(builder.menuOptions, this);
        if (builder.hasCancelButton) {
            // The label comes from the platform's android.R.string.cancel, so it is localised
            // without an app string; -1 is passed as the first constructor argument.
            MenuOption cancelOption = new MenuOption(-1, getString(android.R.string.cancel), false);
            // The size is read before the add, so it is the index of the new last row, e.g. with
            // three options the cancel entry lands at position 3 and that index is what
            // notifyItemInserted receives.
            int position = adapter.menuOptions.size();
            adapter.menuOptions.add(cancelOption);
            adapter.notifyItemInserted(position);
        }
        // The adapter is attached only after the optional cancel entry is added, so the first
        // layout already includes it.
        list_options.setAdapter(adapter);
    }


    @Override
    public void onMenuOptionSelected(MenuOption menuOption) {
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
        public List<MenuOption> menuOptions;
        public GenealogyTreeData selectedContact;
        /**
         * Defaults to true, so a cancel row appears unless the caller turns it off.
         */
        public boolean hasCancelButton = true;
        public MenuOptionListener listener;

        /**
         * Only the activity is required here; the caller assigns the remaining public fields
         * directly.
         */
        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

    }
}
