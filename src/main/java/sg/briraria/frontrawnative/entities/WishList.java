package sg.briraria.frontrawnative.entities;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.api.responses.productinfo.ProductInfoData;

/**
 * The products the user marked as wished for.
 */
public class WishList {
    public static List<ProductInfoData> wishlistProducts = new ArrayList<>();
}
