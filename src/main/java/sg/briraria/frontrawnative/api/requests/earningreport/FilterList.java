package sg.briraria.frontrawnative.api.requests.earningreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of "lstFilters". The dates are preformatted strings, and nothing here parses or checks
 * them.
 */
public class FilterList implements Serializable {
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("isSelected")
    private boolean isSelected;
    @SerializedName("ToDate")
    private String toDate;
    @SerializedName("filterType")
    private String filterType;

    /**
     * Leaves filterType null, which default Gson then omits.
     */
    public FilterList() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public FilterList(String filterType) {
        this.filterType = filterType;
    }
}
