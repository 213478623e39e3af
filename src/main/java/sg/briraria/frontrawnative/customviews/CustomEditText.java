/*
 * Input row inflated from custom_edit_text, made of an EditText and a send icon. Tapping the icon
 * passes the current text to the registered TextActionListener only when the text is non-empty and
 * a listener is set.
 */
package sg.briraria.frontrawnative.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.frontrowofficial.R;

public class CustomEditText extends RelativeLayout implements View.OnClickListener {

    public View rootView;
    public EditText message;
    public ImageView ivSend;
    public TextActionListener actionListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextActionListener getActionListener() {
        return actionListener;
    }

    public final void init() {
        // attachToRoot true places the layout's views inside this RelativeLayout, so findViewById
        // on rootView finds them.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_edit_text, this, true);
        message = rootView.findViewById(R.id.et_custom);
        ivSend = rootView.findViewById(R.id.iv_custom);
        ivSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Empty text or a missing listener makes the tap do nothing; the text is not cleared after
        // it is submitted.
        if (message.getText().length() > 0) {
            if (actionListener != null) {
                actionListener.onTextSubmitted(message.getText().toString());
            }
        }
    }

    public void setActionListener(TextActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface TextActionListener {
        void onTextSubmitted(String message);
    }
}
