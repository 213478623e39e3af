package sg.briraria.frontrawnative.api;

/**
 * Told whether APIHelper.refreshToken got and stored new tokens.
 */
public interface RefreshTokenHandler {

    void onRefreshTokenSuccess();

    void onRefreshTokenFailed();
}
