/*
 * Adds nothing to GeneralSuccessResponse; it gives this call its own type.
 */
package sg.briraria.frontrawnative.api.responses;

import java.io.Serializable;

public class RemoveFromCartResponse extends GeneralSuccessResponse implements Serializable {

}
