/*
 * Adds no fields, so its body carries only BaseRequest's customerId.
 */
package com.fenrenia.payment.api.models.requests;

import java.io.Serializable;

public class UserDetailsRequest extends BaseRequest implements Serializable {

}
