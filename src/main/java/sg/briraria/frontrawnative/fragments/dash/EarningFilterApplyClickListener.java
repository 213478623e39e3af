/*
 * Copies the filter screen's inputs into the fragment's shared earningFilters object, saves it,
 * then asks the callback to apply it. The account unique numbers, the two date texts and four
 * checkbox states are written first, and updateFilterLists runs only after that, so the saved and
 * applied object holds every new input.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import java.util.ArrayList;

import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

final class EarningFilterApplyClickListener
  implements View.OnClickListener {
  private final EarningFilterFragment target;

  EarningFilterApplyClickListener(EarningFilterFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    // The unique number list is replaced only when accounts exist; with an empty account list the
    // numbers already stored in earningFilters are kept.
    if (target.accountList.size() > 0) {
      target.earningFilters.getUniqueNo().clear();
      ArrayList<String> uniqueNo = new ArrayList<>();
      for (SupplementaryAccount account : target.accountList) {
        uniqueNo.add(account.getSupplementaryUniqueNo());
      }
      target.earningFilters.addUniqueNos(uniqueNo);
    }
    target.earningFilters.setDateFrom(
      target.txtDateFrom.getText().toString());
    target.earningFilters.setDateTo(
      target.txtDateTo.getText().toString());
    target.earningFilters.filterUniLevel.setSelected(
      target.chkUnilevel.isChecked());
    target.earningFilters.filterSalesMatch.setSelected(
      target.chkSalesMatch.isChecked());
    target.earningFilters.filterDirectReferrer.setSelected(
      target.chkDirectReferrer.isChecked());
    target.earningFilters.filterProductSalesCommission.setSelected(
      target.chkSalesCommission.isChecked());

    // Called after all fields are set and before saving and the callback, so both the stored copy
    // and the applied filters see its result.
    target.earningFilters.updateFilterLists();

    // Save filters for later use.
    PreferencesUtils.saveEarningFilter(target.earningFilters);

    // Request to apply filters
    target.callback.onFiltersApplied();
  }
}
