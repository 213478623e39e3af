/*
 * Opens a dialog for editing the user's personal details, prefilled from the fragment's loaded
 * user info response. The spouse name field and civil status spinner are stored on the fragment,
 * and the fragment's sex and date fields are seeded from the current data, so the gender, date
 * picker and save listeners attached at the end share that same state. After showing, the dialog
 * window is widened to the parent's width.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.responses.userinfo.UserInfoResponse;

public final class PersonalInfoEditClickListener implements View.OnClickListener {

    public final PersonalInfoFragment fragment;

        public PersonalInfoEditClickListener(PersonalInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View it) {
            UserInfoResponse userInfo = this.fragment.userInfoResponse;
            Dialog dialog = new Dialog(this.fragment.getContext());
            dialog.setContentView(R.layout.dialog_edit_personal);
            EditText editTextDOB = dialog.findViewById(R.id.edt_dob_dialog);
            RadioGroup sexRadioGroup = dialog.findViewById(R.id.radio_group_gender);
            // These two views are kept as fragment fields rather than locals, so other code
            // holding the fragment can reach them while the dialog is open.
            this.fragment.spouseName = dialog.findViewById(R.id.edt_spouse_name_dialog);
            this.fragment.spinnerCivilStatus = dialog.findViewById(R.id.spinner_civil_status);
            RadioButton radioBtnMale = dialog.findViewById(R.id.radio_button_male);
            RadioButton radioBtnFemale = dialog.findViewById(R.id.radio_button_female);
            RadioButton radioBtnOther = dialog.findViewById(R.id.radio_button_others);
            Button btnSubmit = dialog.findViewById(R.id.btn_save);
            // The fragment's sex and date start from the stored profile values, so they hold the
            // current data until a listener changes them.
            this.fragment.sex = userInfo.data.basicInfo.sex;
            this.fragment.date = userInfo.data.basicInfo.dob;
            ArrayAdapter<CharSequence> adapterCivilStatus = new ArrayAdapter(this.fragment.getContext(), android.R.layout.simple_spinner_item, this.fragment.civilStatusList);
            adapterCivilStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.fragment.spinnerCivilStatus.setAdapter(adapterCivilStatus);
            // The stored civil status id is mapped to its label and then to a list position; if
            // the label is not in the list, indexOf returns -1 and that value is passed to
            // setSelection as is.
            int index = fragment.civilStatusList.indexOf(fragment.getCivilStatusById(userInfo.data.basicInfo.civilStatusID));
            fragment.spinnerCivilStatus.setSelection(index);
            // The date of birth is picked through a dialog, not typed
            editTextDOB.setFocusable(false);
            editTextDOB.setClickable(true);
            editTextDOB.setText(this.fragment.getDateWithoutTime(userInfo.data.basicInfo.dob));
            this.fragment.spouseName.setText(userInfo.data.basicInfo.spouseName);
            // Only "M", "F" and "O", with case ignored, check a radio button; any other value
            // leaves all three buttons as the layout sets them.
            if (userInfo.data.basicInfo.sex.equalsIgnoreCase("M")) {
                radioBtnMale.setChecked(true);
                radioBtnFemale.setChecked(false);
                radioBtnOther.setChecked(false);
            } else {
                if (userInfo.data.basicInfo.sex.equalsIgnoreCase("F")) {
                    radioBtnMale.setChecked(false);
                    radioBtnFemale.setChecked(true);
                    radioBtnOther.setChecked(false);
                } else {
                    if (userInfo.data.basicInfo.sex.equalsIgnoreCase("O")) {
                        radioBtnMale.setChecked(false);
                        radioBtnFemale.setChecked(false);
                        radioBtnOther.setChecked(true);
                    }
                }
            }

            // All three listeners share the fragment; the date and save listeners also get the DOB
            // field, and the save listener also gets the dialog.
            sexRadioGroup.setOnCheckedChangeListener(new SexCheckedChangeListener(this.fragment));
            editTextDOB.setOnClickListener(new PersonalInfoFragmentDatePickerClickListener(this.fragment, editTextDOB));
            btnSubmit.setOnClickListener(new SaveDetailsClickListener(this.fragment, editTextDOB, dialog));
            dialog.show();
            // Sizing runs after show(): the width matches the parent and the height wraps the
            // content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }


}
