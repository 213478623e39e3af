/*
 * Request body with no fields, which Gson serializes as an empty JSON object.
 */
package sg.briraria.frontrawnative.api.requests;

import java.io.Serializable;

public class GetShippingTypeRequest implements Serializable {
}
