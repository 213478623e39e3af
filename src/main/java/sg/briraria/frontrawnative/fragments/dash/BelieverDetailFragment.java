/*
 * Shows one believer entry passed in the fragment arguments: its image, heading, and short and
 * long texts, plus a button that returns to the home screen.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import sg.briraria.frontrawnative.api.responses.dashboard.BeliverContent;

public class BelieverDetailFragment extends BaseDashFragment {

    public ImageView imgBeliever;
    public TextView txtShortDescription, txtLongDescription;
    public Button btnBackToHome;
    public BeliverContent beliverContent;
    public TextView txtBelieverName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // onViewCreated reads this object's fields without a null check, so the arguments must
            // carry a BeliverContent under "believerContent".
            beliverContent = (BeliverContent) bundle.getSerializable("believerContent");
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.believer_detail);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_belivers_detail;
    }

    @Override
    public void bindViews(View v) {
        imgBeliever = v.findViewById(R.id.img_believer);
        txtShortDescription = v.findViewById(R.id.tv_short_description);
        txtLongDescription = v.findViewById(R.id.tv_long_description);
        btnBackToHome = v.findViewById(R.id.btn_back_to_home_screen);
        txtBelieverName = v.findViewById(R.id.tv_Believer_name);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;

        // The image URL and target view go to FcmExecutors.loadImage, while the three texts are
        // set directly from the content fields.
        FcmExecutors.loadImage(beliverContent.imageURL, imgBeliever);
        txtShortDescription.setText(beliverContent.contentSubText);
        txtLongDescription.setText(beliverContent.contentText);
        // mainHeading fills the view bound as the believer's name.
        txtBelieverName.setText(beliverContent.mainHeading);

        // The tap is tracked as "back_to_home_screen" before gotoHome runs.
        btnBackToHome.setOnClickListener(v -> {
            trackButtonClicks(v, "back_to_home_screen");
            gotoHome();
        });
    }
}
