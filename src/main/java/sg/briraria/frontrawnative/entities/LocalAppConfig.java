package sg.briraria.frontrawnative.entities;

/** Secrets the app recovers at start (FrontRowApp); null when they cannot be recovered. */
public class LocalAppConfig {
    public String configSecret;
    public String configSalt;
}
