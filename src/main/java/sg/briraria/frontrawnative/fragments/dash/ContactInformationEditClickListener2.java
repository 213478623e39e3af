package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Same action as ContactInformationEditClickListener; userInfoResponse is read again on each
 * click.
 */
final class ContactInformationEditClickListener2
  implements View.OnClickListener {
  private final ContactInformationFragment target;

  ContactInformationEditClickListener2(ContactInformationFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.editInfoDialog(target.userInfoResponse);
  }
}
