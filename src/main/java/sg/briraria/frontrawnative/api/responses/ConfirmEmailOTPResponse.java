/*
 * Empty subtype of GeneralSuccessResponse, used as the type for this call.
 */
package sg.briraria.frontrawnative.api.responses;

import java.io.Serializable;

public class ConfirmEmailOTPResponse extends GeneralSuccessResponse implements Serializable {

}
