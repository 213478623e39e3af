/*
 * Common read-only view of a product: id, image URL, name and price.
 */
package sg.briraria.frontrawnative.api.responses;

public interface BaseProductItem {

    int getProductId();
    String getProductImageURL();
    String getProductName();
    double getPrice();

}
