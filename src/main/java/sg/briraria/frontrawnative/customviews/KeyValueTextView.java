/*
 * Label-and-value row with an optional edit mode. The value shows in a TextView; when editable,
 * tapping it swaps in an EditText, and an editor action on the EditText copies its text back into
 * the TextView and swaps back. Starting label, value, expand arrow and editability come from XML
 * attributes. It inflates the same item_key_value_textview layout as KeyValueSwitchView.
 */
package sg.briraria.frontrawnative.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frontrowofficial.R;

public class KeyValueTextView extends RelativeLayout {

    public View rootView;
    public TextView txtKey, txtValue;
    public EditText edtValue;

    public boolean isExpandable = false;
    public boolean isEditable = false;

    public KeyValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_key_value_textview, this, true);
        txtKey = rootView.findViewById(R.id.txt_key);
        txtValue = rootView.findViewById(R.id.txt_value);
        edtValue = rootView.findViewById(R.id.edt_value);

        // Fires on any editor action, including the keyboard's done key, since actionId is not
        // checked; returning true consumes the action.
        edtValue.setOnEditorActionListener((TextView textView, int actionId, KeyEvent event) ->
        {
            setValueText(textView.getText().toString());
            txtValue.setVisibility(VISIBLE);
            edtValue.setVisibility(GONE);
            return true;
        });

        // Always starts in display mode, whatever the attributes say.
        txtValue.setVisibility(VISIBLE);
        edtValue.setVisibility(GONE);

        String keyText = "";
        String valueText = "";
        boolean expandable = false;
        boolean editable = false;

        // A missing kvKeyText or kvValueText gives null, which shows as empty text; both boolean
        // attributes default to false.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    sg.briraria.frontrawnative.R.styleable.KeyValueTextView, 0, 0);
            try {
                keyText = a.getString(sg.briraria.frontrawnative.R.styleable.KeyValueTextView_kvKeyText);
                valueText = a.getString(sg.briraria.frontrawnative.R.styleable.KeyValueTextView_kvValueText);
                expandable = a.getBoolean(sg.briraria.frontrawnative.R.styleable.KeyValueTextView_kvExpandable, false);
                editable = a.getBoolean(sg.briraria.frontrawnative.R.styleable.KeyValueTextView_kvEditable, false);
            } finally {
                a.recycle();
            }
        }

        setKeyText(keyText);
        setValueText(valueText);
        setExpandable(expandable);
        setEditable(editable);
    }

    public String getKeyText() {
        return txtKey.getText().toString();
    }

    public String getValueText() {
        return txtValue.getText().toString();
    }

    /**
     * Two-element array, key first and then value, read from the displayed TextViews, so text
     * still being typed in the EditText is not included.
     */
    public String[] getTexts() {
        return new String[]{getKeyText(), getValueText()};
    }

    /**
     * Only a true value installs the click listener that swaps the value TextView for the
     * EditText.
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
        if (isEditable) {
            txtValue.setOnClickListener((View view) ->
            {
                txtValue.setVisibility(GONE);
                edtValue.setVisibility(VISIBLE);
            });
        }
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
        // Puts the arrow drawable on the right of the value text; 0 removes it.
        txtValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpandable ? R.drawable.ic_right_black_24dp : 0, 0);
    }

    public void setKeyText(String keyText) {
        txtKey.setText(keyText);
    }

    public void setValueText(String valueText) {
        txtValue.setText(valueText);
    }
}
