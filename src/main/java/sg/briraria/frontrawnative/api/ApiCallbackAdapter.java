package sg.briraria.frontrawnative.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

/**
 * Hands a Retrofit result to an APICallback on the main thread. A 2xx reply with a body goes to
 * onCallSuccess whatever its success flag says (callers check it); any other reply and transport
 * errors go to onCallFailed. A cancelled call reports nothing.
 */
public class ApiCallbackAdapter<T> implements Callback<T> {

    private final APICallback<T> callback;

    public ApiCallbackAdapter(APICallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!call.isCanceled()) {
                    callback.onCallSuccess(body);
                }
            });
        } else {
            report(call, new Exception(errorMessage(response)));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        report(call, t);
    }

    void report(Call<T> call, Throwable t) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!call.isCanceled()) {
                callback.onCallFailed(t);
            }
        });
    }

    /**
     * The server's message when the error body is the usual envelope, else the HTTP status.
     */
    private static String errorMessage(Response<?> response) {
        try {
            GeneralSuccessResponse error = new Gson().fromJson(response.errorBody().string(),
                    GeneralSuccessResponse.class);
            if (error != null && error.message != null) {
                return error.message;
            }
        } catch (Exception ignored) {
            // not the envelope: fall back to the status line
        }
        return "HTTP " + response.code() + " " + response.message();
    }
}
