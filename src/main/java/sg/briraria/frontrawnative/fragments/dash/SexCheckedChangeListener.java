/*
 * Turns the checked radio button's label into the one-letter sex code stored on the fragment.
 * Labels are matched case-insensitively against "Male", "female" and "Others".
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class SexCheckedChangeListener implements  RadioGroup.OnCheckedChangeListener {

    private final PersonalInfoFragment fragment;

    SexCheckedChangeListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        // Any label other than the three handled here leaves fragment.sex unchanged.
        if(rb.isChecked()){
            if (rb.getText().toString().equalsIgnoreCase("Male")) {
                fragment.sex = "M";
            } else if (rb.getText().toString().equalsIgnoreCase("female")) {
                fragment.sex = "F";
            } else if (rb.getText().toString().equalsIgnoreCase("Others")) {
                fragment.sex = "O";
            }
        }
    }
}
