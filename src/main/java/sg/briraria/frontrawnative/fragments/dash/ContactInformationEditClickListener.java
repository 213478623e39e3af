/*
 * Opens the contact information edit dialog on a click, handing the fragment's current
 * userInfoResponse to its editInfoDialog method.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class ContactInformationEditClickListener
  implements View.OnClickListener {
  private final ContactInformationFragment target;

  ContactInformationEditClickListener(ContactInformationFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.editInfoDialog(target.userInfoResponse);
  }
}
