/*
 * Declares no members, so all parsed data comes from GeneralSuccessResponse.
 */
package sg.briraria.frontrawnative.api.responses;

import java.io.Serializable;

public class ResendOTPResponse extends GeneralSuccessResponse implements Serializable {

}
