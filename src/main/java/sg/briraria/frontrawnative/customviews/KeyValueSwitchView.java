/*
 * Label-and-switch row inflated from item_key_value_textview, with the starting label and checked
 * state taken from the kvKeyText and kvValue XML attributes. Every switch change, by the user or
 * through setValue, is forwarded to the ValueChangeListener if one is set. setValueSilent changes
 * the state without sending that notification.
 */
package sg.briraria.frontrawnative.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.frontrowofficial.R;

public class KeyValueSwitchView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    public View rootView;
    public TextView txtKey;
    public Switch switchValue;

    public ValueChangeListener getValueChangeListener() {
        return valueChangeListener;
    }

    public ValueChangeListener valueChangeListener;

    public KeyValueSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_key_value_textview, this, true);
        txtKey = rootView.findViewById(R.id.txt_key);
        switchValue = rootView.findViewById(R.id.switch_value);

        switchValue.setVisibility(VISIBLE);
        // Registered before setValue runs below, but valueChangeListener is still null during
        // construction, so the initial value notifies nobody.
        switchValue.setOnCheckedChangeListener(this);

        String keyText = "";
        boolean value = false;

        // Without attributes the label is empty and the switch unchecked; a missing kvKeyText
        // makes getString return null, which setText shows as empty text.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    sg.briraria.frontrawnative.R.styleable.KeyValueSwitchView, 0, 0);
            try {
                keyText = a.getString(sg.briraria.frontrawnative.R.styleable.KeyValueSwitchView_kvKeyText);
                value = a.getBoolean(sg.briraria.frontrawnative.R.styleable.KeyValueSwitchView_kvValue, false);
            } finally {
                // A TypedArray must be recycled after reading; the finally block recycles it even
                // if a read throws.
                a.recycle();
            }
        }

        setKeyText(keyText);
        setValue(value);
    }

    public String getKeyText() {
        return txtKey.getText().toString();
    }

    public boolean getValue() {
        return switchValue.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(isChecked);
        }
    }

    public void setKeyText(String keyText) {
        txtKey.setText(keyText);
    }

    public void setValue(boolean value) {
        switchValue.setChecked(value);
    }

    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * Detaches this listener, sets the state, then reattaches it, so onCheckedChanged does not run
     * for this change. Reattaching keeps later user toggles reported.
     */
    public void setValueSilent(boolean value) {
        switchValue.setOnCheckedChangeListener(null);
        setValue(value);
        switchValue.setOnCheckedChangeListener(this);
    }

    public interface ValueChangeListener {
        void onValueChanged(boolean isChecked);
    }
}
