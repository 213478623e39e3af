package sg.briraria.frontrawnative.listeners;

/**
 * Told when the user chooses to log in from the login dialog.
 */
public interface LoginListener {
    void onLoginRequested();
}
