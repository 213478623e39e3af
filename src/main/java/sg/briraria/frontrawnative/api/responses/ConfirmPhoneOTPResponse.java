/*
 * Subtype of GeneralSuccessResponse that adds no fields or methods.
 */
package sg.briraria.frontrawnative.api.responses;

import java.io.Serializable;

public class ConfirmPhoneOTPResponse extends GeneralSuccessResponse implements Serializable {

}
