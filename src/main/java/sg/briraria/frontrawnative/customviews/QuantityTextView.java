/*
 * Number picker with minus and plus buttons around an editable quantity field, limited to the
 * range 0 to 200 for both button steps and typed values. Button taps and typed edits both notify
 * the ValueChangeListener with the new quantity. setQuantity writes the text with the text watcher
 * detached, so code-driven changes do not re-enter afterTextChanged and notify only when not
 * silent.
 */
package sg.briraria.frontrawnative.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.frontrowofficial.R;

public class QuantityTextView extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener {

    public View rootView;
    public View btn_minus;
    public View btn_plus;
    public EditText txt_quantity;
    public ValueChangeListener valueChangeListener;

    public QuantityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public final void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_quantity_text, this, true);
        btn_minus = rootView.findViewById(R.id.btn_minus);
        btn_plus = rootView.findViewById(R.id.btn_plus);
        txt_quantity = rootView.findViewById(R.id.txt_quantity);

        txt_quantity.addTextChangedListener(this);
        txt_quantity.setOnFocusChangeListener(this);
        btn_plus.setOnClickListener((View view) ->
        {
            addQuantity(1);
        });
        btn_minus.setOnClickListener((View view) ->
        {
            addQuantity(-1);
        });
    }

    /**
     * Non-numeric text counts as 0, so plus on an empty field gives 1. A step leaving the range is
     * ignored, for example 200 + 1 = 201 does nothing. The text is set silently, and the listener
     * is then called once here.
     */
    public void addQuantity(int toAdd) {
        int quantity = getQuantity() + toAdd;
        if (quantity >= 0 && quantity <= 200) {
            setQuantity(quantity, true);
            if (valueChangeListener != null) {
                valueChangeListener.onQuantityChanged(quantity);
            }
        }
    }

    public ValueChangeListener getValueChangeListener() {
        return valueChangeListener;
    }

    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Returns 0 when the text is empty or not a valid int.
     */
    public int getQuantity() {
        try {
            return Integer.parseInt(txt_quantity.getText().toString());
        } catch (Exception ex) {
            return 0;
        }
    }

    public void setQuantity(int quantity) {
        setQuantity(quantity, false);
    }

    public void setQuantity(int quantity, boolean silent) {
        // Removing the watcher before setText stops afterTextChanged from firing for this write;
        // re-adding it afterwards keeps typed edits tracked.
        txt_quantity.removeTextChangedListener(this);
        txt_quantity.setText(String.valueOf(quantity));
        // Moves the cursor to the end of the new text.
        txt_quantity.setSelection(txt_quantity.getText().length());
        txt_quantity.addTextChangedListener(this);
        if (!silent && valueChangeListener != null) {
            valueChangeListener.onQuantityChanged(quantity);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text is left as is and reports nothing. A typed value in range is reported; an
        // out-of-range one such as 250 is replaced with 1 through setQuantity, which notifies the
        // listener with 1.
        if (txt_quantity.getText().length() > 0) {
            int quantity = Integer.parseInt(txt_quantity.getText().toString());
            if (quantity >= 0 && quantity <= 200) {
                txt_quantity.setSelection(txt_quantity.getText().length());
                if (valueChangeListener != null) {
                    valueChangeListener.onQuantityChanged(quantity);
                }
            }
            else {
                setQuantity(1);
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && txt_quantity.getText().length() > 0) {

        }
    }

    public interface ValueChangeListener {
        void onQuantityChanged(int value);
    }
}
