/*
 * Reverses what KeyValueClickListener does: the editor's text becomes the displayed value, and the
 * soft keyboard is dismissed.
 */
package sg.briraria.frontrawnative.customviews;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Commits an inline edit when the keyboard's Done action fires.
 */
public final class KeyValueEditorActionListener implements TextView.OnEditorActionListener {
    public final KeyValueTextView target;

    public KeyValueEditorActionListener(KeyValueTextView keyValueTextView) {
        this.target = keyValueTextView;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false leaves any other action, such as Next or Go, to default handling,
            // and the view stays in edit mode.
            return false;
        }
        target.txtValue.setText(target.edtValue.getText());
        // The editor is swapped back for the text view.
        target.edtValue.setVisibility(View.GONE);
        target.txtValue.setVisibility(View.VISIBLE);
        ((InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(target.getWindowToken(), 0);
        // Returning true marks the Done action as consumed.
        return true;
    }
}
