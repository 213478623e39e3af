/*
 * Gson model of the dashboard payload: packages, products, home banners and believers content,
 * each read as an array from an "lst..." key.
 */
package sg.briraria.frontrawnative.api.responses.dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.allpackagesinfo.Package;

public class DashbaordData implements Serializable {

    /**
     * This is the only private field here and is read via getPackages. The other arrays are
     * public.
     */
    @SerializedName("lstPackages")
    private Package[] packages;

    @SerializedName("lstProducts")
    public DashboardProduct[] products;

    @SerializedName("lstHomeBannerContent")
    public HomePageBanner[] homePageBanner;

    @SerializedName("lstBelieversContent")
    public BeliverContent[] beliverContents;

    public Package[] getPackages() {
        return packages;
    }
}
