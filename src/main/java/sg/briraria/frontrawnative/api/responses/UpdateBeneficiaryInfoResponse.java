/*
 * Subtype of GeneralSuccessResponse that adds no fields or methods.
 */
package sg.briraria.frontrawnative.api.responses;

import java.io.Serializable;

public class UpdateBeneficiaryInfoResponse extends GeneralSuccessResponse implements Serializable {

}
