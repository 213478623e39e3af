/*
 * Shows a single message on an otherwise empty dashboard screen, using the default text unless the
 * arguments supply one under "msg".
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frontrowofficial.R;

public class EmptyFragment extends BaseDashFragment {

    public String message = "Work in progress";
    public TextView txtMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Any arguments bundle replaces the default text, and Bundle.getString gives null when
            // the "msg" key is absent.
            message = getArguments().getString("msg");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_empty;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtMessage.setText(message);
    }

    @Override
    public void bindViews(View view) {
        txtMessage = view.findViewById(R.id.txt_message);
    }
}
