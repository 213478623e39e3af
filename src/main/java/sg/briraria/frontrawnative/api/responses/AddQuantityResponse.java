/*
 * Subtype of GeneralSuccessResponse that declares no fields or methods of its own.
 */
package sg.briraria.frontrawnative.api.responses;

import java.io.Serializable;

public class AddQuantityResponse extends GeneralSuccessResponse implements Serializable {

}
