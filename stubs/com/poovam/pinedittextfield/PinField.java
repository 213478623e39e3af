// Stand-in for the pin-edittext-field library's PinField (not served here): a plain EditText
// holding up to 6 characters that tells its listener when all 6 are entered.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class PinField extends EditText {

    public interface OnTextCompleteListener {
        /** Return true to close the keyboard. */
        boolean onTextComplete(String enteredText);
    }

    /**
     * Fixed at six: the noOfFields attribute that the library's PinField reads from XML is ignored
     * here.
     */
    public static final int FIELDS = 6;

    private OnTextCompleteListener listener;

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIELDS)});
        setMinEms(FIELDS);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && text.length() == FIELDS && listener.onTextComplete(text.toString())) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
