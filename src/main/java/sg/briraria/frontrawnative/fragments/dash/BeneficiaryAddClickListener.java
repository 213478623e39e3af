/*
 * Opens a dialog for editing the beneficiary, prefilled from the fragment's userInfoResponse. It
 * fills the name and age fields, builds a relationship spinner from the fragment's relationship
 * list and selects the current relation. The dialog's add button is then wired to
 * BeneficiaryDialogAddClickListener, which receives the fields, the spinner and the dialog.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.frontrowofficial.R;

public final class BeneficiaryAddClickListener implements View.OnClickListener {

    public final BeneficiaryFragment fragment;

    public BeneficiaryAddClickListener(BeneficiaryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = new Dialog(fragment.getContext());
        dialog.setContentView(R.layout.dialog_add_beneficiary);
        final EditText edtName = dialog.findViewById(R.id.edt_name_beneficiary_dialog);
        final EditText edtAge = dialog.findViewById(R.id.edt_age_beneficiary_dialog);
        final Spinner spinnerRS = dialog.findViewById(R.id.spinner_relationship);
        Button btnAddBenf = dialog.findViewById(R.id.btn_add_beneficiary_dialog);
        edtName.setText(fragment.userInfoResponse.data.beneficiaryInfo.name);
        // The age goes through String.valueOf because TextView.setText(int) would treat the number
        // as a string resource id.
        edtAge.setText(String.valueOf(fragment.userInfoResponse.data.beneficiaryInfo.age));

        ArrayAdapter arrayAdapterRelationship =
                new ArrayAdapter<>(
                        fragment.getContext(),
                        android.R.layout.simple_spinner_item, fragment.relationshipList);
        arrayAdapterRelationship
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRS.setAdapter(arrayAdapterRelationship);
        // The current relation is mapped to an item by getRelationById and then located in the
        // same relationshipList the adapter shows, so both must use the same list.
        spinnerRS.setSelection(fragment.relationshipList.indexOf(fragment.getRelationById(fragment.userInfoResponse.data.beneficiaryInfo.relationshipId)));

        // The views and the dialog are passed along so their values can be read when the add
        // button is pressed.
        btnAddBenf.setOnClickListener(new BeneficiaryDialogAddClickListener(fragment, edtName, edtAge, spinnerRS, dialog));
        dialog.show();
        // The layout is applied after show(), so the dialog spans the full width and its height
        // follows its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
