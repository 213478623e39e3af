/*
 * Request body with no fields, so Gson writes an instance as an empty JSON object.
 */
package sg.briraria.frontrawnative.api.requests;

import java.io.Serializable;

public class AnonymousUserInfoRequest implements Serializable {
}
