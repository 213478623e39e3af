/*
 * The purchase reply adds nothing to the envelope; callers read only its success flag and message.
 */
package sg.briraria.frontrawnative.api.responses.purchasegc;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class PurchaseGCResponse extends GeneralSuccessResponse implements Serializable {

}
