/*
 * Opens a dialog for editing the user's social links: mail, Facebook, LinkedIn and YouTube. Each
 * field is pre-filled from the fragment's socialMediaInfoList. A watcher on the mail field gets
 * the surrounding TextInputLayout, and the save button's listener receives every field plus the
 * dialog so it can read the inputs and close it. Nothing is saved until that button is pressed.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.frontrowofficial.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;

import sg.briraria.frontrawnative.api.responses.userinfo.SocialMediaInfo;

public final class SocialFragmentOnClickListener implements View.OnClickListener {
    public final SocialFragment fragment;

    public SocialFragmentOnClickListener(SocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(fragment.getContext());
        dialog.setContentView(R.layout.dialog_add_social);
        EditText facebookText = dialog.findViewById(R.id.edt_facebook_social_dialog);
        TextInputLayout mailLayout = dialog.findViewById(R.id.til_mail_social_dialog);
        EditText mailText = dialog.findViewById(R.id.edt_mail_social_dialog);
        EditText linkedInText = dialog.findViewById(R.id.edt_linked_social_dialog);
        EditText youtubeText = dialog.findViewById(R.id.edt_youtube_social_dialog3);
        // The watcher is given the TextInputLayout, not just the EditText, so it can act on the
        // layout around the mail input.
        mailText.addTextChangedListener(new SocialMailTextWatcher(fragment, mailLayout));
        Iterator<SocialMediaInfo> it = fragment.socialMediaInfoList.iterator();
        // Pre-fill each field with the link already saved for that network
        while (it.hasNext()) {
            SocialMediaInfo info = it.next();
            // Matching is by exact name, so entries with other names are ignored. If a name
            // appears twice, the later link overwrites the earlier one.
            switch (info.name) {
                case "MailTo":
                    mailText.setText(info.link);
                    break;
                case "Facebook":
                    facebookText.setText(info.link);
                    break;
                case "YouTube":
                    youtubeText.setText(info.link);
                    break;
                case "LinkedIn":
                    linkedInText.setText(info.link);
                    break;
                default:
                    break;
            }
        }
        dialog.findViewById(R.id.btn_add_social_dialog).setOnClickListener(new SocialLinksSaveClickListener(fragment, mailText, mailLayout, facebookText, linkedInText, youtubeText, dialog));
        dialog.show();
        // The window is sized to full width and content height so the dialog does not shrink to
        // its default width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
