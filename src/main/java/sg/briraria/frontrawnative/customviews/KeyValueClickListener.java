/*
 * Click handler that puts a KeyValueTextView into edit mode by hiding its text view, showing its
 * editor, and copying the current text into the editor.
 */
package sg.briraria.frontrawnative.customviews;

import android.view.View;

public final class KeyValueClickListener implements View.OnClickListener {
    public final KeyValueTextView target;

    public KeyValueClickListener(KeyValueTextView keyValueTextView) {
        this.target = keyValueTextView;
    }

    public final void onClick(View view) {
        target.txtValue.setVisibility(View.GONE);
        target.edtValue.setVisibility(View.VISIBLE);
        target.edtValue.setText(target.txtValue.getText());
    }
}
