/*
 * Runs a conversation search by unique number once the search box holds at least three characters,
 * and otherwise shows a toast.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

final class ConversationsSearchClickListener
  implements View.OnClickListener {
  private final ConversationsFragment target;

  ConversationsSearchClickListener(ConversationsFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    // Old results are cleared and the adapter notified before the new search starts, so stale rows
    // never mix in; text such as "ab" (length 2) only shows the toast.
    if (target.edtSearch.getText().length() >= 3) {
      target.searchAdapter.users.clear();
      target.searchAdapter.notifyDataSetChanged();
      target.searchChatByUniqueNumber();
    } else {
      target.showToast(R.string.minimum_three_characters_required);
    }
  }
}
