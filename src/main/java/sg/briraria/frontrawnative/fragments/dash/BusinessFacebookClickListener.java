/*
 * Facebook button on the business screen; a click starts an ACTION_VIEW intent for the Facebook
 * site, so the system chooses an app to open it.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class BusinessFacebookClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessFacebookClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.facebook.com")));
    }
}
