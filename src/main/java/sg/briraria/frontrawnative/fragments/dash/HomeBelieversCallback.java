/*
 * Turns the believers' stories in a dashboard detail response into buttons in the home screen's
 * believers layout. Each button opens a BelieverDetailFragment through the home fragment's
 * callback, with the story passed as the serializable "believerContent" argument.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.widget.Button;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.dashboard.BeliverContent;
import sg.briraria.frontrawnative.api.responses.dashboard.DashboardDetailResponse;

/**
 * The believers' stories of the dashboard detail: one button each on home, a tap shows the story.
 */
public final class HomeBelieversCallback implements APICallback<DashboardDetailResponse> {
    public final HomeFragment fragment;

    public HomeBelieversCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallSuccess(DashboardDetailResponse response) {
        // Nothing is added when the call was refused or carries no data or story list; an empty
        // list adds no buttons.
        if (!response.success || response.data == null || response.data.beliverContents == null) return;
        for (BeliverContent content : response.data.beliverContents) {
            Button button = new Button(fragment.layoutBelievers.getContext());
            button.setText(content.mainHeading);
            // The lambda captures this iteration's content, so each button opens its own story.
            button.setOnClickListener(v -> {
                Bundle args = new Bundle();
                args.putSerializable("believerContent", content);
                BelieverDetailFragment detail = new BelieverDetailFragment();
                detail.setArguments(args);
                fragment.callback.showFragment(detail, BelieverDetailFragment.class.getSimpleName());
            });
            // Buttons are appended to whatever the layout already holds.
            fragment.layoutBelievers.addView(button);
        }
    }

    @Override
    public void onCallFailed(Throwable t) {
        // A failure is only logged, and the believers section stays as it was.
        AppLogHelper.printStackTrace(t);
    }
}
