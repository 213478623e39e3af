package sg.briraria.frontrawnative.api;

/**
 * The answer of one API call, on the main thread: the parsed reply (whatever its success flag
 * says), or the transport / HTTP error.
 */
public interface APICallback<T> {

    void onCallSuccess(T response);

    void onCallFailed(Throwable t);
}
