package sg.briraria.frontrawnative.api;

/**
 * The callback adapter under the name some listeners use; see ApiCallbackAdapter.
 */
public class ApiCallback<T> extends ApiCallbackAdapter<T> {

    public ApiCallback(APICallback<T> callback) {
        super(callback);
    }
}
