package sg.briraria.frontrawnative.api.requests.earningreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import sg.briraria.frontrawnative.utils.DateUtils;

/**
 * Paged earnings query. The defaults ask for the first 10 rows of all four filter types over the
 * last month.
 */
public class EarningReportRequest implements Serializable {
    @SerializedName("UniqueNo")
    private List<String> uniqueNo = new ArrayList<>();
    @SerializedName("lstFilters")
    private List<FilterList> filterList = new ArrayList<>();
    @SerializedName("skipCount")
    private int skipCount = 0;
    @SerializedName("limit")
    private int limit = 10;

    /**
     * These have no annotation, so Gson also writes them under their field names. filterList holds
     * these same objects.
     */
    public FilterList filterUniLevel,
            filterDirectReferrer,
            filterSalesMatch,
            filterProductSalesCommission;
    public String dateTo,
            dateFrom;

    public EarningReportRequest() {
        filterUniLevel = new FilterList("Unilevel");
        filterDirectReferrer = new FilterList("Direct Referral");
        filterSalesMatch = new FilterList("Sales Match");
        filterProductSalesCommission = new FilterList("Product Sales Commission");

        filterUniLevel.setSelected(true);
        filterDirectReferrer.setSelected(true);
        filterSalesMatch.setSelected(true);
        filterProductSalesCommission.setSelected(true);

        // All four filters get the same date strings, so their ranges always start out equal.
        Calendar calendar = Calendar.getInstance();
        dateTo = DateUtils.formatDate(calendar.getTime());
        filterUniLevel.setToDate(dateTo);
        filterDirectReferrer.setToDate(dateTo);
        filterSalesMatch.setToDate(dateTo);
        filterProductSalesCommission.setToDate(dateTo);

        // Default range covers the last month
        calendar.add(Calendar.MONTH, -1);
        dateFrom = DateUtils.formatDate(calendar.getTime());
        filterUniLevel.setFromDate(dateFrom);
        filterDirectReferrer.setFromDate(dateFrom);
        filterSalesMatch.setFromDate(dateFrom);
        filterProductSalesCommission.setFromDate(dateFrom);

        // filterList starts empty, so it must be filled here or no filter would be sent.
        updateFilterLists();
    }

    public void addUniqueNo(String uniqueNo) {
        this.uniqueNo.add(uniqueNo);
    }

    /**
     * Duplicates are kept. A null list throws NullPointerException.
     */
    public void addUniqueNos(List<String> uniqueNos) {
        uniqueNo.addAll(uniqueNos);
    }

    /**
     * Returns the live list, so changes by the caller go into the request.
     */
    public List<String> getUniqueNo() {
        return uniqueNo;
    }

    /**
     * Also sets the FromDate of the four filters, so lstFilters carries the chosen range.
     */
    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
        filterUniLevel.setFromDate(dateFrom);
        filterDirectReferrer.setFromDate(dateFrom);
        filterSalesMatch.setFromDate(dateFrom);
        filterProductSalesCommission.setFromDate(dateFrom);
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
        filterUniLevel.setToDate(dateTo);
        filterDirectReferrer.setToDate(dateTo);
        filterSalesMatch.setToDate(dateTo);
        filterProductSalesCommission.setToDate(dateTo);
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    /**
     * Call this after changing any selection flag. Date changes made on the filter objects show up
     * without it, because the same objects are shared. The output order is fixed. If nothing is
     * selected, an empty list is sent.
     */
    public void updateFilterLists() {
        filterList.clear();

        if (filterUniLevel.isSelected()) {
            filterList.add(filterUniLevel);
        }
        if (filterDirectReferrer.isSelected()) {
            filterList.add(filterDirectReferrer);
        }
        if (filterSalesMatch.isSelected()) {
            filterList.add(filterSalesMatch);
        }
        if (filterProductSalesCommission.isSelected()) {
            filterList.add(filterProductSalesCommission);
        }
    }
}
