/*
 * Declares no members, so everything is inherited from GeneralSuccessResponse.
 */
package sg.briraria.frontrawnative.api.responses;

import java.io.Serializable;

public class LogInResponse extends GeneralSuccessResponse implements Serializable {


}
