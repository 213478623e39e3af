package sg.briraria.frontrawnative.api;

/**
 * The callback adapter under the name several screens import; see ApiCallbackAdapter.
 */
public class APIHelper$2<T> extends ApiCallbackAdapter<T> {

    public APIHelper$2(APICallback<T> callback) {
        super(callback);
    }
}
