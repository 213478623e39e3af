package sg.briraria.frontrawnative.customviews;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Commits an inline edit when the keyboard's Done action (6) fires.
 */
public final class KeyValueEditorActionListener implements TextView.OnEditorActionListener {
    public final KeyValueTextView target;

    public KeyValueEditorActionListener(KeyValueTextView keyValueTextView) {
        this.target = keyValueTextView;
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        KeyValueTextView keyValueTextView = this.target;
        // Returning false for any other action leaves it to default handling.
        if (i != 6) {
            return false;
        }
        keyValueTextView.txtValue.setText(keyValueTextView.edtValue.getText());
        // 8 is GONE and 0 is VISIBLE: the editor is swapped back for the text view.
        keyValueTextView.edtValue.setVisibility(8);
        keyValueTextView.txtValue.setVisibility(0);
        ((InputMethodManager) keyValueTextView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(keyValueTextView.getWindowToken(), 0);
        return true;
    }
}
