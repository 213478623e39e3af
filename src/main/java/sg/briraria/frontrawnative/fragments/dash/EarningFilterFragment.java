package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GetSupplementaryAccountsRequest;
import sg.briraria.frontrawnative.api.requests.earningreport.EarningReportRequest;
import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;
import sg.briraria.frontrawnative.api.responses.getsupplementaryAccounts.GetSupplementaryAccountsResponse;
import sg.briraria.frontrawnative.fragments.dash.dialogs.DateRangePickerDialog;
import sg.briraria.frontrawnative.listeners.SelectedDateListener;
import sg.briraria.frontrawnative.utils.DateUtils;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Filters of the earning passbook: date range, the four earning kinds, and the user's accounts
 * (all of them are reported). Apply saves them through EarningFilterApplyClickListener.
 * Argument "earningFilters" (EarningReportRequest): the filters in use.
 */
public class EarningFilterFragment extends BaseDashFragment implements SelectedDateListener {

    public EarningReportRequest earningFilters;
    public List<SupplementaryAccount> accountList = new ArrayList<>();
    public TextView txtDateFrom, txtDateTo;
    public CheckBox chkUnilevel, chkSalesMatch, chkDirectReferrer, chkSalesCommission;
    public Button btnApply;

    @Override
    public int getLayout() {
        return R.layout.fragment_earning_filter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.filters);
    }

    @Override
    public void bindViews(View view) {
        txtDateFrom = view.findViewById(R.id.txt_date_from);
        txtDateTo = view.findViewById(R.id.txt_date_to);
        chkUnilevel = view.findViewById(R.id.chk_unilevel);
        chkSalesMatch = view.findViewById(R.id.chk_sales_match);
        chkDirectReferrer = view.findViewById(R.id.chk_direct_referrer);
        chkSalesCommission = view.findViewById(R.id.chk_sales_commission);
        btnApply = view.findViewById(R.id.btn_apply);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null)
            earningFilters = (EarningReportRequest) mArguments.getSerializable("earningFilters");
        if (earningFilters == null) {
            earningFilters = new EarningReportRequest();
            earningFilters.addUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtDateFrom.setText(earningFilters.dateFrom);
        txtDateTo.setText(earningFilters.dateTo);
        chkUnilevel.setChecked(earningFilters.filterUniLevel.isSelected());
        chkSalesMatch.setChecked(earningFilters.filterSalesMatch.isSelected());
        chkDirectReferrer.setChecked(earningFilters.filterDirectReferrer.isSelected());
        chkSalesCommission.setChecked(earningFilters.filterProductSalesCommission.isSelected());
        txtDateFrom.setOnClickListener(new EarningFilterDatesClickListener(this));
        txtDateTo.setOnClickListener(new EarningFilterDatesClickListener(this));
        btnApply.setOnClickListener(new EarningFilterApplyClickListener(this));

        GetSupplementaryAccountsRequest request = new GetSupplementaryAccountsRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        apiRequests.add(APIHelper.getSupplementaryAccounts(request, new APICallback() {
            @Override
            public void onCallSuccess(Object response) {
                GetSupplementaryAccountsResponse accountsResponse = (GetSupplementaryAccountsResponse) response;
                if (accountsResponse.success && accountsResponse.getAccounts() != null)
                    accountList = Arrays.asList(accountsResponse.getAccounts());
            }

            @Override
            public void onCallFailed(Throwable t) {
                AppLogHelper.printStackTrace(t);
            }
        }));
    }

    public final void showDateRangePickerDialog(String title) {
        DateRangePickerDialog.Builder builder = new DateRangePickerDialog.Builder(getActivity());
        builder.title = title;
        builder.listener = this;
        DateRangePickerDialog dialog = new DateRangePickerDialog();
        dialog.builder = builder;
        dialog.show();
    }

    @Override
    public void onDateSelected(List<Date> dates) {
        txtDateFrom.setText(DateUtils.formatDate(dates.get(0)));
        txtDateTo.setText(DateUtils.formatDate(dates.get(dates.size() - 1)));
    }
}
