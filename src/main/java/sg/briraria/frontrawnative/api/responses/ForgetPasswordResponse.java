/*
 * Declares no members, so all parsed data comes from GeneralSuccessResponse.
 */
package sg.briraria.frontrawnative.api.responses;

import java.io.Serializable;

public class ForgetPasswordResponse extends GeneralSuccessResponse implements Serializable {

}
