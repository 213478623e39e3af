/*
 * Feeds accounts to a Spinner through the platform's simple spinner layouts, one for the closed
 * view and one for the drop-down list. It then overwrites each row's default text with the
 * account's name and number.
 */
package sg.briraria.frontrawnative.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;

/**
 * Spinner entries for choosing one of the user's accounts: name and account number.
 */
public class AccountSelectListAdapter extends ArrayAdapter<SupplementaryAccount> {

    public AccountSelectListAdapter(Context context, List<SupplementaryAccount> accounts) {
        super(context, android.R.layout.simple_spinner_item, accounts);
        // getDropDownView inflates this layout for the open list, while getView uses
        // simple_spinner_item.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super builds or reuses the row with its own default text, and setLabel then replaces
        // that text.
        return setLabel(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setLabel(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * The cast holds because both built-in layouts have a TextView as their root. A name "Main"
     * and number "1001" give "Main (1001)".
     */
    private View setLabel(int position, View view) {
        SupplementaryAccount account = getItem(position);
        ((TextView) view).setText(account.getSupplementaryName() + " (" + account.getSupplementaryUniqueNo() + ")");
        return view;
    }
}
