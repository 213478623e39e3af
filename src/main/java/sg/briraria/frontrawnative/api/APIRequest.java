package sg.briraria.frontrawnative.api;

import retrofit2.Call;

/**
 * A call a screen keeps so it can cancel it when the screen goes away.
 */
public class APIRequest {

    Call call;

    public APIRequest(Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
